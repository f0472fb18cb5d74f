/*
 * Sends the MPU protect-gear command from the MASTER node, either with the gear alone or with the
 * gear plus an enable switch. Both overloads share the command and node and differ only in payload
 * length, one byte or two.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlMpuProtectGearBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_MPU_PROTECT_GEAR;

    /**
     * Gears are numbered from 0, so gear 1 is sent as 0 and gear 3 as 2.
     */
    public static final int P0_MPU_PROTECT_GEAR_1 = 0;
    public static final int P0_MPU_PROTECT_GEAR_2 = 1;
    public static final int P0_MPU_PROTECT_GEAR_3 = 2;

    public static final int P1_MPU_PROTECT_DISABLE = 0;
    public static final int P1_MPU_PROTECT_ENABLE = 1;

    /*
     * P0：档位 0,1,2
     */
    public static void sendOut(int value)
    {
        NodeAdd src = NodeAdd.MASTER;
        Cmds cmd = CMD;

        byte P0 = (byte) value;
        byte[] P = copyBytes(P0);

        sendFrames(src.getAddress(), cmd, P);
    }

    /*
     * P0：档位 0,1,2
     * P1：0-关闭，1-开启
     */
    public static void sendOut(int value, int value2)
    {
        NodeAdd src = NodeAdd.MASTER;
        Cmds cmd = CMD;

        // The two-byte form puts the gear first and the switch second; for example gear 2 with
        // protection enabled sends 01 01.
        byte P0 = (byte) value;
        byte P1 = (byte) value2;
        byte[] P = copyBytes(P0, P1);

        sendFrames(src.getAddress(), cmd, P);
    }
}
