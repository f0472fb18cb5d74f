/*
 * Holds the 0xFF long frame test code and its lengths; sendOut has an empty body, so calling it
 * sends no frame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [T接口][V1] Home[PO]<br />
 * 设备长帧测试切割
 */

public class PostTestLongFrameBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xFF;
    public static final int LENS = 17;
    public static final int FRAME_LENS = 22;

    public static void sendOut() {
    }
}
