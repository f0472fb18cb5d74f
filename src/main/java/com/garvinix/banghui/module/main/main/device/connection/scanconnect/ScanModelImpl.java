/*
 * Links the scan screen to the shared BLE status provider. On subscribe, it creates one consumer,
 * binds it for both device-found and connection events, and forwards each event to the
 * ScanModelCallback given at construction. Unsubscribe unbinds that same consumer from both, so
 * subscribeModelProvider must run first, or the field is still null.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.BleStatusModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

class ScanModelImpl extends BaseModel implements
        ScanModel,
        IBleStatusModelProviderHolder {

    private ScanModelCallback mScanModelCallback;

    public ScanModelImpl(ScanModelCallback scanModelCallback) {
        mScanModelCallback = scanModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {

        // One consumer serves both bindings, so the unbind calls can pass back the same instance.
        bleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleConn(BleDevice bleDevice) {
                mScanModelCallback.callbackBleConn(bleDevice);
            }

            @Override
            public void consumeBleFound(BleDevice bleDevice) {
                mScanModelCallback.callbackBleFound(bleDevice);
            }
        };
        // As an interface field, the provider is static and shared, not owned by this model.
        BleStatusModelProvider provider = IBleStatusModelProviderHolder.bleStatusModelProvider;
        provider.bindBleFoundModelConsumer(bleStatusModelConsumer);
        provider.bindBleConnModelConsumer(bleStatusModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        BleStatusModelProvider provider = IBleStatusModelProviderHolder.bleStatusModelProvider;
        provider.unbindBleFoundModelConsumer(bleStatusModelConsumer);
        provider.unbindBleConnModelConsumer(bleStatusModelConsumer);
    }

    private AbsBleStatusModelConsumer bleStatusModelConsumer;

}
