/*
 * Forwards device events to the passive squat presenter. On subscription it registers a BLE
 * disconnect consumer with the inherited bleStatusModelProvider and a listener with the
 * SportDevice singleton. Each handler only passes its event to the callback given at construction.
 * unsubscribeModelProvider removes exactly those two objects, so it must follow
 * subscribeModelProvider on the same instance.
 */
package com.garvinix.banghui.module.main.main.passivesquat;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

/**
 * Describe: 被动式深蹲
 */
class PassiveSquatModelImpl extends BaseModel implements PassiveSquatModel, IBleStatusModelProviderHolder {

    /**
     * 蓝牙状态的观察者
     */
    private AbsBleStatusModelConsumer absBleStatusModelConsumer;
    /**
     * 设备监听器
     */
    private IDeviceListener deviceListener;

    /**
     * 回调到Presenter层的中间回调
     */
    private PassiveSquatModelCallback mPassiveSquatModelCallback;

    /**
     * Every forwarded event goes to this callback, so it must not be null.
     */
    public PassiveSquatModelImpl(PassiveSquatModelCallback mPassiveSquatModelCallback) {
        //创建的时候,把上一层的方法传到这一层
        this.mPassiveSquatModelCallback = mPassiveSquatModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        //订阅  //创建基类的观察者,用来监听蓝牙的状态
        absBleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                //把蓝牙断开的消息转给上一层
                mPassiveSquatModelCallback.callbackBleDisconn(bleDevice);
            }
        };
        //把创建的观察者,向被观察的对象注册,当消息发生变化,就通知订阅者
        bleStatusModelProvider.bindBleDisconnModelConsumer(absBleStatusModelConsumer);
        //监听设备
        deviceListener = new SimpleIDeviceListener() {
            // Only the overridden events are forwarded; all others fall back to
            // SimpleIDeviceListener's own handling.
            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mPassiveSquatModelCallback.callbackInfoUpdated(deviceInfo);
            }

            @Override
            public void onMotorCtrl(AbsMotor motor, boolean isCtrl) {
                mPassiveSquatModelCallback.callbackMotorCtrl(motor, isCtrl);
            }

            @Override
            public void onMotorRequestCtrl(AbsMotor motor, boolean isGranted) {
                mPassiveSquatModelCallback.callbackMotorRequestCtrl(motor, isGranted);
            }

            // Drops the sensor object; only the angle reaches the presenter.
            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int angle) {
                mPassiveSquatModelCallback.callbackSwingArmSensorData(angle);
            }

            @Override
            public void onRemoteOpenSwitchTip(int cmd, int buttonIndex, int channelIndex, int remoteKeyButtonBundleValue) {

            }
        };//向SportDevice注册设备监听器
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    /**
     * Removes the same consumer and listener instances created in subscribeModelProvider, so each
     * removal matches its registration.
     */
    @Override
    protected void unsubscribeModelProvider() {
        bleStatusModelProvider.unbindBleDisconnModelConsumer(absBleStatusModelConsumer);

        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
