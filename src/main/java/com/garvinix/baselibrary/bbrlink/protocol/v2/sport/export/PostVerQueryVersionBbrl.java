/*
 * Issues a version query for a node in two forms, sendOut and sendOutOneLength, each backed by its
 * own V2 method. Both apply the same non-V1, V2-level check and otherwise send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostVerQueryVersionBbrlV2;

public class PostVerQueryVersionBbrl {


    public static void sendOut(NodeAdd nodeAdd) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostVerQueryVersionBbrlV2.sendOut(nodeAdd);
            }
        }
    }
    /**
     * This method has the same gate as sendOut; only the V2 method it calls differs.
     */
    public static void sendOutOneLength(NodeAdd nodeAdd) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostVerQueryVersionBbrlV2.sendOutOneLength(nodeAdd);
            }
        }
    }
}
