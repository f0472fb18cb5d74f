package com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标定模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CalibMode {
    /**
     * 启动标定
     */
    int START_CALIB = 0x01;
    /**
     * 标定拉伸位置
     */
    int TIGHTENED_POS = 0X02;
    /**
     * 标定报警位置
     */
    int ALARM_POS = 0X03;
    /**
     * 最大伸出位置
     */
    int MAXIMUM_EXTENDED_POS = 0X04;
    /**
     * 停止标定
     */
    int STOP_CALIB = 0X05;
}
