/*
 * Actions the activity asks for: stopping the socket and toggling swing-arm data.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

interface SquatGameSeaWorldBattlePreparationPresenter {

    void handleDestroySocket();

    void closeSwingArmPosition();

    void openSwingArmPosition();

}
