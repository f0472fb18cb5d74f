/*
 * Sends CMD_APPLICATION_REPORT_FAULT to the HEAD node with the arguments 0 then 18 passed to
 * copyBytes. The method takes no input, so every call sends the same frame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryRideRecodeBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_REPORT_FAULT;

    public static void sendOut() {
        byte[] bytes = BasePostBbrlV2.copyBytes((byte) 0,(byte) 18);
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

}
