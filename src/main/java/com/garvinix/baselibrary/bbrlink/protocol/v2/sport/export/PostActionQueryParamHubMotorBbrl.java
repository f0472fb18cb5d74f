/*
 * Queries the detailed hub-motor parameters through the V2 sender when the link is V2-level. A V1
 * link, or any other version, returns without sending, so callers get no indication either way.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryParamHubMotorBbrlV2;

/**
 * 用途: 查询中轴电机详细参数
 */
public class PostActionQueryParamHubMotorBbrl {
    public static void sendOut() {


         if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }

        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQueryParamHubMotorBbrlV2.sendOut();
        }
    }
}
