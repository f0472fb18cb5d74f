/*
 * Hands the integer-keyed parameter map, untouched, to the V2 hub-motor sender under a non-V1,
 * V2-level protocol. The map is never read or checked here, so a null or empty map passes straight
 * through.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSetParamHubMotorBbrlV2;

import java.util.Map;

public class PostActionSetParamHubMotorBbrl {


    public static void sendOut(Map<Integer, Object> map) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSetParamHubMotorBbrlV2.sendOut(map);
            }
        }
    }
}
