/*
 * Contract the presenter uses to read joystick X/Y and push speed, battery and granted-control
 * updates; getContext must be an Activity.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import android.content.Context;

import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;

/**
 * 控制轮毂电机界面
 *
 */
interface CtrlHubMotorView {
    void updateSpeed(int gear, int speed);
    void updateRequestCtrlSuccess();
    void updateBatteryInfo(BatteryInfo batteryInfo);
    Context getContext();
    int getJoyStickX();
    int getJoyStickY();
}
