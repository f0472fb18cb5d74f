/*
 * Recognizes command 0xC4 frames and reports whether payload byte 0 holds the low-power value 1.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvBlepowerBbrlV1 extends BaseRcvBbrlV1 {
    public static final int CMD = 0xC4;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    public static final int P0_LOW_POWER = 0x01;

    /**
     * This is an exact comparison, not a bit test: 1 gives true, while 0, 3 or any other value
     * gives false.
     */
    public static boolean checkBleLowpower(){
        return (currentFrame.VALIDDATA[0] == P0_LOW_POWER);
    }


    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }
}
