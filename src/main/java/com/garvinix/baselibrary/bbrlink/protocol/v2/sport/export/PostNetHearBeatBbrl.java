/*
 * Sends a heartbeat in the current protocol's format: the V1 home heartbeat under V1, and the V2
 * network heartbeat under V2 level. When neither check matches, nothing is sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostHearBeatBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostNetHeartBeatBbrlV2;

public class PostNetHearBeatBbrl {


    public static void sendOut() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostHearBeatBbrlV1.sendOut();
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostNetHeartBeatBbrlV2.sendOut();
        }
    }
}
