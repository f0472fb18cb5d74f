/*
 * Decodes the reply to the fake footplate motor calibration parameter query. The first four
 * parameter bytes hold two 16-bit positions, and a flag is taken from the first byte. Every getter
 * reads the inherited currentFrame, so each one assumes that field holds a matching reply.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryCalibParamFakeFootplateMotorBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_CALIB_PARAM_FAKE_FOOTPLATE_MOTOR;

    /**
     * Returns element 7 of the bit array that MathUtil builds from PARM[0]. The same byte is also
     * the first byte of the high position, so the flag and getHightPos share it.
     */
    public static int getGearDown() {
        return MathUtil.convertDecimalToBinaryArray(currentFrame.PARM[0])[7];
    }

    /**
     * Combines PARM[0] and PARM[1] into one unsigned 16-bit value through MathUtil.getUInt16.
     */
    public static int getHightPos() {
        return MathUtil.getUInt16(currentFrame.PARM[0], currentFrame.PARM[1]);
    }

    /**
     * Combines PARM[2] and PARM[3] in the same way, so the reply needs at least four parameter
     * bytes for this getter.
     */
    public static int getLowPos() {
        return MathUtil.getUInt16(currentFrame.PARM[2], currentFrame.PARM[3]);
    }

    /**
     * The byte cast keeps only the low eight bits of NODEADD for the node lookup.
     */
    public static NodeAdd getNodeAdd() {
        return NodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }
}
