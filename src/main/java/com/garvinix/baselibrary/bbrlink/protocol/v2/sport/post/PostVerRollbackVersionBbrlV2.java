/*
 * Asks the chosen node to roll back its version by sending the rollback command with no payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_VER_ROLLBACK_VERSION
 *
 * 回滚版本
 *
 */


public class PostVerRollbackVersionBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_VER_ROLLBACK_VERSION;


    public static void sendOut(NodeAdd node) {

        // The caller chooses the node, and the empty copyBytes call means only the command goes
        // out.
        sendFrames(node.getAddress(), CMD, copyBytes());
    }
}
