/*
 * Sends the upgrade MD5 check command to the chosen node, with the caller's digest bytes as the
 * whole payload.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_UPDATE_CHECK_FILE_MD5
 *
 * 升级MD5校验
 *
 */

public class PostUpdateFileMD5BbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_UPDATE_CHECK_FILE_MD5;


    public static void sendOut(NodeAdd nodeAdd, byte[] md5) {

        // The payload length is not fixed here; it is as long as the array given.
        sendFrames(nodeAdd.getAddress(), CMD, copyBytes(md5));
    }
}
