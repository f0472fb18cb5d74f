/*
 * Collects device events from two sources and passes them to one callback, the presenter that
 * creates this model. A BLE-status consumer reports disconnects, and a listener on the SportDevice
 * singleton reports general info, Norlha info and battery level. subscribeModelProvider creates
 * and registers both, and unsubscribeModelProvider unregisters those same instances, so it is
 * meant to follow a subscribe call.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class MonitorNorlhaModelImpl extends BaseModel implements MonitorNorlhaModel {
    /**
     * Receives every forwarded event; it is set once in the constructor.
     */
    private MonitorNorlhaFgModelCallback mMonitorNorlhaFgModelCallback;
    private AbsBleStatusModelConsumer bleStatusModelConsumer;
    private IDeviceListener deviceListener;

    public MonitorNorlhaModelImpl(MonitorNorlhaFgModelCallback monitorNorlhaFgModelCallback) {
        super();
        mMonitorNorlhaFgModelCallback = monitorNorlhaFgModelCallback;
    }


    @Override
    protected void subscribeModelProvider() {

        // Only the disconnect event is overridden, so other BLE status changes never reach the
        // callback.
        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                mMonitorNorlhaFgModelCallback.callbackBleDisconn(bleDevice);
            }
        };
        // The shared provider keeps this consumer until the matching unbind in
        // unsubscribeModelProvider.
        IBleStatusModelProviderHolder.bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);

        // SimpleIDeviceListener lets this listener override only the events it needs.
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onInfoUpdated(DeviceInfo info) {
                // Forwarded, but the presenter's callbackInfoUpdated does nothing with it.
                mMonitorNorlhaFgModelCallback.callbackInfoUpdated(info);
            }

            @Override
            public void onRemoteOpenSwitchTip(int notOpen, int lights, int tailLight, int spotLight) {

            }

            @Override
            public void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo deviceInfo) {
                mMonitorNorlhaFgModelCallback.callbackNorlhaInfoUpdated(deviceInfo);
            }

            @Override
            public void onNorlhaBatteryInfoUpdate(int batteryLevel) {
                mMonitorNorlhaFgModelCallback.callbackBatteryInfoUpdated(batteryLevel);
            }
        };
        // Registered on the app-wide SportDevice singleton, so it stays active until removed
        // below.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        IBleStatusModelProviderHolder.bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

}
