/*
 * Screen updates: control granted, control refused, and a confirmed position command.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

interface CtrlMotorByPositionView {
    void updateRequestCtrlSuccess();

    void updateRequestCtrlFailure();

    void updateCtrlMotorSuccess();
}
