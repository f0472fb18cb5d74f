/*
 * Recognises the squat-training count reply and reads the count from the first four parameter
 * bytes of the shared currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionSquatTrainCountBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_SQUAT_TRAIN_COUNT;


    public static boolean isTargetFrame(FrameV2Body frameV2Body) {
        return BaseRcvBbrlV2.isTargetFrame(frameV2Body, CMD.getCmdCode());
    }

    /**
     * Passes PARM[0..3] to MathUtil.getUInt32 in that order; a PARM shorter than four bytes throws
     * before the call.
     */
    public static int getSquatTrainCount() {
        return MathUtil.getUInt32(currentFrame.PARM[0], currentFrame.PARM[1], currentFrame.PARM[2], currentFrame.PARM[3]);
    }

}
