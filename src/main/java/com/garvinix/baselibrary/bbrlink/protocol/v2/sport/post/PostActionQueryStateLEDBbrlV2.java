/*
 * Sends CMD_APPLICATION_QUERY_STATE_LED to the MASTER node with the payload copyBytes builds from
 * no arguments, so each call produces the same request.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryStateLEDBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_STATE_LED;

    public static void sendOut() {
        byte[] bytes = BasePostBbrlV2.copyBytes();
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, bytes);
    }
}
