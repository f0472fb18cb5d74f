/*
 * Matches request-control replies by command code and reads the device's answer from the first
 * parameter byte of the inherited currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvCtrlRequestCtrlBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_CTRL_REQUEST_CTRL;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Only a first byte of exactly 1 grants control; 0 or any other value returns false.
     */
    public static boolean isAllowedCtrl(){
        if(currentFrame.PARM[0] == 1){
            //允许控制
            return true;
        }
        return false;
    }
}
