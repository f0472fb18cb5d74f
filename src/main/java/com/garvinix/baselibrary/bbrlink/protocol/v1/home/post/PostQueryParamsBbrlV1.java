/*
 * Sends the 0xD4 parameter query with one p0 byte: 1 asks for motor parameters, 2 for flash
 * parameters, and 0 is the ignore value.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 查询参数
 */

public class PostQueryParamsBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xD4;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    public static final int  P0_QUERY_IGNORE = 0;
    public static final int  P0_QUERY_MOTOR_PARAMS = 1;
    public static final int  P0_QUERY_FLASH_PARAMS = 2;

    public static void sendOut(int p0) {
        byte[] content = copyBytes((byte) p0);
        sendFrame(CMD, content);
    }
}
