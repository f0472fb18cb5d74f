/*
 * Sends the BLE lock command from the HEAD node with a single byte, 0 to unlock and 1 to lock per
 * the constants.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlBleLockBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_BLE_LOCK;

    public static final int P0_BLE_UNLOCK = 0x00;
    public static final int P0_BLE_LOCK = 0x01;

    public static void sendOut(int valueMode1)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;


        // Any int is accepted; only its low 8 bits are sent.
        byte P0 = (byte) valueMode1;
        byte[] P = copyBytes(P0);

        sendFrames(src.getAddress(), cmd, P);
    }
}
