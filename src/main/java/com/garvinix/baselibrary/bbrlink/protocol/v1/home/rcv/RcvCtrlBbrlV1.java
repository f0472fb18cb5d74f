/*
 * Interprets command 0xC0 frames, whose payload byte 0 is a single control-event code from 1 to 4.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvCtrlBbrlV1 extends BaseRcvBbrlV1 {
    public static final int CMD = 0xC0;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    /**
     * The codes are compared for equality rather than as bits, so at most one check is true per
     * frame; 0 or any value above 4 matches none.
     */
    public static final int P0_DEPRIVECTRL = 0x01;
    public static final int P0_XK_TIMEOUT = 0x02;
    public static final int P0_SK_IDLE = 0x03;
    public static final int P0_INTERRUPT_TURNOFF = 0x04;

    public static boolean checkDepriveCtrl(){
        return (currentFrame.VALIDDATA[0] == P0_DEPRIVECTRL);
    }

    public static boolean checkXkTimeout(){
        return (currentFrame.VALIDDATA[0] == P0_XK_TIMEOUT);
    }

    public static boolean checkSkIdle(){
        return (currentFrame.VALIDDATA[0] == P0_SK_IDLE);
    }

    public static boolean checkInterruptTurnoff(){
        return (currentFrame.VALIDDATA[0] == P0_INTERRUPT_TURNOFF);
    }

    /**
     * Delegates with CMD only, so the payload length is not part of the match.
     */
    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }

}
