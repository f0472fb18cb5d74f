/*
 * Declares the squat game requests: starting and ending a single-player game and uploading its
 * sensor data, creating and answering two-player battles, and reading per-member stats, rankings
 * and daily top scores. Single games and battles are addressed by a string id in the path, while
 * member lookups take an int user id. Calls that change a game or battle use PUT on a sub-path of
 * it and return the updated record parsed from the server's reply.
 */
package com.garvinix.banghui.common.api.api;

import com.garvinix.banghui.common.api.body.CreateSingleGameBody;
import com.garvinix.banghui.common.api.body.DestroyGameBattleBody;
import com.garvinix.banghui.common.api.body.EndSingleGameBody;
import com.garvinix.banghui.common.api.body.GameBattleMembersBody;
import com.garvinix.banghui.common.api.body.UploadExperienceGradeBody;
import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.api.response.v4.GameBattlesResponse;
import com.garvinix.banghui.common.api.response.v4.SquatGameRankItemsResponse;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.DailyTopScoreInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameAPI {

    /**
     * 单人游戏开始
     */
    @POST("game/squat/single-games")
    Observable<GameRecord> createSingleGame(@Body CreateSingleGameBody body);

    /**
     * 单人游戏结束
     */
    @PUT("game/squat/single-games/{gameId}")
    Observable<GameRecord> endSingleGameById(@Path("gameId") String gameId
            , @Body EndSingleGameBody body);

    /**
     * 单人游戏结束 上传传感数据
     */
    @PUT("game/squat/single-games/{gameId}/sensor-data")
    Observable<GameRecord> uploadSensDataOfGameId(@Path("gameId") String gameId
            , @Body UploadSensorDataBody body);

    /**
     * 获取指定用户的对战历史记录
     */
    @GET("game/squat/members/{userId}/battleds")
    Observable<GameBattlesResponse> getGameBattlesAgainstUserById(@Path("userId") int userId);

    /**
     * 获取指定用户的蹲起游戏信息
     */
    @GET("game/squat/members/{userId}")
    Observable<UserSquatGameInfo> getSquatGameInfoByUserId(@Path("userId") int userId);

    /**
     * 获取指定类型的排行榜数据
     */
    @GET("game/squat/ranks/{rankType}")
    Observable<SquatGameRankItemsResponse> getRankDataByType(@Path("rankType") int rankType,
                                                             @Query("per-page") int perPage,
                                                             @Query("page") int page);

    /**
     * 获取用户体质强项数据信息
     */
    @GET("game/squat/body-strength/{userId}")
    Observable<BodyStrengthInfo> getBodyStrengthInfoByUserId(@Path("userId") int userId);

    /**
     * 获取截至指定时间的每日最高分信息
     */
    @GET("game/squat/top-score")
    Observable<DailyTopScoreInfo> getDailyTopScoreInfoUtilTimeOf(@Query("currentTimeMillis") long currentTimeMillis);

    /**
     * 创建一次比赛
     */
    @POST("game/squat/battles")
    Observable<GameBattle> createGameBattle(@Body GameBattleMembersBody body);

    /**
     * 通过比赛ID来接受比赛
     */
    @PUT("game/squat/battles/{battleId}/beginning")
    Observable<GameBattle> acceptGameBattleById(@Path("battleId") String battleId);

    /**
     * 通过比赛ID来拒绝比赛
     */
    @PUT("game/squat/battles/{battleId}/refusing")
    Observable<GameBattle> rejectGameBattleById(@Path("battleId") String battleId);

    /**
     * 通过比赛ID来结束比赛
     */
    @PUT("game/squat/battles/{battleId}/ending")
    Observable<GameBattle> destroyGameBattleById(@Path("battleId") String battleId
            , @Body DestroyGameBattleBody body);


    /**
     * 体验用户标准与等级测试
     */
    @POST("game/squat/experience-grade")
    Observable<UploadExperienceGradeBody> uploadExperienceGrade(@Body UploadExperienceGradeBody body);

}
