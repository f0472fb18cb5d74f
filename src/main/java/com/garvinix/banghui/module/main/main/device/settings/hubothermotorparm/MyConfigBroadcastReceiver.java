/*
 * Turns byte-array broadcasts from the device into listener callbacks. onReceive reads the array
 * extra and accepts only frames of at least five bytes whose second byte is 1. It then picks the
 * callback by the third byte and decodes each value from a byte pair, starting at index 5, with
 * decodeFixedPoint. Frames too short for their command, or carrying any other command, are dropped
 * without a callback.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class MyConfigBroadcastReceiver extends BroadcastReceiver {

    // 定义接口对象
    private MyConfigBroadcastListener listener;

    // 构造函数，传入监听器，设置接口对象
    public MyConfigBroadcastReceiver(MyConfigBroadcastListener listener) {
        this.listener = listener;
    }

    /**
     * Reads an unsigned 16-bit little-endian value and divides it by 256, which leaves eight
     * fractional bits. For example, low 0x80 and high 0x02 give 0x0280 = 640, and 640 / 256 = 2.5.
     * Results range from 0 to 65535/256, about 255.996.
     */
    float decodeFixedPoint(byte desLowVal, byte desHighVal) {
        int high = Integer.parseInt(Integer.toHexString(desHighVal & 0xFF), 16) << 8;
        int low = Integer.parseInt(Integer.toHexString(desLowVal & 0xFF), 16);
        int desMeterPos1 = high | low;
        return (float) desMeterPos1 / 256;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle mBundle = intent.getExtras();
        // A broadcast without extras is ignored.
        if (mBundle == null) {
            return;
        }
        byte[] bytesData = mBundle.getByteArray("action.extra.BYTEARRAY");
        if (bytesData != null && bytesData.length >= 5) {
            byte device_id = bytesData[0];
            byte rs1 = bytesData[1];
            // The comparisons below cast their constants to byte because Java bytes are signed:
            // 0xcb as an int is 203, while the byte holds -53.
            byte m_bRecvCmd = (byte) (bytesData[2] & 0xff);
            if (rs1 == 0x01) {
                // Each branch checks the length its byte pairs need: three pairs at 5..10 need 11
                // bytes, one pair needs 7 and four pairs need 13.
                if (m_bRecvCmd == (byte) 0xcb && bytesData.length >= 11) {
                    double adLeftVal_param120 = decodeFixedPoint(bytesData[5], bytesData[6]);
                    double adRightVa_param121 = decodeFixedPoint(bytesData[7], bytesData[8]);
                    double upperLeft_param122 = decodeFixedPoint(bytesData[9], bytesData[10]);
                    // With no listener, the decoded values are discarded.
                    if (listener != null) {
                        listener.joyStickParamInfoReceived(adLeftVal_param120, adRightVa_param121, upperLeft_param122);
                    }
                } else if (m_bRecvCmd == (byte) 0xce && bytesData.length >= 11) {
                    // 收回调
                    double topSpeedValue = decodeFixedPoint(bytesData[5], bytesData[6]);
                    double accelerationSpeedValue = decodeFixedPoint(bytesData[7], bytesData[8]);
                    double passtimeBrakValue = decodeFixedPoint(bytesData[9], bytesData[10]);
                    // Only this command is scaled: with speedUnit 1, each of the three values is
                    // multiplied by 0.62 before the callback, so 10.0 becomes 6.2.
                    if (SportDevice.getInstance().speedUnit == 1) {
                        topSpeedValue = topSpeedValue * 0.62;
                    }
                    if (SportDevice.getInstance().speedUnit == 1) {
                        accelerationSpeedValue = accelerationSpeedValue * 0.62;
                    }
                    if (SportDevice.getInstance().speedUnit == 1) {
                        passtimeBrakValue = passtimeBrakValue * 0.62;
                    }
                    if (listener != null) {
                        listener.forwardBackSpeedParamInfoReceived(topSpeedValue, accelerationSpeedValue, passtimeBrakValue);
                    }
                } else if (m_bRecvCmd == (byte) 0xcf && bytesData.length >= 7) {
                    double gucMach = decodeFixedPoint(bytesData[5], bytesData[6]);
                    if (listener != null) {
                        listener.maxYawParamInfoReceived(gucMach);
                    }
                } else if (m_bRecvCmd == (byte) 0xd0 && bytesData.length >= 13) {
                    // 收回调
                    double driveWheelRotateSpeedOfForwardAutoMode = decodeFixedPoint(bytesData[5], bytesData[6]);
                    double driveWheelRotateSpeedOfForwardMode = decodeFixedPoint(bytesData[7], bytesData[8]);
                    double driveWheelRotateSpeedOfBackMode = decodeFixedPoint(bytesData[9], bytesData[10]);
                    double driveWheelRotateSpeedOfSlowMode = decodeFixedPoint(bytesData[11], bytesData[12]);
                    if (listener != null) {
                        listener.lineSpeedParamInfoReceived(driveWheelRotateSpeedOfForwardAutoMode, driveWheelRotateSpeedOfForwardMode, driveWheelRotateSpeedOfBackMode, driveWheelRotateSpeedOfSlowMode);
                    }
                } else if (m_bRecvCmd == (byte) 0xd1 && bytesData.length >= 11) {
                    // 收回调
                    double turn_half_screen_width = decodeFixedPoint(bytesData[5], bytesData[6]);
                    double turn_plan_speed = decodeFixedPoint(bytesData[7], bytesData[8]);
                    double filter_num = decodeFixedPoint(bytesData[9], bytesData[10]);
                    if (listener != null) {
                        listener.turnPlanSpeedInfoReceived(turn_half_screen_width, turn_plan_speed, filter_num);
                    }
                }
            }
        }
    }
}
