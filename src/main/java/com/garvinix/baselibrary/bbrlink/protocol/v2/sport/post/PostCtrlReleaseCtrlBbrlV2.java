/*
 * Gives up control of one motor port by sending the release command to the caller's node, with the
 * port's byte as the only payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_CTRL_RELEASE_CTRL
 *
 * 释放电机控制权
 *
 * 传入目标电机的端口
 *
 */

public class PostCtrlReleaseCtrlBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_CTRL_RELEASE_CTRL;


    //释放电机
    public static void sendOut(NodeAdd node, MotorPort port) {
        // The payload has the same shape as the control request: just the byte from
        // port.getPort().
        sendFrames(node.getAddress(), CMD, copyBytes(port.getPort()));
    }
}
