/*
 * Sets the HEAD node's clock with six bytes, in the order year, month, day, hour, minute, second.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_TIME_SET_RTC_TIME
 *
 * 设置RTC时间
 *
 * 年月日 时:分:秒
 *
 */

public class PostTimeSetRTCTimeBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_TIME_SET_RTC_TIME;


    public static void sendOut(int year, int month, int date, int hour, int min, int sec) {
        // Each field keeps only its low 8 bits, so the year must fit in one byte: 24 goes out as
        // 24, but 300 goes out as 44.
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, copyBytes((byte) year, (byte) month, (byte) date, (byte) hour, (byte) min, (byte) sec));
    }
}
