/*
 * Sends optional accessory requests to the shared SportDevice and passes the replies on to the
 * view. The replies come through the model, which this presenter creates with itself as callback.
 * A set or query call only sends the request; the answer comes later in
 * callbackSetOptionalAccessories or callbackQueryDeviceOptionalAccessoriesUpdated.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class OptionalAccessoriesPresenterImpl extends BasePresenter<OptionalAccessoriesView, OptionalAccessoriesModelImpl> implements OptionalAccessoriesPresenter, OptionalAccessoriesModelCallback {

    @Override
    public void callbackQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo info) {
        getView().updateQueryDeviceOptionalAccessories(info);
    }

    @Override
    public void callbackSetOptionalAccessories(boolean isUpdatedSuccess) {
        getView().updateSetOptionalAccessories(isUpdatedSuccess);

    }

    @Override
    protected OptionalAccessoriesModelImpl createModel() {
        // Passes itself so that the model's device listener calls back into this presenter.
        return new OptionalAccessoriesModelImpl(this);
    }

    @Override
    public void handleSetOptionalAccessories(DeviceOptionalAccessoriesInfo info) {
        // Settings are sent only while the device reports itself locked. Otherwise nothing is
        // sent, no loading is shown, and a toast asks the user to lock the device first.
        if (SportDevice.getInstance().getInfo().isDeviceLocked()) {
            getView().updateShowLoading();
            SportDevice.getInstance().updateAllOptionalAccessoriesInfo(info);
        } else {
            ToastUtil.setToast(ResUtil.getString(R.string.lock_device_firstly));
        }
    }

    @Override
    public void handleQueryOptionalAccessories() {
        SportDevice.getInstance().queryAllOptionalAccessoriesInfo();
    }

}
