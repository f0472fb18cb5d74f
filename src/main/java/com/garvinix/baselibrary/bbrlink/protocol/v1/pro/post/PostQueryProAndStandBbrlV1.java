/*
 * Sends the 0xED command frame with an empty payload, since copyBytes() is called with no
 * arguments before sendFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * FC cmd:0xED QueryProAndStand
 * */
public class PostQueryProAndStandBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = (int)0xED & 0xFF;

    public static final int LENS = 0x01;
    /**
     * FRAME_LENS is LENS plus five here, as in each of these command classes.
     */
    public static final int FRAME_LENS = 6;


    //发送函数
    public static void sendOut(){
        BasePostBbrlV1.sendFrame(CMD,
                BasePostBbrlV1.copyBytes());
    }
}
