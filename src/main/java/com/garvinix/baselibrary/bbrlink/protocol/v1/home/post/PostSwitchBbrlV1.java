/*
 * Sends the 0xD3 switch frame with three independent flag bytes: p0 for turning off, p1 for
 * entering training and p2 for exiting it, with 0 as the ignore value in each.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 开关<br />
 */

public class PostSwitchBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xD3;
    public static final int LENS = 4;
    public static final int FRAME_LENS = 9;

    public static final int  P0_TURNOFF_IGNORE = 0;
    public static final int  P0_TURNOFF_NO_COLLAPSE = 1;
    /**
     * Deprecated but still sendable, since sendOut accepts any int for p0.
     */
    @Deprecated
    public static final int  P0_TURNOFF_COLLAPSE = 2;

    public static final int  P1_ENTER_TRAIN_IGNORE = 0;
    public static final int  P1_ENTER_TRAIN = 1;

    public static final int  P2_EXIT_TRAIN_IGNORE = 0;
    public static final int  P2_EXIT_TRAIN = 1;

    public static void sendOut(int p0,int p1,int p2) {
        byte[] content = copyBytes((byte) p0, (byte) p1, (byte) p2);
        sendFrame(CMD, content);
    }
}
