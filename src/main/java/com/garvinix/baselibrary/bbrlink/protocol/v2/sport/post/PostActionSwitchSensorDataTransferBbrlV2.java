/*
 * Turns data transfer for one chosen sensor on or off by sending a two-byte payload to the sensor
 * node the caller picks. The P0 constants name the sensor and the P1 constants name the action.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_APPLICATION_SWITCH_SENSOR_DATA_TRANSFER
 *
 * BBR_Sport打开/关闭传感器数据传输
 *
 */

public class PostActionSwitchSensorDataTransferBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SWITCH_SENSOR_DATA_TRANSFER;

    public static final int P0_FOOT_PRESSURE_SENSOR = 1;
    public static final int P0_SWING_ARM_POSITION_SENSOR = 2;
    public static final int P0_MAGNETIC_GUIDE_SENSOR = 3;
    public static final int P0_AUTOMATIC_CHARGING_INFRARED_SENSOR = 4;
    public static final int P0_AUTOMATIC_FOLLOWING_SENSOR = 5;

    public static final int P1_OPEN_TRANSFER = 1;
    public static final int P1_CLOSE_TRANSFER = 2;



    public static void sendOut(SensorNodeAdd node, int p0, int p1) {

        // The payload is p0 then p1, each cut to one byte; p0 = 3 and p1 = 1 send bytes 3, 1,
        // which opens magnetic guide transfer.
        sendFrames(node.getAddress(), CMD, copyBytes((byte) p0, (byte) p1));
    }
}
