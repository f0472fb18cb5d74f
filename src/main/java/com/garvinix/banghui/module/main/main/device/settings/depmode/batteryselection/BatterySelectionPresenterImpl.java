/*
 * Sends battery queries and type selections to the SportDevice battery and passes the model's
 * callbacks on to the view. Requests and answers are separate: each handle method returns at once,
 * and results arrive later through the callback methods.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class BatterySelectionPresenterImpl extends BasePresenter<BatterySelectionView, BatterySelectionModelImpl> implements BatterySelectionPresenter, BatterySelectionModelCallback {
    @Override
    protected BatterySelectionModelImpl createModel() {
        // Passes itself in so the model's device listener reports to this presenter.
        return new BatterySelectionModelImpl(this);
    }

    @Override
    public void handleQueryBatterySelection() {
        SportDevice.getInstance().getBattery().queryInfo();
    }

    @Override
    public void handleSelectBattery(int type) {
        // The type code is passed through unchanged; the activity sends 0, 1 or 2.
        SportDevice.getInstance().getBattery().selectType(type);
    }

    @Override
    public void callbackBatteryInfoUpdated(BatteryInfo battery) {
        getView().updateBatteryInfo(battery);
    }

    @Override
    public void callbackSelectBatteryUpdated(boolean success) {
        getView().updateSelectBattery(success);
    }
}
