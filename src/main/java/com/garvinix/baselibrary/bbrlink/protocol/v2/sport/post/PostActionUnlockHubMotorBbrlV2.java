/*
 * Locks or unlocks the hub motor by sending one mode byte to the MASTER node, where 1 unlocks and
 * 2 locks.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_APPLICATION_UNLOCK_HUB_MOTOR
 *
 * BBR_Sport解锁/锁定轮毂电机
 *
 */

public class PostActionUnlockHubMotorBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_UNLOCK_HUB_MOTOR;
    public static final int P0_MODE_UNLOCKED = 1;
    public static final int P0_MODE_LOCKED = 2;



    public static void sendOut(int mode) {

        // Any int is accepted here and cut to one byte, so 0 or 3 would be sent as given.
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, copyBytes((byte) mode));
    }
}
