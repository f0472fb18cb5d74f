/*
 * Sits between the activity and the model. The handle methods pass each request straight to the
 * SportDevice singleton. As the model's callback, it relays query results back to the view. It
 * creates its model with itself as the callback, so results from the model's device listener
 * arrive at callbackBatteryCapacityInfoUpdated.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.LogUtil;

public class BatteryCapacityPresenterImpl extends BasePresenter<BatteryCapcityView, BatteryCapacityModelImpl> implements BatteryCapacityPresenter, BatteryCapacityModelCallback {

    @Override
    protected BatteryCapacityModelImpl createModel() {
        return new BatteryCapacityModelImpl(this);
    }

    @Override
    public void handleChangeBatteryCapacity(int batteryCapacity) {
        SportDevice.getInstance().setBatteryCapacity(batteryCapacity);
    }

    @Override
    public void handleChangeBatteryLight(boolean isOn, int lightSpeed) {
        SportDevice.getInstance().setBatteryLight(isOn, lightSpeed);
    }

    @Override
    public void handleQueryBatteryCapacity(boolean isQuerying) {
        // The query result does not return here; it comes back later through the model listener
        // and callbackBatteryCapacityInfoUpdated.
        SportDevice.getInstance().queryBatteryCapacity(isQuerying);
    }


    @Override
    public void callbackBatteryCapacityInfoUpdated(int curentCapacity, int resistance) {
        LogUtil.logIDebug("返回到View层的:" + curentCapacity);
        // The resistance value goes into the view's second parameter, which the view interface
        // names as a health value.
        getView().updateQueryStateBatteryCapacityUpdated(curentCapacity, resistance);
    }

    @Override
    public void updateQueryStateBatteryCapacityUpdated(int curentCapacity, int resistance) {

    }
}
