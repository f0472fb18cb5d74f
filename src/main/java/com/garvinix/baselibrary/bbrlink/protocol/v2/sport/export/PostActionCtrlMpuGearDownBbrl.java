/*
 * Forwards a time value to PostActionCtrlMpuGearDownBbrlV2 when the protocol helper reports a
 * V2-level protocol; under V1 or any other version nothing is sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlMpuGearDownBbrlV2;

public class PostActionCtrlMpuGearDownBbrl {
    //减速齿轮的控制
    public static void sendOut(int time) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlMpuGearDownBbrlV2.sendOut((time));
        }
    }
}
