/*
 * Sends the drive-mode-one query with a fixed six-byte payload. deviceType does not affect any
 * byte, and only moduleID matters: it routes to HEAD when it is 2 and to MASTER otherwise.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryDriveModeOneV2 extends BasePostBbrlV2{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_ONE_INFO;

    public static void sendOut(int deviceType, int moduleID) {
        byte b0 = 0x00;
        byte b1 = 0x02;
        byte b2 = 0x00;
        byte b3 = 0x00;
        byte b4 = 0x00;
        byte b5 = 0x0D;

        byte[] cmds = new byte[6];
        cmds[0] = b0;
        cmds[1] = b1;
        cmds[2] = b2;
        cmds[3] = b3;
        cmds[4] = b4;
        cmds[5] = b5;
        // Any moduleID other than 2, including 0 or negative values, falls back to MASTER.
        NodeAdd destination = (moduleID == 2) ? NodeAdd.HEAD : NodeAdd.MASTER;
        sendFrames(destination.getAddress(), CMD, copyBytes(cmds));
    }
}
