/*
 * Forwards a version-rollback message for a node to the V2 sender when the protocol is not V1 and
 * reports V2 level. The node is not checked here, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostVerRollbackVersionBbrlV2;

public class PostVerRollbackVersionBbrl {


    public static void sendOut(NodeAdd nodeAdd) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostVerRollbackVersionBbrlV2.sendOut(nodeAdd);
            }
        }
    }
}
