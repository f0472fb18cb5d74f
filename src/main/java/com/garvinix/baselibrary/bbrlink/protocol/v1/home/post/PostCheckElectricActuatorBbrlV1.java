/*
 * Sends the 0xB0 electric actuator query, a frame with no argument bytes; LENS is 1 and FRAME_LENS
 * is 6, five more than LENS.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 查询电动推杆
 */

public class PostCheckElectricActuatorBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xB0;
    public static final int FRAME_LENS = 6;
    public static final int LENS = 1;

    public static void sendOut() {
        byte[] content = copyBytes();
        sendFrame(CMD, content);
    }

}
