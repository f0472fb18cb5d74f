/*
 * Hands the same selected-accessory list reference to
 * PostActionDeviceOptionalAccessoriesSettingBbrlV2 under a V2-level protocol, with no null or
 * empty check here; V1 and any other protocol version send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionDeviceOptionalAccessoriesSettingBbrlV2;

import java.util.List;

public class PostActionDeviceOptionalAccessoriesSettingBbrl {
    public static void sendOut(List<Integer> selectList) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionDeviceOptionalAccessoriesSettingBbrlV2.sendOut(selectList);
        }
    }
}
