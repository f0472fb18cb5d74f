/*
 * Declares the model call that asks the server to create a single-player game at a given level
 * code.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import com.garvinix.banghui.common.bbrentity.v4.GameRecord;

import io.reactivex.Observable;

interface SquatGameSeaWorldSinglePreparationModel {
    Observable<GameRecord> createSingleGame(int levelCode);
}
