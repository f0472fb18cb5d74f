/*
 * Decodes a battery status reply from the inherited currentFrame. PARM[0] gives the battery type,
 * PARM[1] is a state byte whose bits the is* methods test against the FLAG_STATE masks, and
 * PARM[2] gives the SOC. isTargetFrame matches a frame by this command's code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryInfoBatteryBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_INFO_BATTERY;
    public static final int FLAG_STATE_CHARGING = 0x01;
    public static final int FLAG_STATE_BROKEN_LINE = 0x02;
    public static final int FLAG_STATE_ERROR = 0x04;
    /**
     * Returned by getBatteryType for any type byte other than 1 or 2.
     */
    private static final int DEFAULT_VAL = 0;

    /**
     * 获取电池类型，1 或 2，其他值返回 0
     */
    public static int getBatteryType() {
        // Example: a type byte of 3 matches neither case and falls through to default, which
        // yields DEFAULT_VAL, that is 0.
        int battrySOC = MathUtil.getUInt8(currentFrame.PARM[0]);
        switch (battrySOC) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return DEFAULT_VAL;
        }
    }

    /**
     * 获取电池状态
     * //BIT2: 系统异常报警 0="正常", 1="异常"
     */
    private static int getState() {
        // All three flag queries reread this byte on each call, so they reflect whatever frame
        // currentFrame holds at that moment.
        return MathUtil.getUInt8(currentFrame.PARM[1]);
    }

    /**
     * 获得实时SOC
     */
    public static int getSOC() {
        return MathUtil.getUInt8(currentFrame.PARM[2]);
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }

    /**
     * 是否电源断开
     *
     * @return true 电源断开。
     */
    public static boolean isBrokenLine() {
        // Example: a state byte of 0x03 makes isBrokenLine and isCharging true and isError false.
        return MathUtil.isBitValOf1(getState(), FLAG_STATE_BROKEN_LINE);
    }

    /**
     * 是否在充电
     *
     * @return true 轮椅正在充电。
     */
    public static boolean isCharging() {
        return MathUtil.isBitValOf1(getState(), FLAG_STATE_CHARGING);
    }

    /**
     * 是否发生异常
     *
     * @return true 轮椅发生异常。
     */
    public static boolean isError() {
        return MathUtil.isBitValOf1(getState(), FLAG_STATE_ERROR);
    }

}
