/*
 * Declares the steps the battle activity drives: getting ready, taking battle info from the
 * activity, catches by you, by both players or by the rival, and score totals.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import android.app.Activity;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;

interface SquatGameSeaWorldBattlePresenter {

    void handleReady();

    void handleReceiveGameBattleInfo(Activity activity);

    void handleCatchElement(GameObject gameObject);

    void handleBothCatchElement(GameObject gameObject);

    void handleRivalCatchElement(GameObject gameObject);

    void handleTotalScore(int score, int rivalScore);
}
