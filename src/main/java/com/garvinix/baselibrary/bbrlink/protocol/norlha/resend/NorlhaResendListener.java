/*
 * Adapter giving empty bodies for both ResendListener callbacks, so a subclass overrides only the
 * callback it needs.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.resend;

import com.garvinix.baselibrary.bbrlink.protocol.norlha.BasePostBbrlNorlha;

public abstract class NorlhaResendListener implements ResendListener {
    @Override
    public void onResend(BasePostBbrlNorlha.NorlhaSendTask sendTask, int resendCount) { }

    @Override
    public void onResendFailure(BasePostBbrlNorlha.NorlhaSendTask sendTask) { }
}
