/*
 * Debug-mode error entry at level 1 that is always shown. Its title is a hard-coded Chinese
 * literal, not a string resource, so it is not localized.
 */
package com.garvinix.baselibrary.bbrdevice.sport.errorimpl;

import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;

public class DeviceDebugMode implements IDeviceError{
    @Override
    public String getTitle() {
        return "调试模式";
    }

    @Override
    public String getDescription() {
        // Returns an empty string, never null.
        return "";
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
