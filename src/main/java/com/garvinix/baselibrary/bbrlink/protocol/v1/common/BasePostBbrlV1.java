/*
 * Base for V1 senders, where a static frame handler and a static BLE sender, both shared by every
 * subclass, turn a command and its parameters into frames and send them.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.common;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Handler;
import com.garvinix.baselibrary.bbrlink.sender.sender.FrameSender;
import com.garvinix.baselibrary.bbrlink.sender.sender.impl.BleFrameSender;

import java.util.List;

public abstract class BasePostBbrlV1 {

    private static FrameSender frameSender = new BleFrameSender();
    protected static FrameV1Handler frameHandler = new FrameV1Handler();

    /** 生成Frame数据并发送第一帧*/
    protected static boolean sendFrame(int cmd, byte[] params) {
        List<byte[]> frames = frameHandler.generateBle20BytesFramesForSend(-1, cmd, params);
        // Only the first generated frame goes out and the sendAFrame result is returned; an empty
        // list would make get(0) throw.
        return frameSender.sendAFrame(frames.get(0));
    }

    protected static byte[] copyBytes(byte... param) {
        int len = param.length;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = param[i];
        }

        return bytes;
    }
}
