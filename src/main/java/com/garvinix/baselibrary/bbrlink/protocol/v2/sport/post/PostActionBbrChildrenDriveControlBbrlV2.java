/*
 * Sends one drive-control command from the HEAD node carrying four on/off switches, one payload
 * byte per switch, in the order p0 to p3.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionBbrChildrenDriveControlBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_BBR_CHILDREN_DRIVE_CONTROL;

    // 每个开关参数以 1/0 字节发送
    public static void sendOut(boolean p0Enabled, boolean p1Enabled, boolean p2Enabled, boolean p3Enabled)
    {
        NodeAdd src = NodeAdd.HEAD;
        Cmds cmd = CMD;

        // true becomes 1 and false becomes 0, so for example (true, false, false, true) builds the
        // four-byte payload 1, 0, 0, 1 with nothing else added.
        byte P0 = (byte) (p0Enabled ? 1 : 0);
        byte P1 = (byte) (p1Enabled ? 1 : 0);
        byte P2 = (byte) (p2Enabled ? 1 : 0);
        byte P3 = (byte) (p3Enabled ? 1 : 0);
        byte[] P = copyBytes(P0, P1, P2, P3);

        sendFrames(src.getAddress(), cmd, P);
    }
}
