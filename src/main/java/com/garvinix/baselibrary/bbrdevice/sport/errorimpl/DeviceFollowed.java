/*
 * Entry for the followed state. It has a resource title, an empty description and level 2, the
 * same level as DeviceLocked, and it is always shown.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceFollowed implements IDeviceError{


    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.device_followed);
    }

    @Override
    public String getDescription() {
        // Returns an empty string rather than a resource, so the title carries all the text.
        return "";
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
