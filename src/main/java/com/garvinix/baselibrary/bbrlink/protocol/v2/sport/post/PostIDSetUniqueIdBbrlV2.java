package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_ID_SET_UNIQUE_ID
 *
 * 设置设备的唯一ID
 *
 */

public class PostIDSetUniqueIdBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_ID_SET_UNIQUE_ID;


    public static void sendOut(String uniqueId) {
        // One byte per char, the layout RcvIDQueryUniqueIdBbrlV2 reads back; the reply
        // (RcvIDSetUniqueIdBbrlV2) carries no data.
        byte[] id = new byte[uniqueId.length()];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) uniqueId.charAt(i);
        }
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, id);
    }
}
