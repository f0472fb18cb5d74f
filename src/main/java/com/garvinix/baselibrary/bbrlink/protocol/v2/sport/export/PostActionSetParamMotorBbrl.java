/*
 * Routes a motor parameter write, addressed by node and port, to the V2 sender when the protocol
 * is not V1 and reports V2 level. The node, port and map are forwarded exactly as given, and none
 * is checked here.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionSetParamMotorBbrlV2;

import java.util.Map;

public class PostActionSetParamMotorBbrl {


    /**
     * Under any protocol that fails either version check, the arguments are dropped without a log
     * or an error.
     */
    public static void sendOut(NodeAdd nodeAdd, MotorPort motorPort, Map<Integer, Object> map) {
        if (!ProtocolVersionHelper.getInstance().isV1Protocol()) {
            if(ProtocolVersionHelper.getInstance().isV2LevelProtocol()){
                PostActionSetParamMotorBbrlV2.sendOut(nodeAdd,motorPort,map);
            }
        }
    }
}
