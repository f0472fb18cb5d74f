/*
 * Hooks the presenter calls when calibration succeeds or when the BLE link drops.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

interface PassiveSquatPreparationView {
    void updateCalibSwingArmSuccess();

    void updateExit();
}
