/*
 * Lists the actions the game view asks its presenter to perform: handling catch analyses and
 * caught objects, starting sensor data saving, creating, ending or aborting games, totalling the
 * score, checking the device's power state and querying ranking data.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchAnalyzer;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.single.preparation.SquatGameSeaWorldSinglePreparationPresenterImpl;

interface SquatGameSeaWorldSinglePresenter {


    void handleCatchAnalysis(CatchAnalyzer.CatchAnalysis leftCatchAnalysis, CatchAnalyzer.CatchAnalysis rightCatchAnalysis);

    void handleCatchObject(CatchableGameObject catchableGameObject);


    void handleStartSaveSensorData();

    void handleEndSingleGame();

    void handleCreateNextSingleGame();

    void handleTotalScore(int gasimprovement, int leftCatchAnalysis);

    /**
     * The listener type is nested in the preparation screen's presenter implementation, so this
     * interface depends on that class.
     */
    void handleCheckBbrDeviceTurnOnState(SquatGameSeaWorldSinglePreparationPresenterImpl.OnCheckReadyListener mOnCheckReadyListener);

    void handleQueryRankTop3Info();
    void handleAbortSingleGame();


}
