/*
 * Requests that DriveModeActivity sends: queries for the drive mode and the unique id, and a drive
 * mode change for each device model.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

public interface DriveModePresenter {

    /**
     * driverModeType is 0 for indoor, 1 standard, 2 outside or 3 sport, as DriveModeActivity
     * passes it.
     */
    void handleChangeDriveModeE40Param(int driverModeType);

    void handleQueryDriveMode( boolean refreshFromDevice);

    void handleQueryDeviceUniqueId();

    void handleChangeDriveModeE60Param(int driverModeType);

    void handleChangeDriveModeE60ProParam(int driverModeType);
}
