/*
 * Switches the device link off or on in the current protocol's format. V1 uses its switch and
 * wakeup messages, while V2 level uses one turn-on/off message with a numeric argument. Other
 * protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostSwitchBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostWakeupBbrlV1;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostNetTurnOnOffBbrlV2;

public class PostNetTurnOnOffBbrl {


    public static void sendOutTurnOff() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            // Under V1, turning off goes through the switch message with the fixed arguments 1, 0,
            // 0 rather than through a dedicated off call.
            PostSwitchBbrlV1.sendOut(1, 0, 0);
        }else if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
            // sendOutTurnOff passes 2 and sendOutTurnOn passes 1 to the same V2 method.
            PostNetTurnOnOffBbrlV2.sendOut(2);
        }
    }
    public static void sendOutTurnOn() {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostWakeupBbrlV1.sendOut();
        }else if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
            PostNetTurnOnOffBbrlV2.sendOut(1);
        }
    }
}
