/*
 * Callback the joystick loop calls once per cycle to send one move.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

interface OnCtrlHubMotorListener {
    void onCtrlHubMotor();
}
