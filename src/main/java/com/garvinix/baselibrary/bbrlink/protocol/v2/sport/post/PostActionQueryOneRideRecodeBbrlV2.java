/*
 * Sends a request for one ride record to the HEAD node, packing the four-byte record id after two
 * fixed leading bytes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.LogUtil;

public class PostActionQueryOneRideRecodeBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_REPORT_FAULT;

    public static void sendOut(Integer recordId) {

        // A null recordId throws NullPointerException here, before any frame is sent.
        LogUtil.logIDebug("recordId:" + recordId.intValue());
        // Bytes are taken low first, so 0x01020304 gives id1 to id4 as 0x04, 0x03, 0x02 and 0x01.
        // The logs print them signed, so a byte of 200 shows as -56.
        byte id1 = (byte) ((recordId >> 0) & 0xFF);
        LogUtil.logIDebug("recordId:" + id1);
        byte id2 = (byte) ((recordId >> 8) & 0xFF);
        LogUtil.logIDebug("recordId:" + id2);
        byte id3 = (byte) ((recordId >> 16) & 0xFF);
        LogUtil.logIDebug("recordId:" + id3);
        byte id4 = (byte) ((recordId >> 24) & 0xFF);
        LogUtil.logIDebug("recordId:" + id4);

        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte)0X13,(byte)0X02,id1,id2,id3,id4));
    }

}
