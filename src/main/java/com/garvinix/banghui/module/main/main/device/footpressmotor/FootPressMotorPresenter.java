/*
 * Declares the actions the foot-pressure motor page can ask of its presenter. They cover teardown,
 * the footplate-motor accessory check, selecting and querying the fake footplate motor, and
 * running it forward, in reverse, to a position or stopping it. They also cover left and right
 * foot-pressure calibration on paired sensors by node address, and switching a sensor's
 * data-transfer field.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

interface FootPressMotorPresenter {

    // 页面销毁操作
    void handleDestroyTasks();

    // 是否有脚踏马达
    boolean handleHasFootplateMotor();

    // 定位到某点
    void handleMotorRunByPosition(int segLength, int speed, boolean isReciprocating);

    // 顺时针运动
    void handleMotorRunFwd();

    // 逆时针运动
    void handleMotorRunRev();

    // 电机停止
    void handleMotorStop();

    // 查询该电机参数
    void handleQueryTargetMotorParm();

    // 选择脚踏电机
    void handleSelectFakeFootplateMotor();

    // 开始左脚压标定
    void handleStartLeftCalibFootPressure(int nodeAdd);

    // 开始左重量脚压标定
    void handleStartLeftCalibWeightFootPressure(int nodeAdd);

    // 开始右脚压标定
    void handleStartRightCalibFootPressure(int nodeAdd);

    // 开始右重量脚压标定
    void handleStartRightCalibWeightFootPressure(int nodeAdd);

    // 停止左脚压标定
    void handleStopLeftCalibFootPressure(int nodeAdd);

    // 停止右脚压标定
    void handleStopRightCalibFootPressure(int nodeAdd);

    // 切换传感器数据传输类型
    void handleSwitchSensorDataTransfer(int nodeAdd, int field);
}
