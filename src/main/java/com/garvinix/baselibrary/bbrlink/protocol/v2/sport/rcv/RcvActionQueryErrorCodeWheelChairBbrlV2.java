/*
 * Reads the wheelchair error code from a received frame: getErrorCode returns the first parameter
 * of the inherited currentFrame, and isTargetFrame matches a frame against this command's code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionQueryErrorCodeWheelChairBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_WHEELCHAIR_ERROR_CODE;

    /**
     * 获取错误Code
     */
    public static int getErrorCode() {
        return currentFrame.PARM[0];
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }
}
