/*
 * Sends a hub motor command to a caller-chosen node with two bytes built from valueMode1 and
 * valueMode2, in that order.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlHubMotorBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_HUB_MOTOR;

    public static void sendOut(NodeAdd nodeAdd, int valueMode1, int valueMode2)
    {
        int address = nodeAdd.getAddress();
        Cmds cmd = CMD;

        // Each value is truncated to its low 8 bits, so 256 would go out as 0.
        byte P0 = (byte) valueMode1;
        byte P1 = (byte) valueMode2;
        byte[] P = copyBytes(P0,P1);

        sendFrames(address, cmd, P);
    }
}
