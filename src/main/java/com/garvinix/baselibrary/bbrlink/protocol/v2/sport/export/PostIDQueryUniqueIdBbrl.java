/*
 * Sends a unique-id query, which takes no arguments, only on V2S1 and above. Plain V2 is checked
 * first and takes an empty branch, and V1 is skipped, so neither of them sends.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostIDQueryUniqueIdBbrlV2;
import com.garvinix.baselibrary.bbrutil.LogUtil;

public class PostIDQueryUniqueIdBbrl {


    public static void sendOut() {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2Protocol()){
               // nothing is sent on plain V2
            }else if(ProtocolVersionHelper.getInstance().isAboveV2S1Protocol()){
                // The debug line is written only on the branch that actually sends.
                LogUtil.logIDebug("发送：v2s1");
                PostIDQueryUniqueIdBbrlV2.sendOut();
            }
        }
    }
}
