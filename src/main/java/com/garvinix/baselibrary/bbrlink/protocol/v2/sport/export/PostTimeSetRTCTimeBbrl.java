/*
 * Forwards the six date-time fields, year through second, to the V2 RTC sender under a non-V1,
 * V2-level protocol. The values are not validated here, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostTimeSetRTCTimeBbrlV2;

public class PostTimeSetRTCTimeBbrl {


    public static void sendOut(int year, int month, int day, int hour, int minute, int second) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostTimeSetRTCTimeBbrlV2.sendOut(year, month, day, hour, minute, second);
            }
        }
    }
}
