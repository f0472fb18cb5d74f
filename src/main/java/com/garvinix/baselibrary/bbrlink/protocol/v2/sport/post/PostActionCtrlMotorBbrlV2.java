/*
 * Drives motor port A or B on a caller-chosen node with a four-byte payload: mode, PWM, and a
 * 16-bit degree-resolution value split into two bytes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.PWM;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class PostActionCtrlMotorBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMDA = Cmds.CMD_APPLICATION_CTRL_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_CTRL_MOTOR_B;

    public static final Cmds MOTOR_A = CMDA;
    public static final Cmds MOTOR_B = CMDB;


    public  static final int P0_MODE_FWD = 0x01;
    public  static final int P0_MODE_REV = 0x02;
    public  static final int P0_MODE_STOP = 0x03;
    public  static final int P0_MODE_BY_POSITION = 0x04;
    public  static final int P0_MODE_BY_POSITION_RP = 0x05;

    public static void sendOut(NodeAdd nodeAdd, MotorPort port, int mode, @PWM int pwm, int degreeResolution)
    {
        int address = nodeAdd.getAddress();
        Cmds cmd = null;
        // The port picks the command, A to MOTOR_A and B to MOTOR_B; the node address and payload
        // layout stay the same for both ports.
        switch (port)
        {
            case A:
                cmd = MOTOR_A;
                break;

            case B:
                cmd = MOTOR_B;
                break;
        }

        // mode is expected to be one of the P0_MODE values; pwm carries the PWM annotation and
        // only its low 8 bits are sent.
        byte P0 = (byte) mode;
        byte P1 = (byte) pwm;

        // The 16-bit value is split by MathUtil into P2 and P3, low-byte helper first; 1000
        // (0x03E8) would give P2 = 0xE8 and P3 = 0x03 if the helpers return the bytes their names
        // describe.
        byte P2 = MathUtil.getLowByteOfUInt16(degreeResolution);
        byte P3 = MathUtil.getHighByteOfUInt16(degreeResolution);
        byte[] P = copyBytes(P0,P1,P2,P3);

        sendFrames(address, cmd,  P);
    }
}
