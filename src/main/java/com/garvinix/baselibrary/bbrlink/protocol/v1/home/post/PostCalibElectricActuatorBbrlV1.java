/*
 * Sends the 0xE9 electric actuator calibration request: sendOut casts its one mode argument to a
 * byte, wraps it with copyBytes and passes it with CMD to the inherited sendFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 标定电动推杆
 */

public class PostCalibElectricActuatorBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xE9;
    public static final int FRAME_LENS = 7;
    public static final int LENS = 2;

    public static final int P0_MODE_CALIB_HIGHPOS = 0x01;
    public static final int P0_MODE_CALIB_LOWPOS = 0x02;
    public static final int P0_MODE_REQUEST_CALIB = 0x03;

    public static void sendOut(int p0) {
        byte[] content = copyBytes((byte) p0);
        sendFrame(CMD, content);
    }
}
