/*
 * Base for V1 receive matchers: a match on command, and optionally on length, replaces the one
 * static currentFrame that all subclasses share.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.common;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;

public abstract class BaseRcvBbrlV1 {

    /**
     * Starts as a new FrameV1Body so it is never null, even before any frame has matched.
     */
    protected static FrameV1Body currentFrame = new FrameV1Body();

    public static boolean isTargetFrame(FrameV1Body frame, int CMD) {
        if (frame.CMD == CMD) {
            loadFrame(frame); return true;
        } else {
            return false;
        }
    }

    public static boolean isTargetFrameWithCheckLen(FrameV1Body frame, int CMD, int LENS) {
        if (frame.CMD == CMD && frame.LENS == LENS) {
            loadFrame(frame); return true;
        } else {
            return false;
        }
    }

    private static void loadFrame(FrameV1Body frame) {
        currentFrame = frame;
    }
}
