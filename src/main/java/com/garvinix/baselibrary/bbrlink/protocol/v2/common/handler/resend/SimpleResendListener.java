/*
 * Adapter with empty bodies for both resend callbacks, so a subclass overrides only the ones it
 * needs.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.resend;

import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;

public abstract class SimpleResendListener implements ResendListener {

    @Override
    public void onResend(BasePostBbrlV2.SendTask sendTask, int resendTime) {

    }

    @Override
    public void onResendFailure(BasePostBbrlV2.SendTask sendTask) {

    }
}
