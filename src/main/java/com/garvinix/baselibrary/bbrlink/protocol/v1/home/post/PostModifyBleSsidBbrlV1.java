/*
 * Sends the 0xE4 frame that renames the BLE SSID as a fixed 14-byte field built from the string's
 * character codes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 修改蓝牙SSID
 */

public class PostModifyBleSsidBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xE4;
    public static final int LENS = 15;
    public static final int FRAME_LENS = 20;

    // String to fixed 14-byte ASCII array
    public static void sendOut(String newSsid) {
        // Java zero-fills new arrays, so "AB" fills two slots and leaves twelve zero bytes.
        byte[] bit14asciiSsid = new byte[14];
        int[] asciiSsid = StringUtil.string2ASCII(newSsid);
        // A name longer than 14 codes is cut, not rejected.
        for (int i = 0; i < asciiSsid.length && i < bit14asciiSsid.length; i++) {
            bit14asciiSsid[i] = (byte) asciiSsid[i];
        }

        LogUtil.logIDebug("newSsid:" + newSsid);
        LogUtil.logIDebug("bit14asciiSsid:" + bit14asciiSsid);
        LogUtil.logIDebug("asciiSsid:" + asciiSsid);

        byte[] content = copyBytes(bit14asciiSsid);
        sendFrame(CMD, content);
    }
}
