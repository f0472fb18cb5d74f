/*
 * Reads the reply to the 0xED query. isTargetFrame checks a frame's command, and the two version
 * checks read byte 0 of the static currentFrame inherited from BaseRcvBbrlV1, so they reflect
 * whatever frame that field holds when called.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.pro.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

/**
 * FC cmd:0xED QueryProAndStand
 * */
public class FeedbackQueryProAndStandBbrlV1 extends BaseRcvBbrlV1 {
    public static final int CMD = (int)0xED & 0xFF;

    public static final int LENS = 0x02;
    public static final int FRAME_LENS = 7;

    //接受数据段含义
    private static final int P0_PRO = 0x01;
    private static final int P0_STAND = 0x00;

    /**
     * A byte 0 of 1 means pro and 0 means standard; any other value makes both checks return
     * false.
     */
    public static boolean isProVersion(){
        return (currentFrame.VALIDDATA[0] == P0_PRO);
    }
    public static boolean isStandVersion(){
        return (currentFrame.VALIDDATA[0] == P0_STAND);
    }

    /**
     * check target frame.
     * */
    public static boolean isTargetFrame(FrameV1Body f){
        return BaseRcvBbrlV1.isTargetFrame(f,CMD);
    }
}
