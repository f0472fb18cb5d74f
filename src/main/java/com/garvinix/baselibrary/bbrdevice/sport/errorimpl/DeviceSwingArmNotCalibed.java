/*
 * Level-1 error for an uncalibrated swing arm, with its text taken from string resources. Whether
 * it is shown depends on the accessory info held by the SportDevice singleton.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceSwingArmNotCalibed implements IDeviceError {
    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_swingarm_not_calib);
    }

    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_swingarm_not_calib);
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean isNeedShow() {
        // Reads accessory info on every call. For example, no swing-arm motor plus swing-arm squat
        // count gives true, while a fitted motor hides the error whatever the squat-count flag is.
        return !SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor() && SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmSquatCount();
    }
}
