/*
 * Queries information for one motor, chosen by node address and port, through the V2 sender. The
 * request goes out only on a V2-level link; V1 and any other version return silently.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryInfoMotorBbrlV2;

/**
 * 用途: 查询电机信息
 */
public class PostActionQueryInfoMotorBbrl {
    public static void sendOut(NodeAdd iAdd, MotorPort port) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }

        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // Both the node address and the port go to the V2 sender as given, with no null or
            // range check at this layer.
            PostActionQueryInfoMotorBbrlV2.sendOut(iAdd, port);
        }
    }
}
