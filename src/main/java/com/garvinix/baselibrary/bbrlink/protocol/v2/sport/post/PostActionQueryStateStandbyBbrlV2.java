/*
 * Sends CMD_APPLICATION_QUERY_STANDBY_TIME to the HEAD node with the payload copyBytes builds from
 * no arguments, so every call produces the same request.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryStateStandbyBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_STANDBY_TIME;

    public static void sendOut() {
        byte[] bytes = BasePostBbrlV2.copyBytes();
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

}
