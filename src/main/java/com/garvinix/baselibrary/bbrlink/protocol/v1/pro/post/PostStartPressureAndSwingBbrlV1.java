/*
 * Sends the 0xEA command frame with no payload, passing CMD and the result of copyBytes() with no
 * arguments to sendFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * FC cmd:0xEA StartPress
 * */
public class PostStartPressureAndSwingBbrlV1 extends BasePostBbrlV1 {
    /**
     * Masking with 0xFF leaves 0xEA unchanged at 234 and keeps CMD within one unsigned byte.
     */
    public static final int CMD = (int)0xEA & 0xFF;

    public static final int LENS = 0x01;
    public static final int FRAME_LENS = 6;


    //发送函数
    public static void sendOut(){
        BasePostBbrlV1.sendFrame(CMD,
                BasePostBbrlV1.copyBytes());
    }
}
