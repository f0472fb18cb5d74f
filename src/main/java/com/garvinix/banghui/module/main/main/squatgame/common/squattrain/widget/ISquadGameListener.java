/*
 * Callbacks from the squat game for catches by both sides, by the rival, or a single catch. Other
 * callbacks report the first showing of a game object, the two scores, gold accuracy as accurate
 * over total count, catch analyses per side and diamond-prop catches.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchAnalyzer;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.DiamondProp;

public interface ISquadGameListener {

    void onBothCatchObject(CatchableGameObject catchableGameObject);

    void onRivalCatchObject(CatchableGameObject catchableGameObject);

    void onCatchObject(CatchableGameObject catchedObj);

    void callbackFirstShowGameObjectOf(GameObject gameObject);

    void callbackTotalScore(int targetScore, int opposingScore);

    void callbackCatchGoldAccuracy(int accurateCount, int totalGoldCount);

    /**
     * The player's analysis comes first and the rival's second.
     */
    void callbackCatchAnalysis(CatchAnalyzer.CatchAnalysis playerCatchAnalysis, CatchAnalyzer.CatchAnalysis rivalCatchAnalysis);

    void callbackCatchDiamondProp(DiamondProp catchDiamondProp);
}
