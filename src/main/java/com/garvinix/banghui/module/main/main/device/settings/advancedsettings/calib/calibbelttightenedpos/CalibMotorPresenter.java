/*
 * Actions the calibration screen asks of its presenter: set and query the target motor, then
 * start, confirm or abort calibration.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

/**
 * 接口功能：连接View和Model
 */
interface CalibMotorPresenter {
    /**
     *  启动传感器数据传输
     */
    void handleSwitchSensorDataTransfer(int sensorType, int type);


    void handleStartCalib();

    void handleCalib();

    void handleAbortCalib();

    void handleSetTargetMotor(int targetMotorId);
    void handleQueryTargetMotorParm();
}
