/*
 * Sends CMD_APPLICATION_RESET_FACTORY_MODE to the HEAD node with a fixed single argument of 0, so
 * every call sends the same frame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionResetFactoryModeHubMotorBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_RESET_FACTORY_MODE;

    public static void sendOut() {
        byte[] bytes = BasePostBbrlV2.copyBytes((byte) 0);
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }
}
