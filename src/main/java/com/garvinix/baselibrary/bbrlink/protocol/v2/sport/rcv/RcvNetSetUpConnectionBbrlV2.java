/*
 * Matches setup-connection replies and decodes their parameters. Byte 0 is a device code whose
 * known values are listed as the DEVICE_* constants. Bytes 1 and 2 hold an optional protocol
 * version, and each one is read only when PARMLEN shows it was sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvNetSetUpConnectionBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_SETUP_CONNECTION;

    /**
     * Returns byte 0 through MathUtil.getUInt8; callers can compare the result with the DEVICE_*
     * constants below.
     */
    public static int getDeviceVersion(){
        return MathUtil.getUInt8(currentFrame.PARM[0]);
    }

    // 底盘作为 sport / chassis 连接 时
    public static final int DEVICE_SPORT = 1;
    // 底盘作为 pro 连接 时
    public static final int DEVICE_PRO = 2;
    // 底盘作为 care 连接 时
    public static final int DEVICE_CARE = 3;
    // 底盘作为 intelligence (2k) 连接 时
    public static final int DEVICE_INTELLIGENCE = 4;
    //底盘作为 children 连接 时
    public static final int DEVICE_CHILDREN = 5;
    public static final int DEVICE_SPORT_LITE = 6;
    public static final int DEVICE_INTELLIGENCE_4K = 7;

    public static final int DEVICE_BBR_WHEELCHAIR = 8;

    public static final int DEVICE_BBR_ROBOOTER_Y = 9;

    public static final int DEVICE_BBR_NORLHA = 10;

    /**
     * Short replies are allowed. With PARMLEN 1 only the device byte is present and this returns
     * 0; with PARMLEN 2 or more it returns byte 1.
     */
    public static int getProtocolVersionMainCode(){
        if(currentFrame.PARMLEN > 1){
            return MathUtil.getUInt8(currentFrame.PARM[1]);
        }
        return 0;
    }

    /**
     * Needs PARMLEN of at least 3. For example, a 2-byte reply yields a main code but a sub code
     * of 0.
     */
    public static int getProtocolVersionSubCode(){
        if(currentFrame.PARMLEN > 2){
            return MathUtil.getUInt8(currentFrame.PARM[2]);
        }
        return 0;
    }

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }
}
