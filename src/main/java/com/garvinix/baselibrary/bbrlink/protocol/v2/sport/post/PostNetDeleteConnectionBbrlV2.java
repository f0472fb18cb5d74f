/*
 * Sends the delete-connection command to the HEAD node with no payload, unlike the set-up command,
 * which carries a byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_NET_DELETE_CONNECTION
 *
 * 删除网络连接状态
 *
 */

public class PostNetDeleteConnectionBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_DELETE_CONNECTION;


    public static void sendOut() {

        // The empty copyBytes call means only the command is sent.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes());
    }
}
