/*
 * Model that collects events for the motor screen from three sources and forwards each to its
 * callback. Those sources are system events, Bluetooth disconnects and the SportDevice singleton's
 * device listener. subscribeModelProvider creates and registers the listener objects and keeps
 * them in fields. unsubscribeModelProvider unregisters those same objects, so it relies on
 * subscribe having run first.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.sysevent.AbsSysEventModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.sysevent.ISysEventModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class CtrlHubMotorModelImpl extends BaseModel implements CtrlHubMotorModel,
        ISysEventModelProviderHolder, IBleStatusModelProviderHolder {
    //  action_model
    private CtrlHubMotorModelCallback mCtrlHubMotorModelCallback;
    //  liaison
    private AbsSysEventModelConsumer sysEventModelConsumer;
    /**
     * Kept so the same instance can be passed to removeDeviceListener; a new anonymous listener
     * would not match the registered one.
     */
    private IDeviceListener deviceListener;
    private AbsBleStatusModelConsumer bleStatusModelConsumer;

    /**
     * The callback is fixed at construction and is called for every forwarded event.
     */
    public CtrlHubMotorModelImpl(CtrlHubMotorModelCallback ctrlHubMotorModelCallback) {
        mCtrlHubMotorModelCallback = ctrlHubMotorModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        //  liaison begin
        //  system event
        sysEventModelConsumer = new AbsSysEventModelConsumer() {
            @Override
            public void consumeSysEvent(String sysEvent) {
                mCtrlHubMotorModelCallback.callbackSysEvent(sysEvent);
            }
        };
        // Registering with the provider is what starts delivery; the consumer object alone
        // receives nothing.
        sysEventModelProvider.bindSysEventModelConsumer(sysEventModelConsumer);

        //  ble disconnected
        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                mCtrlHubMotorModelCallback.callbackBleDisconn(bleDevice);
            }
        };
        // Only disconnects are bound here, so other Bluetooth status changes do not reach the
        // callback.
        bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);

        //  device listener
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            // The SimpleIDeviceListener base lets this listener override only the events it needs;
            // each override calls the matching callback method directly.
            @Override
            public void onBatteryInfoUpdated(BatteryInfo batteryInfo) {
                mCtrlHubMotorModelCallback.callbackBatteryInfoUpdated(batteryInfo);
            }

            @Override
            public void onHubMotorInfoUpdated(HubMotorInfo hubMotorInfo) {
                mCtrlHubMotorModelCallback.callbackHubMotorInfoUpdated(hubMotorInfo);
            }

            @Override
            public void onHubMotorParmUpdated(HubMotorParm hubMotorParm) {
                mCtrlHubMotorModelCallback.callbackHubMotorParmUpdated(hubMotorParm);
            }

            @Override
            public void onHubMotorReleaseCtrl(boolean isSuccess) {
                mCtrlHubMotorModelCallback.callbackHubMotorReleaseCtrl(isSuccess);
            }

            @Override
            public void onHubMotorRequestCtrl(boolean isSuccess) {
                mCtrlHubMotorModelCallback.callbackHubMotorRequestCtrl(isSuccess);
            }

            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mCtrlHubMotorModelCallback.callbackInfoUpdated(deviceInfo);
            }

            // This override is empty, so callbackRemoteOpenSwitchTip is not reached from this
            // listener.
            @Override
            public void onRemoteOpenSwitchTip(int funcType, int headStat, int midStat, int tailStat) {
            }
        });
        //  liaison finish
    }

    /**
     * Unregisters the same instances that subscribe created, in the same order they were
     * registered.
     */
    @Override
    protected void unsubscribeModelProvider() {
        //  liaison begin
        sysEventModelProvider.unbindSysEventModelConsumer(sysEventModelConsumer);

        bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);

        // After this call the singleton holds no reference to this model's listener.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
        //  liaison finish
    }
}
