/*
 * Lists the actions the rank view asks for. These cover loading the user's game stats, today's top
 * score and battles against the user, and the challenger's create, cancel and timeout steps. They
 * also cover the challenged user's accept and reject, reading and clearing both battle states,
 * binding the socket service to an Activity, and uploading or rechecking swing-arm sensor data
 * files.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import android.app.Activity;

import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.Member;

import java.util.List;

interface RankPresenter {

    void handleQueryMySquatGameInfo();

    void handleQueryTodayDailyTopScoreInfo();

    void handleQueryGameBattelsAgainstMe();

    void handleSrcUserCancelBattle();

    void handleSrcUserCreateBattle(Member betterUserMember);

    void handleSrcUserWaitTimeOut();

    void handleTgtUserAcceptBattle(GameBattle gameBattle);

    void handleTgtUserRejectBattle(GameBattle gameBattle);

    // 获取自己发起的游戏对战的状态
    int handleGetBattleStateWhenBattleSomeone();

    // 清除自己发起对战的状态
    void handleClearBattleStateWhenBattleSomeone();

    // 清除被别人邀请的对战状态
    void handleClearBattleStateWhenBeBattled();

    void bindSocketService(Activity activity);

    void unbindSocketService(Activity activity);

    void handleUploadSwingArmSensorDataFile(List<String> swingArmGameSensorDataFilePaths);

    void handleCheckNotUploadedSwingArmSensorDataFile();

}
