/*
 * Sends the foot-pressure zero-position calibration command to whichever sensor node the caller
 * passes, with one mode byte expected to be one of the P0_MODE constants: start, start weight
 * calibration, or stop.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCalibFootPressureZeroPosBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_FOOT_PRESSURE_ZERO_POS;

    public static final int P0_MODE_START_CALIB = 0x01;
    public static final int P0_MODE_START_WEIGHT_CALIB = 0x02;
    public static final int P0_MODE_STOP_CALIB = 0x03;

    public static void sendOut(SensorNodeAdd nodeAdd, int calibMode)
    {
        // The address comes from the caller's SensorNodeAdd rather than a fixed node, so a null
        // nodeAdd throws a NullPointerException here before anything is sent.
        int address = nodeAdd.getAddress();
        Cmds cmd = CMD;
        byte P0 = (byte) calibMode;
        byte[] P = copyBytes(P0);

        sendFrames(address, cmd, P);
    }
}
