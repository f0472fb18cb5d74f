/*
 * Sends the V2 delete-connection message, which takes no arguments, when the protocol is not V1
 * and reports V2 level. Otherwise the call does nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostNetDeleteConnectionBbrlV2;

public class PostNetDeleteConnectionBbrl {


    public static void sendOut() {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostNetDeleteConnectionBbrlV2.sendOut();
            }
        }
    }
}
