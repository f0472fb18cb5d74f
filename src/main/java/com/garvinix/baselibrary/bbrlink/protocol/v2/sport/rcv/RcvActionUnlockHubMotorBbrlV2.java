/*
 * Matches received frames against the hub-motor unlock command by passing CMD's code to the
 * inherited isTargetFrame check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionUnlockHubMotorBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_UNLOCK_HUB_MOTOR;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * Reads no frame data, so any matching reply counts as success.
     */
    public static boolean success(){
        return true;
    }
}
