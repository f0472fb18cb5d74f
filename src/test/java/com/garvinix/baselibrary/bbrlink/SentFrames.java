package com.garvinix.baselibrary.bbrlink;

import com.garvinix.baselibrary.bbrble.BleService;
import com.garvinix.baselibrary.bbrble.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands where the connected BLE service would: the Post classes hand it each frame they send
 * (BleFrameSender -> ServiceUtil.getBleService().sendAFrame), and it keeps them for the test.
 */
class SentFrames extends BleService {
    private final List<byte[]> frames = new ArrayList<>();

    static SentFrames install() {
        SentFrames sent = new SentFrames();
        ServiceUtil.setBleService(sent);
        return sent;
    }

    @Override
    public synchronized boolean sendAFrame(byte[] frame) {
        frames.add(frame.clone());
        notifyAll();
        return true;
    }

    /** Waits for the send thread of the Post classes to hand over count frames. */
    synchronized List<byte[]> await(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (frames.size() < count && System.currentTimeMillis() < end) {
            wait(50);
        }
        return new ArrayList<>(frames);
    }
}
