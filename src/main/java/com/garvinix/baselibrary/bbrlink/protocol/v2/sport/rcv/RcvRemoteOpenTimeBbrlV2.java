/*
 * Decodes the remote open/close switch-time reply: one flag from byte 0, and days, hours and
 * minutes values from bytes 3 to 5 when the array is long enough.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvRemoteOpenTimeBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_REMOTE_OPEN_SIWTHC_TIME;

    // PARM[0] 二进制数组中下标为2的位
    public static int getOpenOrClose() {
        return MathUtil.convertDecimalToBinaryArray(currentFrame.PARM[0])[2];
    }

    /**
     * The guards use PARM.length, not PARMLEN, so a field returns 0 only when the array itself is
     * too short. For example, a 4-element array gives days from byte 3 but hours and minutes of 0.
     */
    public static int getDays(){
        if (currentFrame.PARM.length > 3) {
            return MathUtil.getUInt8(currentFrame.PARM[3]);
        }
        return 0;
    }
    public static int getHours(){
        if (currentFrame.PARM.length > 4) {
            return MathUtil.getUInt8(currentFrame.PARM[4]);
        }
        return 0;
    }
    public static int getMinutes(){
        if (currentFrame.PARM.length > 5) {
            return MathUtil.getUInt8(currentFrame.PARM[5]);
        }
        return 0;
    }

    public static boolean isTargetFrame(FrameV2Body v2Body) {
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }

}
