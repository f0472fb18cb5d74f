/*
 * Relays two device events for the passive squat preparation screen to the callback given at
 * construction. BLE disconnects come from the BLE status provider, and swing-arm sensor values
 * come from the SportDevice singleton. subscribeModelProvider creates both listeners and keeps
 * them in fields. unsubscribeModelProvider detaches those same instances, so the two calls must
 * stay paired, with subscribe first.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class PassiveSquatPreparationModelImpl extends BaseModel implements PassiveSquatPreparationModel, IBleStatusModelProviderHolder {

    private PassiveSquatPreparationModelCallback mPassiveSquatPreparationModelCallback;
    private AbsBleStatusModelConsumer absBleStatusModelConsumer;
    private IDeviceListener deviceListener;

    public PassiveSquatPreparationModelImpl(PassiveSquatPreparationModelCallback passiveSquatPreparationModelCallback) {
        mPassiveSquatPreparationModelCallback = passiveSquatPreparationModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // Only the disconnect event is forwarded to the callback, with the device passed through
        // unchanged.
        absBleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleDisconn(BleDevice bleDevice) {
                mPassiveSquatPreparationModelCallback.callbackBleDisconn(bleDevice);
            }
        };

        bleStatusModelProvider.bindBleDisconnModelConsumer(absBleStatusModelConsumer);

        // The listener is kept in a field so the same object can be removed later. Only swing-arm
        // values are forwarded: the raw value goes on and the sensor argument is dropped.
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int val) {
                mPassiveSquatPreparationModelCallback.callbackSwingArmSensorData(val);
            }

            @Override
            public void onRemoteOpenSwitchTip(int wardrobe, int hat, int shoes, int transport) {

            }
        };

        SportDevice.getInstance().addDeviceListener(deviceListener);


    }

    @Override
    protected void unsubscribeModelProvider() {
        // Unbinds and removes exactly the objects registered in subscribeModelProvider; it relies
        // on those fields having been set there.
        bleStatusModelProvider.unbindBleDisconnModelConsumer(absBleStatusModelConsumer);

        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }
}
