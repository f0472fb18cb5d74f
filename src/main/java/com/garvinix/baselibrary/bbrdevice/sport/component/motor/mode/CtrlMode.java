/*
 * Int codes for motor control commands, checked only in source because the retention is SOURCE.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电机的控制模式
 * 1．电机正转
 * 2．电机反转
 * 3．电机停止
 * 4.按位置指定
 * 5.两段模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CtrlMode {
    int FORWARD = 0x01;
    int REVERSE = 0x02;
    int STOP = 0x03;
    /**
     * 按位置指定模式,
     */
    int BY_POSITION = 0x04;

    /**
     * These reuse 0x02, 0x01 and 0x03 from REVERSE, FORWARD and STOP, so what such a value means
     * depends on the command that carries it.
     */
    int AUTO_UNFOLD = 0x02;
    int AUTO_FOLD = 0x01;
    int AUTO_FOLD_STOP = 0x03;

    /**
     * 两段模式
     */
    int BY_POSITION_RP = 0X05;
}
