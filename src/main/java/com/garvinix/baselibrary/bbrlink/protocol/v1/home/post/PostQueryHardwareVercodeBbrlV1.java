/*
 * Sends the 0xE2 hardware version query; sendOut passes no arguments to copyBytes, so only CMD
 * sets this frame apart.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 查询硬件版本号
 */

public class PostQueryHardwareVercodeBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xE2;
    public static final int LENS = 1;
    public static final int FRAME_LENS = 6;

    public static void sendOut() {
        byte[] content = copyBytes();
        sendFrame(CMD, content);
    }
}
