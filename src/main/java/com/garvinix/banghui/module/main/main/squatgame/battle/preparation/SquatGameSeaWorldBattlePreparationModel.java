/*
 * Empty model contract that this screen's model implementation fulfils.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

interface SquatGameSeaWorldBattlePreparationModel {

	
}
