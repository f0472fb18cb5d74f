package com.garvinix.banghui.module.main.main.passivesquat;

/**
 * UI side of the passive squat screen. The presenter calls these from its handlers and callbacks.
 * updateCurrentCount also arrives with an unchanged count whenever the target angle and count are
 * set.
 */
interface PassiveSquatView {
    /**
     * 当蓝牙连接断开时，更新ui
     */
    void updateWhenBleDisconn();
    /**
     * 当手柄控制电机时，更新ui
     */
    void updateWhenIsCtrlingOnDevice();
    /**
     * 当手柄关机时
     */
    void updateWhenDeviceIsTurnOff();
    /**
     * 当更新显示的角度时
     * @param currentAngle 当前角度值
     * @param currentAngleRatio 当前角度值占总可变化范围的比率
     */
    void updateCurrentAngle(int currentAngle,float currentAngleRatio);
    /**
     * 当更新当前已完成次数时
     */
    void updateCurrentCount(int currentCount,int targetCount);
    /**
     * 当更新训练结束时
     */
    void updateTrainFinished();
    /**
     * 当更新退出界面时
     */
    void updateExit(boolean isExit);
    /**
     * 当更新暂停时
     */
    void updatePause(boolean isPause);
    /**
     * 当更新为运动向下时
     */
    void updateMoveDown();
    /**
     * 当更新为运动向上时
     */
    void updateMoveUp();
    /**
     * 当更新电机运动状态时
     * @param status 电机状态
     */
    void updateMotorCtrl(int status);
    /**
     * 当更新电机请求控制时
     * @param isRequested 如果已经有了返回true,如果被拒绝了返回false
     */
    void updateRequestCtrlSwingArmMotor(boolean isRequested);

    /**
     * 当准备去到初始位置准备时
     */
    void updateWhenPrepareToGotoStartingPosition();
}
