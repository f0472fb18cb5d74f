/*
 * Passes an integer LED state to the V2 sender when the protocol is not V1 and reports V2 level.
 * The value is not range-checked here, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSwitchLEDBbrlV2;

public class PostActionSwitchLEDBbrl {


    public static void sendOut(int ledState) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSwitchLEDBbrlV2.sendOut(ledState);
            }
        }
    }
}
