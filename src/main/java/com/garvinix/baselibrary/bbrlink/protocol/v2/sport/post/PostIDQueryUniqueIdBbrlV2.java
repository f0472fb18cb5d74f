/*
 * Queries the HEAD node's unique ID with a bare command frame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_ID_QUERY_UNIQUE_ID
 *
 * 查询设备的唯一ID
 *
 */

public class PostIDQueryUniqueIdBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_ID_QUERY_UNIQUE_ID;


    public static void sendOut() {
        // Calling copyBytes with no arguments gives an empty payload, so the command alone tells
        // the node what is asked.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes());
    }
}
