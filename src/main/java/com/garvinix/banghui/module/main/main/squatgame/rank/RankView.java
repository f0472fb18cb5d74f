/*
 * Callbacks the rank presenter uses to push query results and each step of the battle invitation
 * flow to the screen.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.DailyTopScoreInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;

import java.util.List;

interface RankView {
    /**
     * Must return an RxAppCompatActivity, because the presenter casts it to bind its requests to
     * the activity lifecycle.
     */
    Context getMContext();

    void updateWhenBeBattledAndAcceptSuccess(GameBattle acceptedGameBattle);

    void updateWhenBattleSomeoneAndBeAccepted(GameBattle createdGameBattle);

    void updateHasNotUploadedSwingArmSensorDataFile(List<String> notUploadedFilepath);

    void updateMySquatGameInfo(UserSquatGameInfo userSquatGameInfo);

    void updateGameBattlesOfMe(List<GameBattle> gameBattles);

    /**
     * Receives the battle as passed to accept, whose state was 2 or 3.
     */
    void updateWhenBeBattledAndAcceptFailOfOutdate(GameBattle gameBattle);

    void updateTodayDailyTopScoreInfo(DailyTopScoreInfo dailyTopScoreInfo);

    void updateWhenBeBattledAndReject(GameBattle gameBattle);

    void updateWhenBattleSomeoneAndBeRejected();

    void updateNetworkError();

    void updateWhenBattleSomeoneAndCancel();

    void updateWhenBattleSomeoneAndStartWaiting(GameBattle gameBattle);
}
