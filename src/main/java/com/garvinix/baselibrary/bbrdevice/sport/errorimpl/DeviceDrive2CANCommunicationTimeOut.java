/*
 * Timeout error for the drive2 CAN communication. Title and description come from string
 * resources, and the level is 0, the same as the other timeout and joystick errors in this
 * package. isNeedShow always returns true.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceDrive2CANCommunicationTimeOut implements IDeviceError {
    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_drive2_can_communication_time_out);
    }

    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_drive2_can_communication_time_out);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
