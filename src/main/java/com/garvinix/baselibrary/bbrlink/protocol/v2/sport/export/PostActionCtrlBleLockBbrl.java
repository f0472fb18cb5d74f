/*
 * Passes the bleLock value to PostActionCtrlBleLockBbrlV2 under a V2-level protocol; V1 and any
 * other protocol version send nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlBleLockBbrlV2;

public class PostActionCtrlBleLockBbrl {
    public static void sendOut(int bleLock) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlBleLockBbrlV2.sendOut((bleLock));
        }
    }
}
