/*
 * Sends motor parameters from a map to a node the caller chooses, picking the A or B command by
 * port as the matching query class does. Nine map values are read, each narrowed to a byte and
 * then passed through MathUtil.getUInt8. The results are sent in an order that differs from the
 * key order.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

import java.util.Map;

public class PostActionSetParamMotorBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMDA = Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_A;
    public static final Cmds CMDB = Cmds.CMD_APPLICATION_SET_PARAM_MOTOR_B;
    public static final Cmds MOTOR_A = PostActionSetParamMotorBbrlV2.CMDA;
    public static final Cmds MOTOR_B = PostActionSetParamMotorBbrlV2.CMDB;

    public static void sendOut(NodeAdd nodeAdd, MotorPort port, Map<Integer,Object> mPostFlags) {
        Cmds cmds = null;
        // Only ports A and B assign a command; any other port leaves cmds null.
        switch (port) {
            case A:
                cmds = MOTOR_A;
                break;
            case B:
                cmds = MOTOR_B;
                break;
        }

        // Keys 1 to 8 and 11 must hold Integers, or unboxing fails; keys 9 and 10 are never read.
        int P0 = (int) mPostFlags.get(1);
        int P1 = (int) mPostFlags.get(2);
        int P2 = (int) mPostFlags.get(3);
        int P3 = (int) mPostFlags.get(4);
        int P4 = (int) mPostFlags.get(5);
        int P5 = (int) mPostFlags.get(6);
        int P6 = (int) mPostFlags.get(7);
        int P7 = (int) mPostFlags.get(8);
        int P8 = (int) mPostFlags.get(11);

        // The P*U names do not match the P* names they read; for example, P2U comes from P4 and
        // P6U from P2.
        int P0U = MathUtil.getUInt8(((byte) P0));
        int P1U = MathUtil.getUInt8(((byte) P1));
        int P2U = MathUtil.getUInt8(((byte) P4));
        int P3U = MathUtil.getUInt8(((byte) P5));
        int P4U = MathUtil.getUInt8(((byte) P6));
        int P5U = MathUtil.getUInt8(((byte) P7));
        int P6U = MathUtil.getUInt8(((byte) P2));
        int P7U = MathUtil.getUInt8(((byte) P3));
        int P8U = MathUtil.getUInt8(((byte) P8));

        // Traced through the variables, the payload order by map key is 11, 1, 5, 6, 7, 8, 2, 3,
        // 4.
        byte[] bytes = BasePostBbrlV2.copyBytes((byte)P8U, (byte)P0U, (byte)P2U, (byte)P3U, (byte)P4U, (byte)P5U, (byte)P1U, (byte)P6U, (byte)P7U);
        sendFrames(nodeAdd.getAddress(), cmds, bytes);
    }

}
