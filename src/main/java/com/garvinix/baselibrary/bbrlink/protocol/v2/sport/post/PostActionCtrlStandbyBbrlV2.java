/*
 * Sends the standby time command from the HEAD node with the time packed into one byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlStandbyBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_STANDBY_TIME;

    public static void sendOut(int time)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // The cast keeps only the low 8 bits, so time must stay within 0 to 255 to arrive intact;
        // 300 would go out as 44.
        byte P0 = (byte) time;
        byte[] P = copyBytes(P0);

        sendFrames(src.getAddress(), cmd, P);
    }
}
