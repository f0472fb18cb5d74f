package com.garvinix.banghui.module.main.main.passivesquat;

/**
 * Actions the activity calls. It sends handleSetAngleAndCount before
 * handleRequestCtrlSwingArmMotor, and on a confirmed exit it calls handleStopMotor before
 * handleWhenDestroy.
 */
interface PassiveSquatPresenter {
    /**
     * 请求控制摆臂机电机
     */
    void handleRequestCtrlSwingArmMotor();

    /**
     * 销毁时的处理
     */
    void handleWhenDestroy();

    /**
     * 设置最小角度、目标角度与目标次数
     * @param minAngle 最小角度
     * @param targetAngle 目标角度
     * @param targetCount 目标次数
     */
    void handleSetAngleAndCount(int minAngle, int targetAngle, int targetCount);

    /**
     * 控制摆臂机向下
     */
    void handleCtrlSwingArmDown();

    /**
     * 控制摆臂机向上
     */
    void handleCtrlSwingArmUp();

    /**
     * 暂停训练
     */
    void handlePause();

    /**
     * 恢复训练
     */
    void handleResume();

    /**
     * 结束训练
     */
    void handleFinish();

    /**
     * 停止电机
     */
    void handleStopMotor();
}
