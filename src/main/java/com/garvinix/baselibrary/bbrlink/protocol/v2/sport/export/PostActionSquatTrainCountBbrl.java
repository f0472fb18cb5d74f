/*
 * Triggers the V2 squat-training-count message, which takes no arguments, under a non-V1, V2-level
 * protocol. Under any other protocol the call returns without sending.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSquatTrainCountBbrlV2;

public class PostActionSquatTrainCountBbrl {


    public static void sendOut() {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSquatTrainCountBbrlV2.sendOut();
            }
        }
    }
}
