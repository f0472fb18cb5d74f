/*
 * Sends an auto-fold motor command to a caller-chosen node with two bytes: the control mode (fold,
 * unfold or stop) and a PWM value.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.PWM;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlAutoFoldMotorBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CTRL_AUTOFOLD_MOTOR;

    public static final int P0_CTRL_MODE_FOLD = 0x01;
    public static final int P0_CTRL_MODE_UNFOLD = 0x02;
    public static final int P0_CTRL_MODE_STOP = 0x03;

    public static void sendOut(NodeAdd nodeAdd, int mode, @PWM int pwm)
    {
        int address = nodeAdd.getAddress();
        Cmds cmd = CMD;

        // The mode goes first and the PWM second; for example folding at PWM 80 sends 01 50. Both
        // are truncated to their low 8 bits.
        byte P0 = (byte) mode;
        byte P1 = (byte) pwm;
        byte[] P = copyBytes(P0,P1);

        sendFrames(address, cmd, P);
    }
}
