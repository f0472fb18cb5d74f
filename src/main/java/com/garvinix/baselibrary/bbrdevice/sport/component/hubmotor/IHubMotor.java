package com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor;

import com.garvinix.baselibrary.bbrdevice.sport.IEntity;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;

/**
 * Command methods send requests to the device. The notify methods relay device replies to the
 * listener set through setHubMotorListener.
 */
public interface IHubMotor extends IEntity {
    /**
     * 使能轮毂电机
     */
    void enable();

    /**
     * 去使能轮毂电机
     */
    void disable();

    /**
     * 控制轮毂电机移动
     *
     * @param speedA 左轮速度
     * @param speedB 右轮速度
     */
    void move(int speedA, int speedB);

    /**
     * 轮毂电机刹车控制
     *
     * @param isLock 刹车控制标志
     */
    void brakeUnlock(boolean isLock);

    /**
     * 切换速度模式，true 高速 false 低速
     *
     * @param b 是否高速模式
     */
    void highSpeedMode(boolean b);

    /**
     * 查询所有信息
     */
    void queryAllInfo();

    /**
     * 查询所有参数
     */
    void queryAllParm();

    /**
     * 设置轮毂电机监听
     *
     * @param iHubMotorListener 监听器
     */
    IHubMotor setHubMotorListener(IHubMotorListener iHubMotorListener);

    /**
     * 轮毂电机信息
     *
     * @return HubMotorInfo
     */
    HubMotorInfo getInfo();

    /**
     * 设置轮毂电机信息
     *
     * @param info 轮毂电机信息
     */
    void setInfo(HubMotorInfo info);

    /**
     * 轮毂电机参数
     *
     * @return HubMotorParm
     */
    HubMotorParm getParm();

    /**
     * 设置轮毂电机参数
     *
     * @param parm 轮毂电机参数
     */
    void setParm(HubMotorParm parm);

    /**
     * 设置轮毂电机速度挡位
     *
     * @param speedMode 挡位
     */
    void setSpeedGear(SpeedMode speedMode);

    /**
     * 监听器
     */
    interface IHubMotorListener {
        void onRequestCtrl(boolean isSuccessful);

        void onCtrlHubMotor(boolean isSuccessful);

        void onBrakeUnlockUpdated(boolean isSuccessful);

        void onReleaseCtrl(boolean isSuccessful);

        void onInfoUpdated(HubMotorInfo hubMotorInfo);

        void onParmUpdated(HubMotorParm hubMotorParm);

        void onSetParmHubMotor(boolean flag);

        void onSpeedModeUpdated(boolean flag);
    }

    /**
     * Adapter with empty bodies, so a caller overrides only the callbacks it needs.
     */
    abstract class SimpleIHubMotorListener implements IHubMotorListener{

        @Override
        public void onRequestCtrl(boolean isSuccessful) {

        }

        @Override
        public void onCtrlHubMotor(boolean isSuccessful) {

        }

        @Override
        public void onBrakeUnlockUpdated(boolean isSuccessful) {

        }

        @Override
        public void onReleaseCtrl(boolean isSuccessful) {

        }

        @Override
        public void onInfoUpdated(HubMotorInfo hubMotorInfo) {

        }

        @Override
        public void onParmUpdated(HubMotorParm hubMotorParm) {

        }

        @Override
        public void onSetParmHubMotor(boolean flag) {

        }

        @Override
        public void onSpeedModeUpdated(boolean flag) {

        }
    }


    /**
     * 通知请求控制轮毂电机
     *
     * @param b 是否控制成功
     */
    void notifyRequestCtrl(boolean b);

    /**
     * 通知控制轮毂电机是否成功
     *
     * @param b 是否成功
     */
    void notifyCtrlHubMotor(boolean b);

    /**
     * 通知刹车解锁
     *
     * @param b 是否成功
     */
    void notifyBrakeUnlockUpdated(boolean b);

    /**
     * 通知释放控制
     *
     * @param b 是否成功
     */
    void notifyReleaseCtrl(boolean b);

    /**
     * 通知状态信息
     *
     * @param hubMotorInfo 轮毂电机信息
     */
    void notifyInfoUpdated(HubMotorInfo hubMotorInfo);

    /**
     * 通知参数
     *
     * @param hubMotorParm 轮毂电机参数
     */
    void notifyParmUpdated(HubMotorParm hubMotorParm);

    /**
     * 通知参数更改成功
     * @param flag 是否成功
     */
    void notifySetParmHubMotor(boolean flag);

    /**
     * 通知速度模式切换成功
     *
     * @param flag 是否成功
     */
    void notifySpeedModeUpdated(boolean flag);

    /**
     * In AbsHubMotor, every field of parm goes out in one set-parameter request, and the device
     * answer comes back through notifySetParmHubMotor.
     */
    void updateAllParm(HubMotorParm parm);
}
