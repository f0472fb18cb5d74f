/*
 * Callback contract the model uses to pass device replies (the outcome of a set request and the
 * queried accessory settings) back to its owner.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;

interface OptionalAccessoriesModelCallback {

    /**
     * 设置配件参数
     */
    void callbackSetOptionalAccessories(boolean success);

    /**
     * 配件设置查询
     */
    void callbackQueryDeviceOptionalAccessoriesUpdated(DeviceOptionalAccessoriesInfo info);





}
