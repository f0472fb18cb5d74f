/*
 * Queries a node's version using two payload shapes: sendOut sends no bytes, and sendOutOneLength
 * sends a single zero byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_VER_QUERY_VERSION
 *
 * 查询版本号
 *
 */

public class PostVerQueryVersionBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_VER_QUERY_VERSION;


    public static void sendOut(NodeAdd node) {

        sendFrames(node.getAddress(), CMD, copyBytes());
    }

    public static void sendOutOneLength(NodeAdd node) {

        // 00 is an octal literal for zero, so this payload is one byte with the value 0.
        sendFrames(node.getAddress(), CMD, copyBytes((byte)00));
    }
}
