/*
 * Sends the cruise on/off command to the HEAD node as a single payload byte taken from the
 * caller's mode.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_APPLICATION_SWITCH_CRUISE
 *
 * BBR_Sport开启/关闭巡航功能
 */

public class PostActionSwitchCruiseBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SWITCH_CRUISE;
    public static final int P0_MODE_CRUISE_CLOSE = 0;
    public static final int P0_MODE_CRUISE_OPEN = 1;



    public static void sendOut(int mode) {

        // The cast keeps only the low 8 bits, so 256 would go out as 0, the close value.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) mode));
    }
}
