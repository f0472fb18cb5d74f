/*
 * Interprets SOS frames (command 0xC3), where payload byte 0 requests an SOS and byte 1 cancels
 * one.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvSosBbrlV1 extends BaseRcvBbrlV1 {
    public static final int CMD = 0xC3;
    public static final int LENS = 3;
    public static final int FRAME_LENS = 8;

    public static final int P0_SOS = 1;
    public static final int P0_SOS_IGNORE = 0;
    public static final int P1_SOS_CANCEL = 1;
    public static final int P1_SOS_CANCEL_IGNORE = 0;

    /**
     * Requires byte 0 = 1 and byte 1 = 0.
     */
    public static boolean checkSendSos(){
        return ((currentFrame.VALIDDATA[0] == P0_SOS) && (currentFrame.VALIDDATA[1] == P1_SOS_CANCEL_IGNORE));
    }

    /**
     * Requires byte 0 = 0 and byte 1 = 1; if both bytes are 1 or both are 0, neither this nor
     * checkSendSos is true.
     */
    public static boolean checkCancelSos(){
        return ((currentFrame.VALIDDATA[0] == P0_SOS_IGNORE) && (currentFrame.VALIDDATA[1] == P1_SOS_CANCEL));
    }

    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }

}
