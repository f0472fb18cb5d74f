/*
 * Sends the 0xEC electric actuator control frame with one byte, PO_UP, PO_STOP or PO_DOWN (0x01 to
 * 0x03); here PO_DOWN is 0x03, unlike in the belt and seat classes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 控制电动推杆
 */
public class PostCtrlElectricActuatorBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xEC;
    public static final int FRAME_LENS = 7;
    public static final int LENS = 2;

    public static final int  PO_UP = 0x01;
    public static final int  PO_STOP = 0x02;
    public static final int  PO_DOWN = 0x03;

    public static void sendOut(int p0) {
        byte[] content = copyBytes((byte) p0);
        sendFrame(CMD, content);
    }
}
