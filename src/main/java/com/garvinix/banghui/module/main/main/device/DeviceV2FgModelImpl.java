/*
 * Bridges two event sources to one callback for the device fragment: the shared BLE status
 * provider and the SportDevice singleton. subscribeModelProvider builds a consumer and a listener
 * whose methods only pass each event on to the callback, then registers them;
 * unsubscribeModelProvider removes those same instances. The fields hold the registered objects
 * between these two calls, so unsubscribing must follow a subscribe. Subscribing twice in a row
 * would replace the fields and leave the first pair registered with no reference left to remove
 * them by.
 */
package com.garvinix.banghui.module.main.main.device;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.BleStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

public class DeviceV2FgModelImpl extends BaseModel implements DeviceV2FgModel, IBleStatusModelProviderHolder {
    /**
     * The same object is bound for all four BLE events, and this reference is what unbinding needs
     * later.
     */
    private AbsBleStatusModelConsumer bleStatusModelConsumer;
    /**
     * Listener added to the SportDevice singleton; kept so the exact instance can be removed.
     */
    private IDeviceListener deviceListener;
    private DeviceV2FgModelCallback mDeviceModelCallback;
    /**
     * The callback is stored without a null check; a null one would throw NullPointerException on
     * the first forwarded event.
     */
    public DeviceV2FgModelImpl(DeviceV2FgModelCallback callback){
        mDeviceModelCallback = callback;
    }

    @Override
    protected void subscribeModelProvider() {
        // One anonymous consumer serves found, connected, disconnected and send-characteristic
        // events; each method hands the BleDevice straight to the callback.
        bleStatusModelConsumer = new AbsBleStatusModelConsumer(){
            @Override
            public void consumeBleConn(BleDevice device) {
                mDeviceModelCallback.callbackBleConnected(device);
            }

            @Override
            public void consumeBleDisconn(BleDevice device) {
                mDeviceModelCallback.callbackBleDisconnected(device);
            }

            @Override
            public void consumeBleFound(BleDevice device) {
                mDeviceModelCallback.callbackBleFound(device);
            }

            @Override
            public void consumeGetBleSendCharac() {
                mDeviceModelCallback.callbackGetBleSendCharac();
            }
        };
        // The provider is the static field declared on IBleStatusModelProviderHolder, so every
        // holder of that interface shares this one instance.
        BleStatusModelProvider bleStatusModelProvider = IBleStatusModelProviderHolder.bleStatusModelProvider;
        // Each event type needs its own bind call; leaving one out means that event never reaches
        // the callback.
        bleStatusModelProvider.bindBleFoundModelConsumer(bleStatusModelConsumer);
        bleStatusModelProvider.bindBleConnModelConsumer(bleStatusModelConsumer);
        bleStatusModelProvider.bindBleDisconnModelConsumer(bleStatusModelConsumer);
        bleStatusModelProvider.bindGetBleSendCharacModelConsumer(bleStatusModelConsumer);

        // Only the overridden device events are forwarded; anything SimpleIDeviceListener leaves
        // unoverridden never reaches the callback.
        deviceListener = new SimpleIDeviceListener(){
            @Override
            public void onInfoUpdated(DeviceInfo deviceInfo) {
                mDeviceModelCallback.callbackInfoUpdated(deviceInfo);
            }

            @Override
            public void onRemoteOpenSwitchTip(int type, int style, int status, int value) {
                mDeviceModelCallback.callbackRemoteOpenTip(type, style, status, value);
            }

            @Override
            public void onQueryOneRideRecode(String recordId, int type, int bizStages, int validFlag, String rideData, String startTime, String endTime, String rideTime, int disTance, int calorie, int speedAvg, int gradeCoefficient, int variableCoefficient, int resistance, int maxLoad, int treadTierId, int rpm) {
                mDeviceModelCallback.callBackOneRideRecords(recordId, type, bizStages, validFlag, rideData,
                        startTime, endTime, rideTime, disTance, calorie, speedAvg, gradeCoefficient,
                        variableCoefficient, resistance, maxLoad, treadTierId, rpm);
            }

            @Override
            public void onQueryRideRecode(Integer[] rides) {
                mDeviceModelCallback.callBackRideRecords(rides);
            }

            // Norlha info has no matching callback method, so this event stops here.
            @Override
            public void onNorlhaDeviceInfoUpdate(NorlhaDeviceInfo norlhaDeviceInfo) {

            }

            @Override
            public void onConsumerReportFaultInfo(String faultId, String name, String level, String generTime, String action, String desc) {
                mDeviceModelCallback.callbackConsumerReportFaultInfo(faultId, name, level, generTime, action, desc);
            }

            @Override
            public void onNetworkHeartbeat(int retCode) {
                mDeviceModelCallback.callbackNetworkHeartbeat(retCode);
            }

            @Override
            public void onNetworkSetUpConnection(int result, int retCode, int type) {
                mDeviceModelCallback.callbackNetworkSetUpConnection(result, retCode, type);
            }

            @Override
            public void onNetworkSetUpConnectionTimeOut() {
                mDeviceModelCallback.callbackNetworkSetUpConnectionTimeOut();
            }
        };
        // Once added, device events can arrive at any time until removeDeviceListener runs in
        // unsubscribeModelProvider.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Unbinds using the fields set in subscribeModelProvider; all four bindings must be
        // undone, or the provider keeps delivering that event to this model's callback after
        // unsubscribe.
        BleStatusModelProvider bleStatusModelProvider = IBleStatusModelProviderHolder.bleStatusModelProvider;
        bleStatusModelProvider.unbindBleFoundModelConsumer(bleStatusModelConsumer);
        bleStatusModelProvider.unbindBleConnModelConsumer(bleStatusModelConsumer);
        bleStatusModelProvider.unbindBleDisconnModelConsumer(bleStatusModelConsumer);
        bleStatusModelProvider.unbindGetBleSendCharacModelConsumer(bleStatusModelConsumer);
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
