/*
 * Asks the device for its optional accessories through the V2 sender when the link is V2-level. V1
 * links and any other version skip the request silently, so callers cannot tell whether it went
 * out.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryDeviceOptionalAccessoriesBbrlV2;

/**
 * 用途: 查询设备可选配件
 */
public class PostActionQueryDeviceOptionalAccessoriesBbrl {
    public static void sendOut() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQueryDeviceOptionalAccessoriesBbrlV2.sendOut();
        }
    }
}
