/*
 * Implements every RemoteUpdateListener callback as an empty method. Subclasses override only the
 * events they care about and ignore the rest. Because it is abstract, it cannot be instantiated
 * directly, only extended.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;

public abstract class SimpleRemoteUpdateListener implements RemoteUpdateListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onStateChanged(String msg) {

    }

    @Override
    public void onFileProgressChanged(int current, int total) {

    }

    @Override
    public void onSuccess(NodeAdd targetNode) {

    }

    @Override
    public void onFailure(NodeAdd targetNode, FrameV2UpdateHandler.FailureInfo failureInfo) {

    }

    @Override
    public void onError(UpdateErrorCode code) {

    }

    @Override
    public void onTimeout(int packageIndex, int attemptCount) {

    }
}
