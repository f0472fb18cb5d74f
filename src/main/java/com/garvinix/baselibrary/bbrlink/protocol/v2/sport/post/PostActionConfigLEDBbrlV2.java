/*
 * Sends an LED configuration command from the MASTER node with four bytes: control, mode, color
 * and speed, in that order.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionConfigLEDBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CONFIG_LED;

    public static final int P0_MODE_NORMAL = 0x00;
    public static final int P0_MODE_MARQUEE = 0x01;
    public static final int P0_MODE_BREATHING = 0x02;
    public static final int P0_MODE_SOS = 0x03;

    public static void sendOut(int valueP0_CTRL, int valueP1_MODE, int valueP2_COLOR, int valueP3_SPEED)
    {
        NodeAdd src = NodeAdd.MASTER;
        Cmds cmd = CMD;

        // Each int is cast to a byte, keeping its low 8 bits, so each field must fit in 0 to 255
        // to arrive intact; for example (1, P0_MODE_BREATHING, 5, 10) builds the payload 01 02 05
        // 0A.
        byte P0 = (byte) valueP0_CTRL;
        byte P1 = (byte) valueP1_MODE;
        byte P2 = (byte) valueP2_COLOR;
        byte P3 = (byte) valueP3_SPEED;
        byte[] P = copyBytes(P0,P1,P2,P3);

        sendFrames(src.getAddress(), cmd, P);
    }
}
