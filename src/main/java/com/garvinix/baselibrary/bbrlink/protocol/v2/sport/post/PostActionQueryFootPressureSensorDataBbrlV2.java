/*
 * Sends the foot-pressure sensor data query to whichever NodeAdd the caller passes, rather than a
 * fixed node. A null moduleAddress throws NullPointerException at getAddress() before anything is
 * sent.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryFootPressureSensorDataBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_FOOT_PRESSURE_SENSOR_DATA;

    public static void sendOut(NodeAdd moduleAddress) {
        sendFrames(moduleAddress.getAddress(), CMD, copyBytes());
    }

}
