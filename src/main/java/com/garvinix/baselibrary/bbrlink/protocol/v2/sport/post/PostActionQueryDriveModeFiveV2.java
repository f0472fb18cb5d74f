/*
 * Builds and sends the drive-mode-five query, whose six payload bytes are chosen from deviceType
 * and deviceModuleFlag. Types 1, 2 and 3 each get their own values, and every other type shares
 * one fallback set. The flag also picks the destination: HEAD when it is 2, MASTER for any other
 * value.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryDriveModeFiveV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_FIVE_INFO;

    public static void sendOut (int deviceType, int deviceModuleFlag) {
        byte[] cmds = new byte[6];
        // Only types 1 and 2 with flag 2 put 0x80 in the first byte. For example, type 1 with flag
        // 2 yields 0x80,0x06,0x00,0x05,0x1A,0x00, sent to HEAD.
        byte command1 = (deviceType == 1 || deviceType == 2) && deviceModuleFlag == 2 ? (byte) 0x80 : 0x00;
        byte command2 = (byte) (deviceType == 1 ? 0x06 : (deviceType == 2 ? 0x07 : (deviceType == 3 ? 0x08 : 0x05)));
        byte command3 = (byte) (deviceType == 1 ? ((deviceModuleFlag == 2) ? 0x00 : 0x80) : (deviceType == 2 ? 0x80 : 0x00));
        byte command4 = (byte) (deviceType == 1 ? ((deviceModuleFlag == 2) ? 0x05 : 0x06) : (deviceType == 2 ? 0x07 : (deviceType == 3 ? 0x0A :0x05)));
        byte command5 = (byte) ((deviceType == 1 || deviceType == 2) ? ((deviceModuleFlag == 2) ? 0x1A : 0x19) : ((deviceType == 3) ? 0x26 : 0x14));
        byte command6 = 0x00;

        cmds[0] = command1;
        cmds[1] = command2;
        cmds[2] = command3;
        cmds[3] = command4;
        cmds[4] = command5;
        cmds[5] = command6;

        NodeAdd destination = (deviceModuleFlag == 2) ? NodeAdd.HEAD : NodeAdd.MASTER;
        sendFrames(destination.getAddress(), CMD, copyBytes(cmds));
    }
}
