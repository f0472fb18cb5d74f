/*
 * Switches the Golden function on the HEAD node. Turning it on sends the main command, pauses,
 * then sends a follow-up command; turning it off sends the main command alone.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_APPLICATION_SWITCH_GOLDEN
 * 开启/关闭Golden功能，开启时随后再发送CMD_APPLICATION_SWITCH_GOLDEN_NEXT
 *
 */

public class PostActionSwitchGoldenBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SWITCH_GOLDEN;
    public static final Cmds CMDNext = Cmds.CMD_APPLICATION_SWITCH_GOLDEN_NEXT;

    public static void sendOut(int mode) {
        // Only mode 1 means on; any other value, 0 or 2 alike, takes the off branch.
        if (mode == 1){
            sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) 34, (byte) 0x8c, (byte) 35, (byte) 0x00));

            try {
                // Blocks the caller for about 200 ms between the two frames; if interrupted, the
                // stack trace is printed and the follow-up frame is still sent.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendFrames(NodeAdd.HEAD.getAddress(), CMDNext, copyBytes((byte) 11, (byte) 0, (byte) 1, (byte) 32, (byte) 1));
        }else{
            sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) 34, (byte) 0x8c, (byte) 3, (byte) 0x00));
        }
    }
}
