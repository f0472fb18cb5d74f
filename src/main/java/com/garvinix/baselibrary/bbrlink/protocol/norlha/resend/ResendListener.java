/*
 * Callback pair for Norlha send tasks: onResend also receives a resend count, onResendFailure only
 * the task.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.resend;

import com.garvinix.baselibrary.bbrlink.protocol.norlha.BasePostBbrlNorlha;

public interface ResendListener {
    void onResend(BasePostBbrlNorlha.NorlhaSendTask sendTask, int resendCount);

    void onResendFailure(BasePostBbrlNorlha.NorlhaSendTask sendTask);
}
