/*
 * Sends the MPU calibration command with one mode byte, choosing the target address from the
 * detected device version at the time of the call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCalibMPUZeroPosBbrlV2 extends BasePostBbrlV2
{
    public static final Cmds CMD = Cmds.CMD_APPLICATION_CALIB_MPU;

    public static final int P0_MODE_START_CALIB = 0x01;
    public static final int P0_MODE_STOP_CALIB = 0x02;

    public static void sendOut(int valueMode1)
    {
        int address;
        Cmds cmd = CMD;

        // Devices reported as 4K intelligence or Sport Lite address the swing-arm position sensor
        // and MPU node; every other device sends to the MASTER node, so the same mode byte reaches
        // a different node depending on this check.
        if (DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isSportLite()) {
            address = SensorNodeAdd.SWING_ARM_POSITION_SENSOR_AND_MPU_4K.getAddress();
        } else {
            address = NodeAdd.MASTER.getAddress();
        }

        // Expected values are P0_MODE_START_CALIB (1) or P0_MODE_STOP_CALIB (2); the cast keeps
        // only the low 8 bits.
        byte P0 = (byte) valueMode1;
        byte[] P = copyBytes(P0);

        sendFrames(address, cmd, P);
    }
}
