/*
 * Sends the device information query to the HEAD node address through one static call that passes
 * copyBytes() with no arguments as the payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryInfoDeviceBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_INFO_DEVICE;

    public static void sendOut() {
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes());
    }

}
