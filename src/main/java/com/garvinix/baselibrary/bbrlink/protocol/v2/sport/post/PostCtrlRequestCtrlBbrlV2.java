/*
 * Asks the caller's node for control of one motor port, sending the port's byte as the only
 * payload. The release command uses the same payload shape.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_CTRL_REQUEST_CTRL
 *
 * 请求电机控制权
 *
 * 传入目标电机的端口
 *
 */

public class PostCtrlRequestCtrlBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_CTRL_REQUEST_CTRL;
    /**
     * The target motor codes are 1, 2, 4 and 5; 3 is not among them.
     */
    public static final int P0_TARGET_MOTOR_A = 1;
    public static final int P0_TARGET_MOTOR_B = 2;
    public static final int P0_TARGET_MOTOR_HUB = 4;
    public static final int P0_TARGET_MOTOR_AUTOFOLD = 5;


    //请求控制电机
    public static void sendOut(NodeAdd nodeAdd, MotorPort port) {
        sendFrames(nodeAdd.getAddress(), CMD, copyBytes(port.getPort()));
    }
}
