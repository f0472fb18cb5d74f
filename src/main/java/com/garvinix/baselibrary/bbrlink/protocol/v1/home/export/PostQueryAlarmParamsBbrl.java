/*
 * Deprecated entry point that triggers PostQueryAlarmParamsBbrlV1 with no arguments, only when
 * ProtocolVersionHelper reports the V1 protocol at the time of the call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostQueryAlarmParamsBbrlV1;

@Deprecated
public class PostQueryAlarmParamsBbrl {

    public static void sendOut() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostQueryAlarmParamsBbrlV1.sendOut();
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

}
