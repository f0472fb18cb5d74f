/*
 * Sends the update package bytes for a node through the V2 sender when the protocol is not V1 and
 * reports V2 level. The array is passed as given, and other protocols drop it.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostUpdatePackageDataBbrlV2;

public class PostUpdatePackageDataBbrl {


    public static void sendOut(NodeAdd nodeAdd, byte[] packageData) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostUpdatePackageDataBbrlV2.sendOut(nodeAdd, packageData);
            }
        }
    }
}
