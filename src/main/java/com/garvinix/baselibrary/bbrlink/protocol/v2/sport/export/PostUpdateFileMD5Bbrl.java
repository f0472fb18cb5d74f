/*
 * Forwards a node address and a byte array named packageLength to the V2 MD5 sender under a
 * non-V1, V2-level protocol. Neither value is checked here, and other protocols send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostUpdateFileMD5BbrlV2;

public class PostUpdateFileMD5Bbrl {


    public static void sendOut(NodeAdd nodeAdd, byte[] packageLength) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostUpdateFileMD5BbrlV2.sendOut(nodeAdd, packageLength);
            }
        }
    }
}
