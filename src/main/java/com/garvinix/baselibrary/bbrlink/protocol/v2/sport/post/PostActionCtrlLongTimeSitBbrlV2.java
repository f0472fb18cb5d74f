/*
 * Sends the long-time-sit control command from the HEAD node with three bytes taken from the three
 * arguments in order.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlLongTimeSitBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_LONG_TIME_SIT;

    /**
     * P0_OPEN is 1 and P0_CLOSE is 2, so closing is encoded as 2 here, unlike the audio and lock
     * switches, where closed is 0.
     */
    public static final int P0_OPEN = 0x01;
    public static final int P0_CLOSE = 0x02;

    public static void sendOut(int valueMode1, int valueMode2, int valueMode3)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // Each argument keeps only its low 8 bits.
        byte P0 = (byte) valueMode1;
        byte P1 = (byte) valueMode2;
        byte P2 = (byte) valueMode3;
        byte[] P = copyBytes(P0, P1, P2);

        sendFrames(src.getAddress(), cmd, P);
    }
}
