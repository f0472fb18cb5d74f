/*
 * Forwards an integer id and a byte array to the V2 common-mode sender under a non-V1, V2-level
 * protocol. Neither value is checked here, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSettingOtherDriveCommonModeBbrlV2;

public class PostActionSettingOtherDriveCommonModeBbrl {


    public static void sendOut(int boolId,byte[] isOn) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSettingOtherDriveCommonModeBbrlV2.sendOut(boolId,isOn);
            }
        }
    }
}
