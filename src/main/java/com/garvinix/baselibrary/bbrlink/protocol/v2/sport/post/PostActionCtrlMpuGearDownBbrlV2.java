/*
 * Sends the MPU gear-down command from the HEAD node with one byte taken from mode.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlMpuGearDownBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_MPU_GEAR_DOWN;

    public static void sendOut(int mode)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // The cast keeps the low 8 bits of mode, so values above 255 wrap around.
        byte P0 = (byte) mode;
        byte[] P = copyBytes(P0);

        sendFrames(src.getAddress(), cmd, P);
    }
}
