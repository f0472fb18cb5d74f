/*
 * Declares what the foot-pressure page must show for the presenter: calibration limits, control
 * permission, calibration tip, loading state, left and right readings, motor parameters, position
 * and toasts. The presenter calls these from model callbacks and uses getContext to finish the
 * page.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

import android.content.Context;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;

interface FootPressMotorView {

    /**
     * The presenter casts the result to Activity to finish the page, so implementations must
     * return an Activity.
     */
    Context getContext();

    // 更新原先伪脚踏位置的电机的最大值最小值
    void updateFakeFootplateMotorCalibParam(int maxValue, int minValue);

    // 判断是否允许控制
    void updateAllowedCtrl(boolean isAllowedCtrl);

    // 更新压力标定提示信息
    void updateCalibTipText(String calibPressResult);

    // 隐藏动画效果
    void updateHideLoading();

    // 更新左脚压数据
    void updateLeftFootPress(double totalPress, double selfCalibWeight);

    // 更新该电机参数
    void updateMotorParm(MotorParm motorParm);

    // 更新电机到达的具体位置
    void updatePositioin(int position);

    // 更新右脚压数据
    void updateRightFootPress(double totalPress, double selfCalibWeight);

    // 显示动画效果
    void updateShowLoading();

    // 输出提示信息
    void updateToast(String msg);
}
