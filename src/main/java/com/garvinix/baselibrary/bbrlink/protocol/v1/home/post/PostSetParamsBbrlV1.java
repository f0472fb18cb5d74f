/*
 * Sends the 0xD2 frame that sets one parameter: p0 says whether to apply it (1) or ignore it (0),
 * p1 picks the parameter by a code from 6 to 11, and p2 carries its value.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 设定参数<br />
 */

public class PostSetParamsBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xD2;
    public static final int LENS = 4;
    public static final int FRAME_LENS = 9;

    public static final int  P0_IGNORE_SETTING = 0;
    public static final int  P0_CONFIRM_SETTING = 1;

    public static final int  P1_MAXSPEED = 6;
    public static final int  P1_ACCE = 7;
    public static final int  P1_DECE = 8;
    public static final int  P1_TURNINGSPEED = 9;
    public static final int  P1_LEFTOFFCOMP = 10;
    public static final int  P1_RIGHTOFFCOMP = 11;

    /**
     * p2 is a single byte, so a value above 255 loses its high bits; 300 goes out as 44.
     */
    public static void sendOut( int p0,int p1,int p2) {
        byte[] content = copyBytes((byte) p0, (byte) p1, (byte) p2);
        sendFrame(CMD, content);
    }
}
