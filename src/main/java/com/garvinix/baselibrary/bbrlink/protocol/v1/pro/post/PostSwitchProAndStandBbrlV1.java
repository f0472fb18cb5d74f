/*
 * Sends the 0xEC command frame with one mode byte from the caller, so LENS and FRAME_LENS are each
 * one above the senders that carry no payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * FC cmd:0xEC SetVer
 * */
public class PostSwitchProAndStandBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = (int)0xEC & 0xFF;

    public static final int LENS = 0x02;
    public static final int FRAME_LENS = 7;

    //发送数据段含义
    public static int P0_PRO = 0x01;
    /**
     * With no initializer this is 0, and neither mode field is final.
     */
    public static int P0_STAND;

    //发送函数
    public static void sendOut(int p0_mode){
        // The mode is cast to byte without a range check, so 0x101 is sent as 0x01.
        BasePostBbrlV1.sendFrame(CMD,
                BasePostBbrlV1.copyBytes(
                        (byte)(p0_mode)
                ));
    }
}
