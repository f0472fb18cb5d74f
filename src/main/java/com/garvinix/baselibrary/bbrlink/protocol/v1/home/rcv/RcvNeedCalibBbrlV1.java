/*
 * Reads the calibration-needed frame (command 0xC5): byte 0 flags pressure calibration and byte 1
 * flags motor calibration, and each check is true only when its byte equals 1.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class RcvNeedCalibBbrlV1 extends BaseRcvBbrlV1 {

    public static final int CMD = 0xC5;
    public static final int LENS = 3;
    public static final int FRAME_LENS = 8;

    public static final int P0_PRESSURE_NEED_CALIB = 1;
    public static final int P1_MOTOR_NEED_CALIB = 1;

    public static boolean checkPressNeedCalib(){
        return (currentFrame.VALIDDATA[0] == P0_PRESSURE_NEED_CALIB);
    }

    public static boolean checkMotorNeedCalib(){
        // The index is the constant P1_MOTOR_NEED_CALIB, whose value 1 makes this read byte 1 and
        // compare it to that same 1.
        return (currentFrame.VALIDDATA[P1_MOTOR_NEED_CALIB] == P1_MOTOR_NEED_CALIB);
    }


    public static boolean isTargetFrame(FrameV1Body frameBody){
        return isTargetFrame(frameBody, CMD);
    }


}
