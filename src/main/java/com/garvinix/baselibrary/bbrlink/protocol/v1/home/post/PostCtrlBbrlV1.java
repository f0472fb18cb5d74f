/*
 * Sends the 0xD0 control-right frame: sendOut takes one p0 code, 1 to 4 by the constants below,
 * and sends it as a single byte with CMD through sendFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br /><br />
 * 控制，主动申请/取消可控权<br />
 */
public class PostCtrlBbrlV1 extends BasePostBbrlV1 {

    public static final int CMD = 0xD0;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    public static final int P0_ASK = 1;
    public static final int P0_REQUEST = 2;
    public static final int P0_RELEASE = 3;
    public static final int P0_HEARTBEAT = 4;

    public static void sendOut(int p0) {
        byte[] content = copyBytes((byte) p0);
        sendFrame(CMD, content);
    }

}
