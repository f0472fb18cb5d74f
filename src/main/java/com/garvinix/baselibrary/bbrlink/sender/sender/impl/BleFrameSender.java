/*
 * Forwards frame sending to the BLE service from ServiceUtil, fetching it afresh on every call.
 * When no service is available, both send methods return false and finishing does nothing, so
 * callers must read false as not sent.
 */
package com.garvinix.baselibrary.bbrlink.sender.sender.impl;

import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrlink.sender.sender.FrameSender;
import com.garvinix.baselibrary.bbrlink.sender.sender.SenderCallback;

import java.util.List;

public class BleFrameSender extends FrameSender {
    @Override
    public void finishSendFrames() {
        if (ServiceUtil.getBleService() != null) {
            ServiceUtil.getBleService().finishSendFrames();
        }
    }

    @Override
    public boolean sendAFrame(byte[] frameBytes) {
        if (ServiceUtil.getBleService() != null) {
            // The service's own send result is returned unchanged.
            return ServiceUtil.getBleService().sendAFrame(frameBytes);
        }
        return false;
    }

    @Override
    public boolean sendFrames(List<byte[]> frameBytes, int delayMillTime, SenderCallback callback) {
        if (ServiceUtil.getBleService() != null) {
            // Frames, delay and callback are passed through unchanged.
            return ServiceUtil.getBleService().sendFrames(frameBytes, delayMillTime, callback);
        }
        return false;
    }
}
