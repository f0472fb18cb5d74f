/*
 * Presenter operation that arms calibration of the swing arm's vertical position.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

interface PassiveSquatPreparationPresenter {
    void handleStartCalibSwingArmVerticalPosition();
}
