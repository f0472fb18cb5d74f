/*
 * Sends the 0xEE belt control frame with one p0 byte, PO_DOWN (0x01) or PO_UP (0x02); any other
 * int is sent as its low byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 控制绑带
 */

public class PostCtrlBeltBbrlV1 extends BasePostBbrlV1 {

    public static final int CMD = 0xEE;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    public static final int  PO_DOWN = 0x01;
    public static final int  PO_UP = 0x02;

    public static void sendOut(int p0) {
        byte[] content = copyBytes((byte) p0);
        sendFrame(CMD, content);
    }

}
