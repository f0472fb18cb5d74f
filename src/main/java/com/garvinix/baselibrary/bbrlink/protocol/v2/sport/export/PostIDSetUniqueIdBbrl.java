/*
 * Passes a unique-id string to the V2 sender only on V2S1 and above. Plain V2 is matched first by
 * an empty branch and V1 is skipped, so on those protocols the string is dropped. The string is
 * not checked here.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostIDSetUniqueIdBbrlV2;

public class PostIDSetUniqueIdBbrl {

    /**
     *
     * @param uniqueID
     *  uniqueId  字符串的唯一标志
     */
    public static void sendOut(String uniqueID) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2Protocol()){
               // nothing is sent on plain V2
            }else if(ProtocolVersionHelper.getInstance().isAboveV2S1Protocol()){
                PostIDSetUniqueIdBbrlV2.sendOut(uniqueID);
            }
        }
    }
}
