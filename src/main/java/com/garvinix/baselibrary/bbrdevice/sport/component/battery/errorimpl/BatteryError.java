/*
 * Battery error entry for a battery system fault. Its title and description are looked up from
 * string resources on each call, and it always asks to be shown.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.battery.errorimpl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.IBatteryError;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BatteryError implements IBatteryError {
    @Override
    public String getDescription() {
        return ResUtil.getString(R.string.dialog_desc_battery_error);
    }

    @Override
    public int getLevel() {
        // Level 1 sits between the broken-line entry at 0 and the in-charging entry at 2.
        return 1;
    }

    @Override
    public String getTitle() {
        return ResUtil.getString(R.string.dialog_title_battery_error);
    }

    @Override
    public boolean isNeedShow() {
        return true;
    }
}
