/*
 * Recognises the reply to the sensor data-transfer switch by command code. success is a constant
 * true, and getSensorNodeAdd reads the replying node from the base class's static currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionSwitchSensorDataTransferBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_SWITCH_SENSOR_DATA_TRANSFER;

    public static boolean isTargetFrame(FrameV2Body frameV2Body) {
        return BaseRcvBbrlV2.isTargetFrame(frameV2Body, CMD.getCmdCode());
    }
    public static boolean success() {
        return true;
    }

    /**
     * The cast narrows NODEADD to a byte, so only its low eight bits reach SensorNodeAdd.valueOf.
     */
    public static SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.valueOf((byte) currentFrame.NODEADD);
    }
}
