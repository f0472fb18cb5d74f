/*
 * Forwards the standby condition to PostActionCtrlStandbyBbrlV2 when ProtocolVersionHelper reports
 * a V2-level protocol; under V1 or any other version nothing is sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlStandbyBbrlV2;

public class PostActionCtrStandbyBbrl {
    public static void sendOut(int condition) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlStandbyBbrlV2.sendOut((condition));
        }
    }
}
