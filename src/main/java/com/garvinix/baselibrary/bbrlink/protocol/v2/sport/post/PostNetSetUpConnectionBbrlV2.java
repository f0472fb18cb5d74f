/*
 * Sends the set-up-connection command to the HEAD node with one connection byte supplied by the
 * caller.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_NET_SETUP_CONNECTION
 *
 * 设置网络连接状态
 *
 */

public class PostNetSetUpConnectionBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_SETUP_CONNECTION;


    public static void sendOut(int connect) {

        // No constants limit connect here; it is cut to its low 8 bits, so 257 goes out as 1.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) connect));
    }
}
