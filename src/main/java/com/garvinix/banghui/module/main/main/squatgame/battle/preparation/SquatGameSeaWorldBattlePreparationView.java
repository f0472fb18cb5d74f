/*
 * Lets the presenter deliver each swing-arm sensor reading to the activity.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

interface SquatGameSeaWorldBattlePreparationView {

    void updateQuerySwingArmSensorData(int data);

}
