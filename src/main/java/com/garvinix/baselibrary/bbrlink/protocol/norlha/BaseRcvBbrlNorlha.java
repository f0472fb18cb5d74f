/*
 * Keeps the last Norlha frame passed to isTargetFrame in a static field for subclasses.
 * isTargetFrame accepts every frame, replacing the previous one and returning true.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha;

import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;

public abstract class BaseRcvBbrlNorlha {
    public static boolean isTargetFrame(FrameNorlhaBody norlhaBody) {
        loadFrame(norlhaBody);
        return true;
    }

    private static void loadFrame(FrameNorlhaBody frame) {
        BaseRcvBbrlNorlha.currentFrame = frame;
    }

    protected static FrameNorlhaBody currentFrame = new FrameNorlhaBody();

    protected static byte[] copyBytes(byte... vi) {
        int length = vi.length;

        byte[] targert = new byte[length];

        for (int index = 0; index < length; ++index) {
            targert[index] = vi[index];
        }

        return targert;
    }
}
