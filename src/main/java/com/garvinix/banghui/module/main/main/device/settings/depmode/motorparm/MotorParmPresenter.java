/*
 * Presenter actions the motor screen calls: query a motor, or stop listening.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

interface MotorParmPresenter {
    void handleDestoryTasks();
    void handleQueryDefaultMotor();
    void handleQueryTargetMotor(int id);
}
