/*
 * Queries switch information for the requested types through the V2 sender when the link is
 * V2-level. V1 and any other version return silently.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQuerySwitchInfoBbrlV2;

/**
 * 用途: 查询开关信息
 */
public class PostActionQuerySwitchInfoBbrl {


    public static void sendOut(byte[] arrType) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // The type array goes to the V2 sender as the same reference, with no null, length or
            // copy step at this layer.
            PostActionQuerySwitchInfoBbrlV2.sendOut(arrType);
        }
    }
}
