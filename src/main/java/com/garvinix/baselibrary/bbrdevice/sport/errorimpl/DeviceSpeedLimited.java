/*
 * Speed-limited error entry. Title and description come from string resources, and the level is 1,
 * like the MPU, brake and swing-arm errors. isNeedShow always returns true, regardless of
 * accessories.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceSpeedLimited implements IDeviceError {
    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_speed_limited);
    }

    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_speed_limited);
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
