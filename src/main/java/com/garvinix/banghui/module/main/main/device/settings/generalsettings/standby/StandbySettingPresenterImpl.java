/*
 * Links the standby screen to SportDevice: view actions become device calls, and the model,
 * created with this presenter as its callback, passes device replies back to the view.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class StandbySettingPresenterImpl extends BasePresenter<StandbySettingView, StandbySettingModelImpl> implements StandbySettingPresenter,StandbySettingModelCallback {

    @Override
    public void callbackInfoUpdated(int option) {
        getView().updateInfoUpdated(option);
    }

    @Override
    protected StandbySettingModelImpl createModel() {
        return new StandbySettingModelImpl(this);
    }

    @Override
    public void handleChangeStandby(int option) {
        // Sends the chosen code as given, which the screen keeps within 0 to 6; this method does
        // no range check.
        SportDevice.getInstance().setStandbyTime(option);
    }

    @Override
    public void handleQueryStateStandby() {
        SportDevice.getInstance().queryStandby();
    }

    @Override
    public void updateQueryStateStandbyUpdated(int option) {
        getView().updateQueryStateStandbyUpdated(option);
    }
}
