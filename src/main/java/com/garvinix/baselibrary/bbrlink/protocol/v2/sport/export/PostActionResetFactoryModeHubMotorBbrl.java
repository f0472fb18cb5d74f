/*
 * Forwards a hub-motor factory-reset message, which takes no arguments, to the V2 sender. It sends
 * only when the protocol is not V1 and reports V2 level; otherwise the call returns without
 * sending and raises no error.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionResetFactoryModeHubMotorBbrlV2;

public class PostActionResetFactoryModeHubMotorBbrl {


    public static void sendOut() {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionResetFactoryModeHubMotorBbrlV2.sendOut();
            }
        }
    }
}
