/*
 * Display calls the drive-mode presenter uses for a unique id and selection index.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

public interface DriveModeView {
    void updateIDQueryUniqueId(String uniqueId);

    void updateQueryStateWheelDiameterUpdated(int selectIndex);
}
