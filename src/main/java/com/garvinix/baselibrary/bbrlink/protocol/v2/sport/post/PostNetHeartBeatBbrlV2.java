/*
 * Sends the HEAD node a heartbeat that carries one random byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

import java.util.Random;

/**
 * CMD_NET_HEARTBEAT
 *
 * 网络心跳包，携带一个随机字节
 *
 */

public class PostNetHeartBeatBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_HEARTBEAT;

    private static Random rd = new Random();


    public static void sendOut() {

        // nextInt(255) yields 0 to 254, so the byte is never 0xFF, and values above 127 become
        // negative as Java bytes.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) rd.nextInt(255)));
    }
}
