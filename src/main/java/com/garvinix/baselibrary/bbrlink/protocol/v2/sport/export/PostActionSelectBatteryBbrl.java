/*
 * Passes the battery type unchanged to the V2 sender when the protocol is not V1 and reports V2
 * level. In every other case nothing is sent and no error is raised.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSelectBatteryBbrlV2;

public class PostActionSelectBatteryBbrl {


    public static void sendOut(int batteryType) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSelectBatteryBbrlV2.sendOut(batteryType);
            }
        }
    }
}
