/*
 * Sends the fake-footplate-motor calibration command from the MASTER node with a single mode byte
 * taken from the caller.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCalibFakeFootplateMotorBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_FAKE_FOOTPLATE_MOTOR;

    public static void sendOut(int valueMode1 )
    {
        NodeAdd src = NodeAdd.MASTER;
        Cmds cmd = CMD;

        // The cast keeps only the low 8 bits of the int, so 0x101 would go out as 0x01.
        byte P0 = (byte) valueMode1;
        byte[] P = copyBytes(P0);

        sendFrames(src.getAddress(), cmd, P);
    }
}
