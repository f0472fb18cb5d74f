/*
 * Declares what the battle presenter needs from its screen: updates for player arrival, game
 * start, remaining time, positions, sensor readings and upload results, plus sprite coordinates
 * and a context.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.Member;

interface SquatGameSeaWorldBattleView {

    void updateUploadGameBattleResult(boolean twoDataArrived, int currentDwonloadCount,
            int totalCount);

    int getSpiritPosX();

    int getSpiritPosY();

    void updateWhenFirstPlayerEnterGameAndYouAreFirstPlayer(Member friend);

    void updateWhenSecondPlayerEnterGameAndYouAreFirstPlayer(Member secondPlayer);

    void updateWhenSecondPlayerEnterGameAndYouAreSecondPlayer(Member friend, Member me);

    void updateGameRemainTime(int remainSecond);

    void updateWhenGameEnd();

    void updateWhenGameBegin(long seed, int gameTime);

    void updatePlayerPos(String uid, int posX, int posY);

    void updateSwingArmSensorData(int value);

    /**
     * The presenter casts this to RxAppCompatActivity to bind to lifecycle events.
     */
    Context getMContext();
}
