/*
 * Sends one chunk of upgrade data to the chosen node, and the caller's byte array becomes the
 * payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_UPDATE_SEND_PACKAGE_DATA
 *
 * 发送升级数据包
 *
 */

public class PostUpdatePackageDataBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_UPDATE_SEND_PACKAGE_DATA;


    public static void sendOut(NodeAdd nodeAdd, byte[] bytes) {

        // Each call sends one command with whatever bytes it is given, so sizing the chunks is up
        // to the caller.
        sendFrames(nodeAdd.getAddress(), CMD, copyBytes(bytes));
    }
}
