/*
 * Sends the drive-mode-two query as a six-byte payload. The first and third bytes are always zero,
 * and the other four come from deviceType and deviceModuleFlag. The query goes to HEAD for flag 2
 * and to MASTER otherwise.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryDriveModeTwoV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_TWO_INFO;

    public static void sendOut(int deviceType, int deviceModuleFlag) {
        byte[] cmds = new byte[6];
        byte command1 = 0x0;
        // Types 1 to 3 share values that vary with the flag, while other types get fixed ones. For
        // example, type 1 with flag 2 yields 0x00,0x08,0x00,0x0a,0xb3,0x01, and type 0 yields
        // 0x00,0x04,0x00,0x06,0xb3,0x01.
        byte command2 = (byte) ((deviceType == 1 || deviceType ==2 ||deviceType ==3) ? ((deviceModuleFlag ==2)? 0x08 : (byte)0x06) : 0x04);
        byte command3 = 0x0;
        byte command4 = (byte) ((deviceType == 1 ||deviceType == 2 || deviceType == 3) ? ((deviceModuleFlag == 2)? 0x0a : (byte)0x08) : 0x06);
        byte command5 = (byte) ((deviceType == 2) ? 0x00 : ((deviceType == 3) ? 0x66: 0xb3));
        byte command6 = (byte) ((deviceType == 2 || deviceType == 3) ? 0x02: 0x01);

        cmds[0] = command1;
        cmds[1] = command2;
        cmds[2] = command3;
        cmds[3] = command4;
        cmds[4] = command5;
        cmds[5] = command6;

        NodeAdd nodeAdd = (deviceModuleFlag == 2) ? NodeAdd.HEAD : NodeAdd.MASTER;
        sendFrames(nodeAdd.getAddress(), CMD, copyBytes(cmds));
    }
}
