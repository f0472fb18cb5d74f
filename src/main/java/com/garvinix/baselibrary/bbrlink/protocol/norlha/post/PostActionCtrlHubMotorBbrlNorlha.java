/*
 * Sends the five-byte hub-motor command: power, buzzer and speed from the stored device info, then
 * left and right. sendOut sets left and right. sendOutPower and sendOutSpeed replace one stored
 * byte and fix both sides at 50.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.post;

import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BasePostBbrlNorlha;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionCtrlHubMotorBbrlNorlha extends BasePostBbrlNorlha {
    public static final Cmds CMD = Cmds.CMD_NORLHA_CTRL_HUB_MOTOR;

    public static void sendOut(int left,int right) {
        NorlhaDeviceInfo norlhaDeviceInfo = SportDevice.getInstance().getNorlhaDeviceInfo();

            // Each int is cast to byte, so only its low 8 bits are sent. For example, 300 becomes
            // 44.
            BasePostBbrlNorlha.sendFrames(CMD, copyBytes((byte) norlhaDeviceInfo.getPower(),(byte) norlhaDeviceInfo.getBuzzer(),(byte) norlhaDeviceInfo.getSpeed(),(byte) left,(byte) right));

    }

    public static void sendOutPower(int power) {
        NorlhaDeviceInfo norlhaDeviceInfo = SportDevice.getInstance().getNorlhaDeviceInfo();
        BasePostBbrlNorlha.sendFrames(CMD, copyBytes((byte) power,(byte) norlhaDeviceInfo.getBuzzer(),(byte) norlhaDeviceInfo.getSpeed(),(byte) 50,(byte) 50));

    }

    public static void sendOutSpeed(int speed) {
        NorlhaDeviceInfo norlhaDeviceInfo = SportDevice.getInstance().getNorlhaDeviceInfo();
        BasePostBbrlNorlha.sendFrames(CMD, copyBytes((byte) norlhaDeviceInfo.getPower(),(byte) norlhaDeviceInfo.getBuzzer(),(byte) speed,(byte) 50,(byte) 50));
    }

}
