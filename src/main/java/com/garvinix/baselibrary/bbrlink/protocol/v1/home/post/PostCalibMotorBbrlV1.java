/*
 * Sends the 0xD6 motor calibration command with two bytes, p0 for the action and p1 for the
 * target. The three P1 groups reuse the same values, with 0x01 and 0x02 in each, so a p1 byte
 * alone does not tell which group it came from.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 标定电机
 */

public class PostCalibMotorBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xD6;
    public static final int FRAME_LENS = 8;
    public static final int LENS = 3;

    public static final int P0_CALIB_ZERO = 0x01;
    public static final int P0_SET_WARING_POINT = 0x02;
    public static final int P0_START_CALIB_BELT = 0x03;

    public static final int P1_CALIB_LEFT_BELT = 0x01;
    public static final int P1_CALIB_RIGHT_BELT = 0x02;
    public static final int P1_CALIB_SEAT = 0x03;
    public static final int P1_CALIB_SWING_ARM = 0x04;

    public static final int P1_SET_WP_LEFT_BELT = 0x01;
    public static final int P1_SET_WP_RIGHT_BELT = 0x02;

    public static final int P1_START_CALIB_BELT_LEFT = 0x01;
    public static final int P1_START_CALIB_BELT_RIGHT = 0x02;

    /**
     * Each int is cast to a byte and keeps only its low 8 bits, so 0x101 goes out as 0x01.
     */
    public static void sendOut(int p0, int p1) {
        byte[] content = copyBytes((byte) p0, (byte) p1);
        sendFrame(CMD, content);
    }
}
