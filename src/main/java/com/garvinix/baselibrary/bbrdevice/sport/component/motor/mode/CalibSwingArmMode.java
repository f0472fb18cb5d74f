package com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 摆臂是电位器,角度标定
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CalibSwingArmMode {
    /**
     * 启动标定
     */
    int START_CALIB = 0x01;
    /**
     * 垂直位置
     */
    int VERTICAL_POS = 0X02;
    /**
     * 水平位置
     */
    int HORIZONTOL_POS = 0X03;
    /**
     * 停止标定
     */
    int STOP_CALIB = 0X04;

}
