/*
 * Sends a fixed three-byte payload under CMD_NORLHA_SET_CONNECTION. Its last byte, 0x29, equals
 * 0x26 + 0x03.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.post;

import com.garvinix.baselibrary.bbrlink.protocol.norlha.BasePostBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostNetGetInfoBbrlNorlha extends BasePostBbrlNorlha{
    public static final Cmds CMD = Cmds.CMD_NORLHA_SET_CONNECTION;

    public static void sendOut() {
        BasePostBbrlNorlha.sendFrames(CMD, copyBytes((byte)0x26,(byte)0x03,(byte)0x29));

    }
}
