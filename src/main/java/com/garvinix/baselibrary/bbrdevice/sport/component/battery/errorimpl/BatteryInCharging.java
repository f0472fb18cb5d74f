/*
 * Battery error entry shown while the battery is charging. Its title and description come from
 * string resources through ResUtil on every call, and the entry is always marked to be shown.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.IBatteryError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BatteryInCharging implements IBatteryError {
    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_battery_incharging);
    }

    @Override
    public int getLevel() {
        // Level 2 is the highest of the three battery entries; broken line is 0 and error is 1.
        return 2;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_battery_incharging);
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
