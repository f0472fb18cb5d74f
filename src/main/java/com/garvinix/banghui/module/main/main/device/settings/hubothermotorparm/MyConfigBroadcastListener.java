/*
 * Callbacks for the five parameter replies that MyConfigBroadcastReceiver decodes, one callback
 * per command byte. Each callback passes the decoded values in the order they appear in the frame.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

// 定义接口
public interface MyConfigBroadcastListener {
    void joyStickParamInfoReceived(double adLeftValue, double adRightValue, double upperLeftValue);
    void forwardBackSpeedParamInfoReceived(double  topSpeedValue, double  accelerationSpeedValue, double  passtimeBrakValue);
    void maxYawParamInfoReceived(double arg0);
    void lineSpeedParamInfoReceived(double driveWheelRotateSpeedOfForwardAutoMode, double driveWheelRotateSpeedOfForwardMode, double driveWheelRotateSpeedOfBackMode, double driveWheelRotateSpeedOfSlowMode);
    void turnPlanSpeedInfoReceived(double turn_half_screen_width, double turn_plan_speed, double filter_num);
}
