/*
 * Sends the 0xE1 heartbeat frame, which carries no argument bytes; PostCtrlBbrlV1 also has a
 * heartbeat code, P0_HEARTBEAT, sent under 0xD0 instead.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 心跳
 */

public class PostHearBeatBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xE1;
    public static final int LENS = 1;
    public static final int FRAME_LENS = 6;

    public static void sendOut() {
        byte[] content = copyBytes();
        sendFrame(CMD, content);
    }
}
