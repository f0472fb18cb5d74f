/*
 * Relays three kinds of event to one CtrlMotorModelCallback: system event actions, BLE
 * disconnection, and sport-device updates (device info, battery, motor info, and the replies to
 * motor control request, release and run). subscribeModelProvider creates one consumer or listener
 * per source and registers each one. unsubscribeModelProvider removes those same instances, so it
 * depends on subscribe having run first. Each forwarding handler passes its arguments on unchanged
 * and makes no decisions itself. The presenter in this package supplies itself as the callback, so
 * it receives every event and decides what to do with it.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.sysevent.AbsSysEventModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.sysevent.ISysEventModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.entity.MotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class CtrlMotorModelImpl extends BaseModel implements CtrlMotorModel, ISysEventModelProviderHolder, IBleStatusModelProviderHolder {

    /**
     * Handlers call this without a null check, so the constructor must receive a non-null
     * callback.
     */
    private CtrlMotorModelCallback mCtrlMotorModelCallback;

    public CtrlMotorModelImpl(CtrlMotorModelCallback ctrlMotorModelCallback){
        mCtrlMotorModelCallback = ctrlMotorModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // The consumer is kept in a field so unsubscribeModelProvider can unbind the exact
        // instance bound here.
        sysEventModelConsumer = new AbsSysEventModelConsumer() {
            @Override
            public void consumeSysEvent(String eventAction) {
                mCtrlMotorModelCallback.callbackSysEvent(eventAction);
            }
        };
        sysEventModelProvider.bindSysEventModelConsumer(sysEventModelConsumer);

        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                mCtrlMotorModelCallback.callbackBleDisconn(bleDevice);
            }
        };
        bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);

        // The listener is added to the SportDevice singleton, so it keeps receiving device updates
        // until unsubscribeModelProvider removes it.
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mCtrlMotorModelCallback.callbackInfoUpdated(deviceInfo);
            }

            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                mCtrlMotorModelCallback.callbackBatteryInfoUpdated(batteryInfo);
            }

            @Override
            public void onRemoteOpenSwitchTip(int fwd_d, int fwd_u, int rev_d, int rev_u) {

            }

            @Override
            public void onMotorInfoUpdated(AbsMotor absMotor, MotorInfo motorInfo) {
                mCtrlMotorModelCallback.callbackMotorInfoUpdated(absMotor,motorInfo);
            }

            @Override
            public void onMotorRequestCtrl(AbsMotor absMotor, boolean isAllow) {
                mCtrlMotorModelCallback.callbackMotorRequestCtrl(absMotor,isAllow);
            }

            @Override
            public void onMotorReleaseCtrl(AbsMotor absMotor, boolean isSuccess) {
                mCtrlMotorModelCallback.callbackMotorReleaseCtrl(absMotor,isSuccess);
            }

            @Override
            public void onMotorCtrl(AbsMotor absMotor, boolean forward) {
                mCtrlMotorModelCallback.callbackMotorCtrl(absMotor,forward);
            }
        };

        SportDevice.getInstance().addDeviceListener(deviceListener);

    }
    /**
     * Removes the three objects created in subscribeModelProvider; before subscribe runs, these
     * fields are still null.
     */
    @Override
    protected void unsubscribeModelProvider() {
        sysEventModelProvider.unbindSysEventModelConsumer(sysEventModelConsumer);
        bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    /**
     * Set in subscribeModelProvider and read in unsubscribeModelProvider, so both calls act on the
     * same listener instance.
     */
    private IDeviceListener deviceListener;
    private AbsBleStatusModelConsumer bleStatusModelConsumer;
    private AbsSysEventModelConsumer sysEventModelConsumer;
}
