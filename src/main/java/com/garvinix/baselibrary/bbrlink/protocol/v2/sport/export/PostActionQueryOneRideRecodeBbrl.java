/*
 * Requests one ride record by number through the V2 sender, but only on a V2-level link. On V1 or
 * any other version it returns silently.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryOneRideRecodeBbrlV2;

/**
 * 用途: 查询指定骑行记录
 */
public class PostActionQueryOneRideRecodeBbrl {
    public static void sendOut(Integer iNo) {

        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }

        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // The boxed record number is handed on as-is; no null check happens here.
            PostActionQueryOneRideRecodeBbrlV2.sendOut(iNo);
        }

    }
}
