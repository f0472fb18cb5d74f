/*
 * Passes date, time and repeat values unchanged to PostActionCtrlLongTimeSitBbrlV2 under a
 * V2-level protocol; under V1 or any other version no call is made.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlLongTimeSitBbrlV2;

public class PostActionCtrlLongTimeSitBbrl {
    public static void sendOut(int date, int time, int repeat) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlLongTimeSitBbrlV2.sendOut((date), (time), (repeat));
        }
    }
}
