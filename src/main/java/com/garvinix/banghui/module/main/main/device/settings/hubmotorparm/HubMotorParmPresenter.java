/*
 * Operations the hub-motor settings screen asks of its presenter: querying parameters and battery
 * capacity, setting individual motor parameters, factory reset, and releasing tasks. The setters
 * and factory reset return a boolean, except the speed-compensation-level setter; that one returns
 * nothing, like the queries and the release method.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

interface HubMotorParmPresenter {

    /**
     * 查询轮毂电机参数
     */
    void handleQueryParm();

    /**
     * 设置轮毂电机最高速度
     */
    boolean handleSetMaxSpeed(int max);

    /**
     * 设置轮毂电机转弯时的最高转速
     */
    boolean handleSetTurnSpeed(int max);

    /**
     * 设置轮毂电机的加速强度
     */
    boolean handleSetAcce(int sudden);

    /**
     * 设置轮毂电机的减速强度
     */
    boolean handleSetDece(int speed);

    /**
     * 设置轮毂电机档位的速度
     */
    boolean handleSetSpeedGear(int gear);

    /**
     * 恢复出厂设置，将轮毂电机的参数恢复为出厂设置
     */
    boolean handleResumeFactory();

    /**
     * 设置轮毂电机速度补偿等级
     */
    void handleSetSpeedComp(int level);

    /**
     * 主动查询电量,返回速度补偿参数
     */
    void handleQueryBatteryCapacity(boolean active);

    /**
     * 设置模式开关
     */
    boolean handleSetDirectCompMode(int mode);

    /**
     * 设置方向补偿
     */
    boolean handleSetDirectComp(int comp);

    /**
     * 释放方法
     */
    void handleDestoryTasks();
}
