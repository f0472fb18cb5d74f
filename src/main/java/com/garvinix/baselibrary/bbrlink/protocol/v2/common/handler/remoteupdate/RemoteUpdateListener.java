/*
 * Callbacks that FrameV2UpdateHandler uses to report an update: its start, each state message,
 * frame progress, success or failure with a FailureInfo, error codes, and each timeout tick with
 * the pending index and running attempt count.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RemoteUpdateListener {

    /**
     * Source-only constants that FailureInfo carries to tell the caller how to react: retry the
     * module, abort, or abort and drop BLE.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RemoteUpdateFailureOperation {

        int FAILURE_OPT_REUPDATE_CURRENT_MODULE = 0;
        int FAILURE_OPT_ABORT_CURRENT_UPDATE_PROCESS = 1;
        int FAILURE_OPT_ABORT_CURRENT_UPDATE_PROCESS_AND_CUT_BLE_CONNECTION = 2;
    }

    void onStart();

    void onStateChanged(String msg);

    void onFileProgressChanged(int current, int total);

    void onSuccess(NodeAdd targetNode);

    void onFailure(NodeAdd targetNode, FrameV2UpdateHandler.FailureInfo failureInfo);

    void onError(UpdateErrorCode code);

    void onTimeout(int packageIndex, int attemptCount);
}
