/*
 * Sends the 0xED seat control frame with one byte, PO_UP (0x01) or PO_DOWN (0x02); the order is
 * the reverse of the belt frame, where 0x01 is PO_DOWN.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 控制座椅
 */
public class PostCtrlSeatBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xED;
    public static final int FRAME_LENS = 7;
    public static final int LENS = 2;

    public static final int  PO_UP = 0x01;
    public static final int  PO_DOWN = 0x02;

    public static void sendOut(int p0) {
        byte[] content = copyBytes((byte) p0);
        sendFrame(CMD, content);
    }
}
