/*
 * Model that listens to the shared sport device for sensor data transfer switch results and
 * forwards each result to its callback. subscribeModelProvider creates the listener and registers
 * it on the device singleton. unsubscribeModelProvider removes it, so results arrive only between
 * those two calls.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

/**
 * @description: CtrlSensorDataTransferModel CtrlSensorDataTransferModelImpl.java
 **/
class CtrlSensorDataTransferModelImpl extends BaseModel implements CtrlSensorDataTransferModel {

    /**
     * The presenter that created this model; each forwarded result goes here.
     */
    private CtrlSensorDataTransferModelCallback mCtrlSensorDataTransferModelCallback;
    /**
     * Kept so that unsubscribe removes the same listener instance that subscribe added.
     */
    private IDeviceListener deviceListener;

    public CtrlSensorDataTransferModelImpl(
            CtrlSensorDataTransferModelCallback mCtrlSensorDataTransferModelCallback) {
        this.mCtrlSensorDataTransferModelCallback = mCtrlSensorDataTransferModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        deviceListener = new SimpleIDeviceListener() {

            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onSensorSwitchSensorDataTransfer(AbsSensor s, boolean isOpen) {
                mCtrlSensorDataTransferModelCallback.callbackSwitchSensorDataTransfer(s, isOpen);
            }
        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

}
