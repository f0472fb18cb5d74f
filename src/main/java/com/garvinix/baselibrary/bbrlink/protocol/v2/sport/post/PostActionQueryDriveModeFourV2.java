/*
 * Builds and sends the drive-mode-four query as eight payload bytes. Five bytes are derived from
 * deviceType and deviceModuleFlag and three are fixed. The query goes to HEAD when the flag is 2
 * and to MASTER otherwise.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryDriveModeFourV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_FOUR_INFO;

    public static void sendOut(int deviceType, int deviceModuleFlag) {
        byte[] cmds = new byte[8];
        // Type 2 and any type outside 1 to 3 split on the flag (2 versus anything else). For
        // example, type 2 with flag 1 yields 0xcc,0x00,0x40,0x00,0x00,0x0F,0x00,0x03 to MASTER,
        // while type 3 with flag 2 yields 0x80,0x01,0x4d,0x00,0x00,0x0F,0x00,0x05 to HEAD.
        byte command1 = (byte) (((deviceType == 1) ? 0x73 : ((deviceType == 2) ? ((deviceModuleFlag == 2) ? (byte)0xcd : (byte)0xcc) : ((deviceType == 3) ? 0x80 : ((deviceModuleFlag == 2) ? (byte)0x4d : (byte)0x4c)))) & 0xff);
        byte command2 = (byte) ((deviceType == 3) ? 0x01 : 0x00);
        byte command3 = (byte) ((deviceType == 2) ? 0x40 : ((deviceType == 3) ? ((deviceModuleFlag != 2) ? (byte)0x4c : (byte)0x4d) : 0x26));
        byte command4 = 0x00;
        byte command5 = 0x00;
        byte command6 = 0x0F;
        byte command7 = 0x00;
        byte command8 = (byte) ((deviceType == 2) ? 0x03 : ((deviceType == 3) ? 0x05 : 0x02));

        cmds[0] = command1;
        cmds[1] = command2;
        cmds[2] = command3;
        cmds[3] = command4;
        cmds[4] = command5;
        cmds[5] = command6;
        cmds[6] = command7;
        cmds[7] = command8;

        NodeAdd destination = (deviceModuleFlag == 2) ? NodeAdd.HEAD : NodeAdd.MASTER;
        sendFrames(destination.getAddress(), CMD, copyBytes(cmds));
    }

}
