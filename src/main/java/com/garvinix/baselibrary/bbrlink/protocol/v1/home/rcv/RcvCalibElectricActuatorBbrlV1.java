/*
 * Reads the electric-actuator calibration reply (command 0xE9), whose payload byte 0 is a single
 * result code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvCalibElectricActuatorBbrlV1 extends BaseRcvBbrlV1 {

    public static final int CMD = 0xE9;
    public static final int LENS = 2;
    public static final int FRAME_LENS = 7;

    /**
     * Codes 1, 2 and 3 each match exactly one check, so the checks are mutually exclusive; any
     * other value makes all three false.
     */
    public static boolean checkCalibHighPosSuccess(){
        return (currentFrame.VALIDDATA[0] == 1);
    }

    public static boolean checkCalibLowPosSuccess(){
        return (currentFrame.VALIDDATA[0] == 2);
    }
    public static boolean checkCalibAllowed(){
        return (currentFrame.VALIDDATA[0] == 3);
    }

    /**
     * Unlike the other receive classes alongside, matching here also passes LENS, so the base
     * class can check the payload length as well as the command.
     */
    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrameWithCheckLen(frameBody,CMD,LENS);
    }

}
