/*
 * Sends the 0xD7 light colour frame with four bytes in argument order; p0 selects the normal
 * (0x01) or locked (0x02) state, and p1 to p3 follow unchanged apart from the byte cast.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 灯光颜色
 */

public class PostLightColorBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xD7;
    public static final int LENS = 5;
    public static final int FRAME_LENS = 10;

    public static final int P0_NORMAL_STATE = 0x01;
    public static final int P0_LOCKED_STATE = 0x02;

    public static void sendOut(int p0, int p1, int p2, int p3) {
        byte[] content = copyBytes((byte) p0, (byte) p1, (byte) p2, (byte) p3);
        sendFrame(CMD, content);
    }
}
