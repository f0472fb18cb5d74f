/*
 * Forwards the integer isOn value to the V2 hub-motor unlock sender under a non-V1, V2-level
 * protocol. The value is not checked here, and otherwise nothing is sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionUnlockHubMotorBbrlV2;

public class PostActionUnlockHubMotorBbrl {


    public static void sendOut(int isOn) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionUnlockHubMotorBbrlV2.sendOut(isOn);
            }
        }
    }
}
