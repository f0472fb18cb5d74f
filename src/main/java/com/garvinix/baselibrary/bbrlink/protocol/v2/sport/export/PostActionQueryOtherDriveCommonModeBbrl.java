/*
 * Queries the common drive mode for the given address through the V2 sender when the link is
 * V2-level. V1 and any other version return silently, and the address is passed on unchanged
 * without any check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryOtherDriveCommonModeBbrlV2;

/**
 * 用途: 查询 通用驾驶模式
 */
public class PostActionQueryOtherDriveCommonModeBbrl {
    public static void sendOut(int iAddr) {

        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQueryOtherDriveCommonModeBbrlV2.sendOut(iAddr);
        }
    }
}
