/*
 * Deprecated entry point that forwards the SSID string unchanged to PostModifyBleSsidBbrlV1, only
 * when ProtocolVersionHelper reports the V1 protocol at the time of the call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostModifyBleSsidBbrlV1;

@Deprecated
public class PostModifyBleSsidBbrl {

    public static void sendOut(String ssidValue) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostModifyBleSsidBbrlV1.sendOut(ssidValue);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

}
