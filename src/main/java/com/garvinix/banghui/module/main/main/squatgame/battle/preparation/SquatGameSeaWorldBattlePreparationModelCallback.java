/*
 * Carries swing-arm sensor readings from the model up to the presenter.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

interface SquatGameSeaWorldBattlePreparationModelCallback {

    void callbackQuerySwingArmSensorData(int data);

}
