/*
 * Bridges device events to the presenter of the optional accessories screen.
 * subscribeModelProvider builds one listener that forwards the set outcome and the queried
 * accessory info to the callback given at construction, and registers it with the shared
 * SportDevice. unsubscribeModelProvider removes that same listener. The device requests are sent
 * elsewhere, so replies reach the callback only while this listener is registered.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class OptionalAccessoriesModelImpl extends BaseModel implements OptionalAccessoriesModel {

    private OptionalAccessoriesModelCallback mOptionalAccessoriesModelCallback;
    private IDeviceListener deviceListener;

    public OptionalAccessoriesModelImpl(OptionalAccessoriesModelCallback modelCallback) {
        mOptionalAccessoriesModelCallback = modelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        // Only the two accessory events are forwarded; the remote switch tip is overridden with an
        // empty body, so it is ignored here.
        deviceListener = new SimpleIDeviceListener() {
            /***** 接口可选配置设置 *****/

            @Override
            public void onDeviceOptionalAccessoriesSettingUpdated(boolean isUpdatedSuccess) {
                mOptionalAccessoriesModelCallback.callbackSetOptionalAccessories(isUpdatedSuccess);
            }

            @Override
            public void onQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo info) {
                mOptionalAccessoriesModelCallback.callbackQueryDeviceOptionalAccessoriesUpdated(info);
            }

            /*** 遥控器开关相关Tip ***/
            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {
            }
        };
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removes the exact instance stored in deviceListener, so this has to come after
        // subscribeModelProvider for the removal to match.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

}
