/*
 * Sends the erase-external-flash command to the HEAD node address in one static call. sendOut
 * takes no arguments and builds its payload with copyBytes() called without any bytes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionEraseExternalFlashV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_ERASE_EXTERNAL_FLASH;

    public static void sendOut() {
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes());
    }

}
