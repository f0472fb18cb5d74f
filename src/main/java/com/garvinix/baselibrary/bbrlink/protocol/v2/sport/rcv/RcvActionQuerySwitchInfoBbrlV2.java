/*
 * Decodes the reply to the switch-info query. isTargetFrame checks a frame against this command's
 * code through the base class. The three is* getters then test separate bit masks of the first
 * parameter byte of the base class's static currentFrame. Because they take no frame argument,
 * they describe whichever frame currentFrame holds when they are called.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQuerySwitchInfoBbrlV2 extends BaseRcvBbrlV2 {

    public final static int FLAG_BYTE0_INFO_ELECT_FOLD_STATE = 0x01;
    public final static int FLAG_BYTE0_INFO_SPEED_MEMORY_STATE = 0x02;
    public final static int FLAG_BYTE0_INFO_REMOTE_SWITCH_STATE = 0x04;

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_SWITCH_INFO;

    /**
     * Reads PARM[0] through MathUtil.getUInt8 so the mask tests see it as 0..255 rather than a
     * signed byte; an empty PARM throws here.
     */
    private static int getByte0() {
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }

    public static boolean isElectricFold() {
        return MathUtil.isBitValOf1(getByte0(), 0x01);
    }

    public static boolean isRemoteSwitch() {
        return MathUtil.isBitValOf1(getByte0(), 0x04);
    }

    public static boolean isSpeedGearMemory() {
        return MathUtil.isBitValOf1(getByte0(), 0x02);
    }

    public static boolean isTargetFrame(FrameV2Body frameV2Body) {
        return BaseRcvBbrlV2.isTargetFrame(frameV2Body, CMD.getCmdCode());
    }
}
