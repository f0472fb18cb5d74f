/*
 * Passes node address, LED port, rgb and style unchanged to PostActionConfigLEDBbrlV2 under a
 * V2-level protocol; V1 and any other protocol version send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionConfigLEDBbrlV2;

public class PostActionConfigLEDBbrl {
    public static void sendOut(int nodeAdd, int ledPort, int rgb, int style) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionConfigLEDBbrlV2.sendOut((nodeAdd), (ledPort), (rgb), (style));
        }
    }
}
