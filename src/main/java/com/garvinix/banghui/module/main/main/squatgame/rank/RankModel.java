/*
 * Declares the server operations the rank screen needs, each returning an RxJava Observable of the
 * parsed response. They read the user's squat game stats and the daily top score, list battles
 * against a user, move a battle through create, accept, reject and destroy, and upload sensor data
 * for a game.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.api.response.v4.GameBattlesResponse;
import com.garvinix.banghui.common.bbrentity.v4.DailyTopScoreInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;

import io.reactivex.Observable;

interface RankModel {

    Observable<UserSquatGameInfo> getSquatGameInfoByUserId(int userId);

    Observable<DailyTopScoreInfo> getDailyTopScoreInfoUtilTimeOf(long t);

    Observable<GameBattlesResponse> getGameBattlesAgainstUserById(int userId);

    Observable<GameBattle> createGameBattle(Member battleSrcMember, Member battleTgtMember);

    Observable<GameBattle> acceptGameBattleById(String battleId);

    Observable<GameBattle> rejectGameBattleById(String battleId);

    Observable<GameBattle> destroyGameBattleById(String battleId, int stateWhenBattleDestroyed);

    Observable<GameRecord> uploadSensorDataOfGameId(String gameId, UploadSensorDataBody body);
}
