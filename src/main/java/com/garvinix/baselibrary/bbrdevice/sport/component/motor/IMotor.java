/*
 * Declares the motor contract that AbsMotor implements: command methods that send requests, notify
 * methods that pass on device replies, accessors for the cached info, parameters and local status,
 * and the listener types that receive the replies. Callers get replies only through the listener
 * registered with setMotorListener.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.PWM;

public interface IMotor extends IEntity {
    /**
     * 启动电机校准程序
     */
    void startCalib();

    /**
     * 停止电机校准程序
     */
    void stopCalib();

    /**
     * 运动角度归0
     */
    void calibTightenedPos();

    /**
     * In AbsMotor, this sends calibration switch code 4 for this motor.
     */
    void calibMaximumExtendedPos();

    /**
     * In AbsMotor, this sends calibration switch code 3 for this motor.
     */
    void calibAlarmPos();


    /**
     * 带方向机动到目标位置
     */
    void runByPosition(@PWM int pwm, int position);

    /**
     * 往返机动到目标位置
     */
    void runByPositionReciprocating(@PWM int pwm, int position);

    /**
     * 获取所有参数信息
     */
    void queryAllParm();

    /**
     * 更新所有参数信息
     */
    void updateAllParm(MotorParm parm);

    /**
     * 查询所有参数信息
     */
    void queryAllInfo();

    /**
     * 正转
     */
    void runFwd();


    /**
     * 反转
     */
    void runRev();

    /**
     * 停止
     */
    void stop();

    /**
     * Holds a single listener; returns the motor so calls can be chained.
     */
    IMotor setMotorListener(IMotorListener listener);

    /**
     * 申请舵机控制权限
     */
    void requestCtrl();

    /**
     * 释放舵机控制权限
     */
    void releaseCtrl();

    /**
     * Being public, these can be called from outside as well as from the reply consumer; in
     * AbsMotor each one forwards to the listener if one is set.
     */
    void notifyQueryCalibParamFakeFootplateMotor(int max, int min, int current);

    void notifyInfoUpdated(AbsMotor motor, MotorInfo info);

    void notifyParmUpdated(AbsMotor motor, MotorParm parm);

    void notifyCtrlMotor(AbsMotor motor, boolean isSet);

    void notifyCalibMotorZeroPosition(AbsMotor motor, boolean isSet);

    void notifyCalibSwingArm(AbsMotor motor, boolean isSet);

    void notifySetParmMotor(AbsMotor motor, boolean isSet);

    void notifyRequestCtrl(AbsMotor motor, boolean result);

    void notifyReleaseCtrl(AbsMotor motor, boolean result);

    /**
     * In AbsMotor only 1, 2 or 3 is ever stored here, because the position commands leave the
     * status unchanged.
     */
    int getMotorStatus();
    MotorInfo getInfo();
    void setInfo(MotorInfo value);
    MotorParm getParm();
    void setParm(MotorParm value);

    /**
     * Gives empty bodies to eight callbacks; because it is abstract and leaves
     * onQueryCalibParamFakeFootplateMotor unimplemented, a subclass must supply that one.
     */
    public abstract class SimpleIMotorListener implements IMotorListener {

        @Override
        public void onCalibMotorZeroPosition(AbsMotor motor, boolean isSet) {

        }

        @Override
        public void onCalibSwingArm(AbsMotor motor, boolean isSet) {

        }

        @Override
        public void onCtrlMotor(AbsMotor motor, boolean isSet) {

        }

        @Override
        public void onInfoUpdated(AbsMotor motor, MotorInfo info) {

        }

        @Override
        public void onParmUpdated(AbsMotor motor, MotorParm parm) {

        }

        @Override
        public void onReleaseCtrl(AbsMotor motor, boolean result) {

        }

        @Override
        public void onRequestCtrl(AbsMotor motor, boolean result) {

        }

        @Override
        public void onSetParmMotor(AbsMotor motor, boolean isSet) {

        }
    }

    /**
     * Declared without a modifier, but as a member of an interface it is implicitly public and
     * static. onInfoUpdated and onParmUpdated receive the cached objects themselves, which later
     * replies keep changing.
     */
    interface IMotorListener {
        void onQueryCalibParamFakeFootplateMotor(int max, int min, int current);

        void onInfoUpdated(AbsMotor motor, MotorInfo info);
        void onParmUpdated(AbsMotor motor, MotorParm parm);
        void onCtrlMotor(AbsMotor motor, boolean isSet);
        void onCalibMotorZeroPosition(AbsMotor motor, boolean isSet);
        void onCalibSwingArm(AbsMotor motor, boolean isSet);
        void onSetParmMotor(AbsMotor motor, boolean isSet);
        void onRequestCtrl(AbsMotor motor, boolean result);
        void onReleaseCtrl(AbsMotor motor, boolean result);
    }
}
