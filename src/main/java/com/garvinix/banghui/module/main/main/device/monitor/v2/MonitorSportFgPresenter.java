/*
 * Lists the actions the monitor screen can ask for. They are grouped into global checks,
 * wheelchair and body commands, task cleanup, and auto-fold motor control. Only the two check
 * methods return a value; the rest report back, if at all, through other paths.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;

interface MonitorSportFgPresenter {
    //
    // Global logic or low-profile logic
    //
    boolean handleCheckPassiveSquatAvailable();

    void handleCountryVersion();

    boolean handleCheckRemoteControllable();

    void handleDeleteConn();

    void handleQueryDeviceUniqueId();

    void handleStartHeartbeat();

    //
    // Wheel chair and Body related
    //
    void handleQueryOptionalAccessories();

    void handleSwitchSpeedMode();

    void handleTurnOff();

    void handleTurnOn();

    void handleQueryHubMotorParm();

    /**
     * The motion mode is a plain int; this interface sets no allowed range.
     */
    void handleSetMotionMode(int motionMode);

    void handleSetBbrWheelChairSpeedMode(SpeedMode speedMode);

    void handleSwitchLed();

    // Other
    void handleDestroyTasks();

    //
    // For auto fold motor
    //
    void handleRequestCtrlForAutoFoldMotor();

    void handleStopAndReleaseCtrlForAutoFoldMotor();

    /**
     * The boolean picks the motor direction. The auto-fold panel's highlight(isFolding) uses the
     * same true-means-fold convention.
     */
    void handleAutoFoldMotorRun(boolean fold);

    /**
     * Stops the motor without releasing control, unlike the method above.
     */
    void handleStopAutoFoldMotor();
}
