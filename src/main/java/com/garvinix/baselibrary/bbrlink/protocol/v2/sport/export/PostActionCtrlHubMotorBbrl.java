/*
 * Picks the hub motor sender by protocol: a V2-level protocol gets node, rotate and timing, while
 * the Norlha sender gets only rotate and timing. The checks run V1, V2-level, then Norlha, so
 * Norlha applies only when neither earlier check matches; V1 sends nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.post.PostActionCtrlHubMotorBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlHubMotorBbrlV2;

public class PostActionCtrlHubMotorBbrl {
    public static void sendOut(NodeAdd nodeAdd, int rotate, int timing) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            PostActionCtrlHubMotorBbrlV2.sendOut(nodeAdd, rotate, timing);
        } else if (ProtocolVersionHelper.getInstance().isNorlhaProtocol()) {
            PostActionCtrlHubMotorBbrlNorlha.sendOut(rotate, timing);
        }
    }
}
