/*
 * Locked-device error entry. Title and description come from string resources, the level is 2,
 * shared only with DeviceFollowed among these classes, and isNeedShow always returns true.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceLocked implements IDeviceError{
    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_device_locked);
    }

    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_device_locked);
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
