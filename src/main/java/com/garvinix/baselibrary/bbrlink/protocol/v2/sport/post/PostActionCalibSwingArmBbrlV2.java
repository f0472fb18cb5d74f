/*
 * Sends the swing-arm calibration command from the HEAD node with one mode byte, using the P0_MODE
 * constants to mark start, vertical position, horizontal position and stop.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCalibSwingArmBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_SWING;

    public  static final int P0_MODE_START_CALIB = 0x01;
    public  static final int P0_MODE_VERTICAL_POS = 0x02;
    public  static final int P0_MODE_HORIZONTOL_POS = 0x03;
    public  static final int P0_MODE_STOP_CALIB = 0x04;

    public static void sendOut(int valueMode1)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // Only the low 8 bits of valueMode1 are sent, so the constants 1 to 4 pass through
        // unchanged.
        byte P0 = (byte) valueMode1;
        byte[] P = copyBytes(P0);

        sendFrames(src.getAddress(), cmd, P);
    }
}
