/*
 * Sends a motor calibration step to a caller-chosen node, picking the command for motor port A or
 * B and carrying one mode byte. The P0_MODE constants name the calibration steps that byte can
 * carry, from start through tightened, alarm and maximum extended positions to stop.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCalibMotorBbrlV2 extends BasePostBbrlV2
{
    public  static final int P0_MODE_START_CALIB = 0x01;
    public  static final int P0_MODE_TIGHTENED_POS = 0x02;
    public  static final int P0_MODE_ALARM_POS = 0x03;
    public  static final int P0_MODE_MAXIMUM_EXTENDED_POS = 0x04;
    public  static final int P0_MODE_STOP_CALIB = 0x05;

    public static final Cmds CMDA = Cmds.CMD_APPLICATION_CALIB_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_CALIB_MOTOR_B;

    /**
     * MOTOR_A and MOTOR_B hold the same values as CMDA and CMDB; sendOut reads these names.
     */
    public static final Cmds MOTOR_A = CMDA;
    public static final Cmds MOTOR_B = CMDB;

    public static void sendOut(NodeAdd nodeAdd, MotorPort port, int mode)
    {
        int address = nodeAdd.getAddress();
        Cmds cmd = null;

        // Port A selects the motor A command and port B the motor B command; the payload is the
        // same mode byte either way, so mode 0x02 on port B sends CMD_APPLICATION_CALIB_MOTOR_B
        // with payload 0x02.
        switch (port)
        {
            case A:
                cmd = MOTOR_A;
                break;

            case B:
                cmd = MOTOR_B;
                break;
        }

        byte P0 = (byte) mode;
        byte[] P = copyBytes(P0);

        sendFrames(address, cmd, P);
    }
}
