/*
 * Sends the query for the footplate-motor calibration parameters through the V2 sender, but only
 * when the helper reports a V2-level link. On V1, or on a version that is neither, the call
 * returns without sending and reports nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryCalibParamFakeFootplateMotorBbrlV2;

/**
 * 用途: 查询遥控器踏板电机标定参数
 */
public class PostActionQueryCalibParamFakeFootplateMotorBbrl {
    public static void sendOut() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionQueryCalibParamFakeFootplateMotorBbrlV2.sendOut();
        }
    }
}
