/*
 * Actions the screen needs: take control of the footplate motor, give control back, and move the
 * motor by position.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

interface CtrlMotorByPositionPresenter {
    void handleRequestCtrlFootplateMotor();

    void handleReleaseCtrlFootplateMotor();

    void handleCtrlMotorByPosition(int speed, int position);
}
