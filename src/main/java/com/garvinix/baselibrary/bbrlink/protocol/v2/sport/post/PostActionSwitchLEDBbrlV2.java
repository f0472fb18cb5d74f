/*
 * Sends the LED on/off command to the MASTER node with one state byte, where 1 means open and 2
 * means close, so 0 is neither.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_APPLICATION_SWITCH_LED
 *
 * BBR_Sport打开/关闭LED灯
 *
 */

public class PostActionSwitchLEDBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SWITCH_LED;
    public static final int P0_STATE_OPEN = 1;
    public static final int P0_STATE_CLOSE = 2;



    public static void sendOut(int state) {

        // The state is narrowed to one byte before sending.
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, copyBytes((byte) state));
    }
}
