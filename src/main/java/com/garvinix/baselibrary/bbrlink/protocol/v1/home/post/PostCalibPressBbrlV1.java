/*
 * Sends the 0xD5 weight calibration command with two payload bytes: p0 is a clear flag (0 or 1)
 * and p1 one of five weight ranges numbered 1 to 5.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 标定砝码
 */

public class PostCalibPressBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xD5;
    public static final int FRAME_LENS = 8;
    public static final int LENS = 3;

    public static final int  P0_CLEAR_IGNORE = 0;
    public static final int  P0_CLEAR = 1;

    public static final int  P1_WEIGHT_RANGE_1 = 1;
    public static final int  P1_WEIGHT_RANGE_2 = 2;
    public static final int  P1_WEIGHT_RANGE_3 = 3;
    public static final int  P1_WEIGHT_RANGE_4 = 4;
    public static final int  P1_WEIGHT_RANGE_5 = 5;

    /**
     * No range check runs here, so a p1 of 6 is sent as is. LENS 3 counts one byte more than the
     * two passed in.
     */
    public static void sendOut(int p0, int p1) {
        byte[] content = copyBytes((byte) p0, (byte) p1);
        sendFrame(CMD, content);
    }
}
