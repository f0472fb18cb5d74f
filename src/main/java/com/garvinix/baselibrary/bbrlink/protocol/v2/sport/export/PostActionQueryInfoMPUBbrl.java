/*
 * Queries MPU information through the V2 sender when the link is V2-level. A V1 link, or any other
 * version, returns without sending and without telling the caller.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryInfoMPUBbrlV2;

/**
 * 用途: 查询MPU信息
 */
public class PostActionQueryInfoMPUBbrl {
    public static void sendOut() {

         if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }

        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQueryInfoMPUBbrlV2.sendOut();
        }
    }
}
