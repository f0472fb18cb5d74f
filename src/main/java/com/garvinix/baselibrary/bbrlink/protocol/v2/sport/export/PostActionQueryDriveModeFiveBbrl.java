/*
 * Requests drive mode 5 data through the V2 sender, passing iSpeed and iStartSpeed on unchanged.
 * It does this only on a V2-level link; on V1 or any other version it returns silently.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryDriveModeFiveV2;

/**
 * 用途: 驾驶模式相关 查询驾驶模式 5 数据
 */
public class PostActionQueryDriveModeFiveBbrl {
    public static void sendOut(int iSpeed, int iStartSpeed) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }

        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // No range check on either speed happens here; the values reach the V2 sender as
            // given.
            PostActionQueryDriveModeFiveV2.sendOut(iSpeed, iStartSpeed);
        }
    }
}
