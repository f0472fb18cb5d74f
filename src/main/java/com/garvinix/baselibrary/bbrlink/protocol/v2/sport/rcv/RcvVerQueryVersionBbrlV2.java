/*
 * Decodes version-query replies. It reads the node address from NODEADD, a release marker in byte
 * 0, the software main version in byte 1, and the software sub version and run area packed
 * together in byte 2. Hardware versions come from bytes 3 and 4, the protocol version from bytes 5
 * and 6 for V2-level protocols, and a fix version from byte 7 of 8-byte replies.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvVerQueryVersionBbrlV2 extends BaseRcvBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_VER_QUERY_VERSION;

    public static NodeAdd getNodeAdd(){
        return NodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    public static int getParamLength(){
        return currentFrame.PARMLEN;
    }

    public static boolean isReleaseVersion(){
        // True only when byte 0 is the ASCII character 'R' (value 82).
        if(((char)MathUtil.getUInt8(currentFrame.PARM[0])) == 'R'){
            return true;
        }
        return false;
    }

    /**
     * 判断是否为双区域版本运行于A区
     *
     * @return true：运行于A区  false：运行于B区
     */
    public static boolean isRunAtAreaA(){
        // A set result from isBitValOf1 at position 1 of PARM[2] means area B, so the value is
        // inverted. The same byte also carries the software sub version.
        boolean b = MathUtil.isBitValOf1(currentFrame.PARM[2],1);
        return !b;
    }

    public static int getSoftwareMainVersion(){
        return MathUtil.getUInt8(currentFrame.PARM[1]);
    }

    public static int getSoftwareSubVersion(){
        // Shifting right once drops the lowest bit of PARM[2], which is shared with the run-area
        // flag. For example, 0x07 gives sub version 3.
        int value = (currentFrame.PARM[2] & 0xff) & 0xff;
        value = (value >> 1) & 0xff;
        return value;
    }

    public static int getSoftwareFixVersion(){
        // Only an 8-byte reply carries byte 7; shorter or longer replies return 0. The same byte
        // is returned by getHardwareFixVersion.
        if(currentFrame.PARMLEN == 8) {
            return MathUtil.getUInt8(currentFrame.PARM[7]);
        }
        return 0;
    }

    public static int getHardwareMainVersion(){
        return MathUtil.getUInt8(currentFrame.PARM[3]);
    }

    public static int getHardwareSubVersion(){
        return MathUtil.getUInt8(currentFrame.PARM[4]);
    }

    public static int getHardwareFixVersion(){
        if(currentFrame.PARMLEN == 8) {
            return MathUtil.getUInt8(currentFrame.PARM[7]);
        }
        return 0;
    }

    public static int getProtocolMainVersion() {
        // Bytes 5 and 6 are read only when ProtocolVersionHelper reports a V2-level protocol;
        // otherwise 0 is returned without touching the array.
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
            return MathUtil.getUInt8(currentFrame.PARM[5]);
        }
        return 0;
    }

    public static int getProtocolSubVersion() {
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
            return MathUtil.getUInt8(currentFrame.PARM[6]);
        }
        return 0;
    }

    public static boolean isTargetFrame(FrameV2Body v2Body){
        return isTargetFrame(v2Body, CMD.getCmdCode());
    }
}
