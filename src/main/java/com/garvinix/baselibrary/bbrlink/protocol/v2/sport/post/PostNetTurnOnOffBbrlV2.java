/*
 * Asks the HEAD node to enable or disable network message sending, passing one mode byte where 1
 * turns it on and 2 turns it off.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_NET_TURN_ON_OR_OFF
 *
 * 请求启动或禁用网络发送消息权
 *
 */

public class PostNetTurnOnOffBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_NET_TURN_ON_OR_OFF;

    public static final int P0_MODE_TURN_ON = 1;
    public static final int P0_MODE_TURN_OFF = 2;


    public static void sendOut(int OnOFF) {

        // Other values are sent as given, cut to one byte.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) OnOFF));
    }
}
