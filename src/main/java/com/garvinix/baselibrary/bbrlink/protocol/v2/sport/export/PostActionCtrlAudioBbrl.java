/*
 * Passes control, mode and txt values unchanged to PostActionCtrlAudioBbrlV2 under a V2-level
 * protocol; V1 and any other protocol version make no call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlAudioBbrlV2;

public class PostActionCtrlAudioBbrl {
    public static void sendOut(int control, int mode, int txt) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlAudioBbrlV2.sendOut((control), (mode), (txt));
        }
    }
}
