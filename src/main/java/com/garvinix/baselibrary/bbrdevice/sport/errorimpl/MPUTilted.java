/*
 * Level-1 error for a tilted body, with its text from string resources. Like MPUBumped and
 * MPUSharpTurn, it is shown only when the SportDevice singleton's accessory info reports an MPU.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 车身倾斜
 */
public class MPUTilted implements IDeviceError {
    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_mpu_tilted);
    }

    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_mpu_tilted);
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean isNeedShow() {
        // Evaluated on each call against the singleton, so if the accessory info drops the MPU,
        // this error stops being shown.
        return SportDevice.getInstance().getOptionalAccessoriesInfo().isHasMPU();
    }
}
