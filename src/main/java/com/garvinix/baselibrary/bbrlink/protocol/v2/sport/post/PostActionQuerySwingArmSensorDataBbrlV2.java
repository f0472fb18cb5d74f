/*
 * Sends CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA to whichever node the caller passes, with the
 * payload copyBytes builds from no arguments. The node must be non-null, because getAddress is
 * called on it.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQuerySwingArmSensorDataBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA;


    public static void sendOut(NodeAdd nodeAdd) {
        byte[] bytes = BasePostBbrlV2.copyBytes();
        sendFrames(nodeAdd.getAddress(), CMD, bytes);
    }

}
