/*
 * Sends the 0xEB command frame with an empty payload through sendFrame, the same as the 0xEA
 * sender apart from CMD.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * FC cmd:0xEB StopPress
 * */
public class PostStopPressureAndSwingBbrlV1 extends BasePostBbrlV1 {
    /**
     * The 0xFF mask keeps CMD in 0 to 255, so 0xEB stays 235.
     */
    public static final int CMD = (int)0xEB & 0xFF;

    public static final int LENS = 0x01;
    public static final int FRAME_LENS = 6;


    //发送函数
    public static void sendOut(){
        BasePostBbrlV1.sendFrame(CMD,
                BasePostBbrlV1.copyBytes());
    }
}
