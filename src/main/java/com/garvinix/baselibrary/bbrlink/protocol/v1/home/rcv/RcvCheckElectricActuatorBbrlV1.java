/*
 * Matches command 0xB0 frames and treats any matched frame as a success.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

/**
 * 电推检测——都是重打状态，没有状态概念，没有过程概念，直接判断成功
 */
public class RcvCheckElectricActuatorBbrlV1 extends BaseRcvBbrlV1 {

    public static final int CMD = 0xB0;
    public static final int LENS = 1;
    public static final int FRAME_LENS = 6;

    /**
     * Reads nothing from currentFrame, so the result does not depend on the payload or on which
     * frame was last stored.
     */
    public static boolean success(){
        return true;
    }


    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }


}
