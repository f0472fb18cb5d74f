package com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电机状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MotorStatus {
    /**
     * 未知
     */
    int UNKNOWN = 0x00;
    /**
     * 停止
     */
    int STOPPED = 0x01;
    /**
     * 正转
     */
    int FORWARD = 0x02;
    /**
     * 反转
     */
    int REVERSE = 0x03;


}
