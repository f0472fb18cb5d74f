/*
 * Sends the chosen hub-motor speed mode through the V2 sender when the protocol is not V1 and
 * reports V2 level. The enum value is passed as is, so a null reaches the V2 sender unchanged.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSpeedModeHubMotorBbrlV2;

public class PostActionSpeedModeHubMotorBbrl {


    public static void sendOut(SpeedMode speedMode) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSpeedModeHubMotorBbrlV2.sendOut(speedMode);
            }
        }
    }
}
