/*
 * Screen updates the single-player presenter drives: score and progress, sensor and BLE state,
 * next-game creation, rank lists and the two end-of-game outcomes, plus the context its requests
 * bind to.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;
import com.garvinix.baselibrary.bbrble.BleDevice;

import java.util.List;

interface SquatGameSeaWorldSingleView {
    void updateScore(int totalScore, float levelProgress);

    void updateBleConn(BleDevice bleDevice);

    void updateSwingArmSensorData(int Value);

    void updateWhenNoSwingArmSensorData(); //当系统一段时间没接收到摆臂传感器反馈的数据后，怀疑是传感器断开了，更新操作层

    void updateCreateNextSingleGame(boolean isSuccess, GameRecord gameRecord);

    void updateRankTop3(List<SquatGameRankItem> response);

    void updateUploadSensorDataSuccess(int originScore, int score, boolean isLevelClear, boolean isPlayThroughInOneGo, boolean canGotoNextLevel);

    void updateNoStrength();

    void updateCacheDataTip(int originScore, int score, boolean isLevelClear, boolean isPlayThroughInOneGo, boolean canGotoNextLevel);

    /**
     * Must return an RxAppCompatActivity, because the presenter casts it to bind requests to the
     * activity lifecycle.
     */
    Context getMContext();
}
