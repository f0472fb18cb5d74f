/*
 * Deprecated entry point passing model and the r, g and b values unchanged to
 * PostLightColorBbrlV1, only when ProtocolVersionHelper reports the V1 protocol.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostLightColorBbrlV1;

@Deprecated
public class PostLightColorBbrl {

    public static void sendOut(int model, int r, int g, int b) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostLightColorBbrlV1.sendOut(model, r, g, b);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

}
