/*
 * Queries the language state from the HEAD node, or sets it through a separate command,
 * CMD_APPLICATION_CTRL_LANGUAGE. That command's one-byte payload is built directly rather than
 * through copyBytes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryStateLanguageBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_STATE_LANGUAGE;

    public static void sendOut() {
        byte[] bytes = BasePostBbrlV2.copyBytes();
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

    /**
     * The int is narrowed to its low byte, so codes above 255 wrap; for example, 257 is sent as 1.
     */
    public static void sendOutLanguage(int language) {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) language;
        sendFrames(NodeAdd.HEAD.getAddress(), Cmds.CMD_APPLICATION_CTRL_LANGUAGE, bytes);
    }
}
