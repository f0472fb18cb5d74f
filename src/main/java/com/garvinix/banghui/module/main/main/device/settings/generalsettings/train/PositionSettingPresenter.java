/*
 * Calls from the screen that pick a position and drive its calibration.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

interface PositionSettingPresenter {

    void handleAbortCalib();

    void handleCalib();

    void handleSelectTargetPosition(int type);

    void handleStartCalib();
}
