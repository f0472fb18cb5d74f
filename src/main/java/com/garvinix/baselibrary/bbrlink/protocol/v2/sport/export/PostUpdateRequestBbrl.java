/*
 * Has the V2 sender issue an update request for a node with the given update type, only under a
 * non-V1, V2-level protocol. Neither argument is checked here, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostUpdateRequestBbrlV2;

public class PostUpdateRequestBbrl {
    public static void sendOut(NodeAdd nodeAdd, int UpdateType) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostUpdateRequestBbrlV2.sendOut(nodeAdd, UpdateType);
            }
        }
    }
}
