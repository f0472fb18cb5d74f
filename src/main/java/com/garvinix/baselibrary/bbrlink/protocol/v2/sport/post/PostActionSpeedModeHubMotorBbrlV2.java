/*
 * Sends the value from SpeedMode.getMode as the single argument of
 * CMD_APPLICATION_SPEED_MODE_HUB_MOTOR to the MASTER node.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionSpeedModeHubMotorBbrlV2 extends BasePostBbrlV2 {

    /**
     * Two numbering schemes share this one byte: high/low speed uses 1 and 2, and gears use 0 to
     * 4. They overlap, since P0_MODE_HIGH_SPEED and P0_MODE_GEAR_2 are both 1, so the byte alone
     * does not say which scheme it belongs to.
     */
    public static final int P0_MODE_HIGH_SPEED = 1;
    public static final int P0_MODE_LOW_SPEED = 2;
    public static final int P0_MODE_GEAR_1 = 0;
    public static final int P0_MODE_GEAR_2 = 1;
    public static final int P0_MODE_GEAR_3 = 2;
    public static final int P0_MODE_GEAR_4 = 3;
    public static final int P0_MODE_GEAR_5 = 4;

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SPEED_MODE_HUB_MOTOR;

    public static void sendOut(SpeedMode speedMode) {
        byte[] bytes = BasePostBbrlV2.copyBytes(speedMode.getMode());
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, bytes);
    }
}
