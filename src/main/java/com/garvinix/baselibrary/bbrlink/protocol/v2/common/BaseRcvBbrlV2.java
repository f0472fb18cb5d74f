/*
 * Keeps the latest received frame whose command byte matches a requested code, in a static field
 * shared by all subclasses.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.common;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;

/**
 * 协议交互内容封装
 */
public abstract class BaseRcvBbrlV2 {

    protected static FrameV2Body currentFrame = new FrameV2Body();

    public static boolean isTargetFrame(FrameV2Body frame, final int cmdCode) {
        // Masking gives CMD's low eight bits as 0 to 255, so codes like 0xB5 can match but -1
        // never does; a miss leaves currentFrame unchanged.
        if ((frame.CMD & 0xff) == cmdCode) {
            loadFrame(frame);
            return true;
        } else {
            return false;
        }
    }

    private static void loadFrame(FrameV2Body frame) {
        currentFrame = frame;
    }

}
