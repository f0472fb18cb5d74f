/*
 * Builds ScanModelImpl with itself as the callback. Each connection or found-device event goes
 * unchanged to the view's matching update method.
 */
package com.garvinix.banghui.module.main.main.device.connection.scanconnect;

import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;

public class ScanPresenterImpl extends BasePresenter<ScanView, ScanModelImpl> implements
        ScanPresenter,
        ScanModelCallback {

    @Override
    protected ScanModelImpl createModel() {
        return new ScanModelImpl(this);
    }


    @Override
    public void callbackBleConn(BleDevice bleDevice) {
        getView().updateBleConn(bleDevice);
    }

    @Override
    public void callbackBleFound(BleDevice bleDevice) {
        getView().updateBleFound(bleDevice);
    }

}
