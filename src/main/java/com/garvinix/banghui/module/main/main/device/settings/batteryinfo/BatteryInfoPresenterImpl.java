/*
 * Connects the battery screen to the device. It asks the device's battery for its info, and the
 * model's callback delivers the answer, which goes straight to the view.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class BatteryInfoPresenterImpl extends BasePresenter<BatteryInfoView, BatteryInfoModelImpl>
        implements BatteryInfoPresenter, BatteryInfoModelCallback {

    @Override
    protected BatteryInfoModelImpl createModel() {
        // Passing itself as the callback routes battery updates to callbackBatteryInfoUpdated.
        return new BatteryInfoModelImpl(this);
    }

    @Override
    public void handleQueryInfoBattery() {
        SportDevice.getInstance().getBattery().queryInfo();
    }

    @Override
    public void handleDestroyTasks() {
    }

    @Override
    public void callbackBatteryInfoUpdated(BatteryInfo batteryInfo) {
        getView().updateInfo(batteryInfo);
    }
}
