/*
 * Lists what the presenter can show on the preparation screen, plus the context it uses for
 * lifecycle binding and request handling.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.GameRecord;

interface SquatGameSeaWorldSinglePreparationView {
    void updateCalibSwingArmVerticalPositionSuccess();

    Context getMContext();

    void updateWhenNoSwingArmSensorData();

    void updateConfirmCalibSwingArm();

    void updateCreateSingleGame(boolean isOk, GameRecord gameRecord);

    void updateNoStrength();
}
