/*
 * Opens an upgrade on the chosen node by announcing the file size in bytes as a four-byte payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

/**
 * CMD_UPDATE_REQUEST   请求升级
 *
 * D0-3 为请求升级包大小 单位是字节
 *
 */

public class PostUpdateRequestBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_UPDATE_REQUEST;


    public static void sendOut(NodeAdd nodeAdd, int fileSize) {
        // MathUtil.getBytesOfUInt32 turns the size into the bytes D0 to D3, and those bytes are
        // the whole payload.
        byte[] size = MathUtil.getBytesOfUInt32(fileSize);

        sendFrames(nodeAdd.getAddress(), CMD, copyBytes(size));
    }
}
