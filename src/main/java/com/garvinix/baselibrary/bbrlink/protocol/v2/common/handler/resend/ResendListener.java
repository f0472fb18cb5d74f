/*
 * Callbacks for a send task's resend attempts, given the attempt count, and for resend failure.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.resend;

import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;

public interface ResendListener {

    void onResend(BasePostBbrlV2.SendTask sendTask, int resendTime);

    void onResendFailure(BasePostBbrlV2.SendTask sendTask);
}
