/*
 * Sends the drive-mode-three query as a two-byte payload picked from deviceType. It is routed to
 * HEAD when moduleFlag is 2 and to MASTER for any other flag.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryDriveModeThreeV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_THREE_INFO;

    public static void sendOut(int deviceType, int moduleFlag) {
        byte[] cmds = new byte[2];
        // Types 1, 2 and 3 map to 0x80, 0xb3 and 0x00, and any other type maps to 0x66. For
        // example, type 2 gives 0xb3,0x01 and type 3 gives 0x00,0x02.
        byte command1 = deviceType == 1 ? (byte) 0x80 : ((deviceType == 2) ? ((byte) 0xb3) : ((deviceType == 3) ? ((byte) 0x00) : ((byte) 0x66)));
        byte command2 = ((deviceType == 3) ? ((byte)0x02) : (byte)0x01);
        cmds[0] = command1;
        cmds[1] = command2;

        NodeAdd moduleNodeAdd = (moduleFlag == 2) ? NodeAdd.HEAD : NodeAdd.MASTER;
        sendFrames(moduleNodeAdd.getAddress(), CMD, copyBytes(cmds));
    }

}
