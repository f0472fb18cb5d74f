/*
 * Screen side of the optional accessories feature: the presenter calls updateShowLoading before a
 * set request is sent, then delivers the set outcome or the queried settings when the device
 * replies.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.optionalaccessories;

import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;

interface OptionalAccessoriesView {

    /**
     * 更新loading状态
     */
    void updateShowLoading();

    /**
     * 获取数据
     * @param info
     */
    void updateQueryDeviceOptionalAccessories(DeviceOptionalAccessoriesInfo info);

    /**
     * 更新设置结果
     * @param isUpdatedSuccess
     */
    void updateSetOptionalAccessories(boolean isUpdatedSuccess);

}
