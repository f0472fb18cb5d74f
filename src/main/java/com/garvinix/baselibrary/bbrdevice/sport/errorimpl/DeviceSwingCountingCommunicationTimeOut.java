/*
 * Timeout error that uses the shared communication_time_out title with the swing_counting
 * description. The drop, follow and magnetic timeouts share that title, so the description tells
 * them apart. Level 0, always shown.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceSwingCountingCommunicationTimeOut implements IDeviceError{
    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.communication_time_out);
    }

    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.swing_counting);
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
