/*
 * Battery error entry for a disconnected line. Its title and description are read from string
 * resources through ResUtil on each call, its level is fixed and it always asks to be shown.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.IBatteryError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BatteryBrokenLine implements IBatteryError {
    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_battery_disconnect);
    }

    @Override
    public int getLevel() {
        // Level 0 is the lowest number among the three battery error entries here; error uses 1
        // and in-charging uses 2.
        return 0;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_battery_disconnect);
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
