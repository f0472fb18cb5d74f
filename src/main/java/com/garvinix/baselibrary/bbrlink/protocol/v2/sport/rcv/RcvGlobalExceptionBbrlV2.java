/*
 * Matches global-exception frames by command code and reports success from the first parameter
 * byte of the inherited currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvGlobalExceptionBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_COMM_GLOBAL_EXCEPTION;

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

    /**
     * True only when PARM[0] equals 1; any other value gives false.
     */
    public static boolean success(){
        return (1 == currentFrame.PARM[0]);
    }
}
