/*
 * Actions the view can ask for: writing a full set of optional accessory settings to the device,
 * and asking the device for its current settings.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;

interface OptionalAccessoriesPresenter {

    /**
     * 设置可选配件
     */
    void handleSetOptionalAccessories(DeviceOptionalAccessoriesInfo info);

    /**
     * 查询可选配件
     */
    void handleQueryOptionalAccessories();

}
