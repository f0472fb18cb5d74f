/*
 * Declares the server calls the single-player squat game needs: creating and ending a game record,
 * fetching ranking data and uploading sensor data, each returned as an RxJava Observable.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.api.response.v4.SquatGameRankItemsResponse;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;

import io.reactivex.Observable;

interface SquatGameSeaWorldSingleModel {

    Observable<GameRecord> createSingleGame(int levelCode);

    Observable<GameRecord> endSingleGameById(GameResult gameResult);

    Observable<SquatGameRankItemsResponse> getRankTop3DataByType(int type, int size, int sort);

    Observable<GameRecord> uploadSensorDataOfGameId(String gameId, UploadSensorDataBody uploadSensorDataBody);


}
