/*
 * Catcher for the bottle effect: any catch while it is active resets the score to zero, and it has
 * no sound to play or release.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

/**
 * 瓶子效果 catcher
 */

public class BottleEffectCatcher extends AbsCatcher {

    @Override
    public int unitScore() {
        return 0;
    }

    @Override
    public int calculateCatchResult(int currentScore) {
        return 0;// 直接置零
    }

    @Override
    public void playSound() {

    }

    @Override
    public void releaseSound() {

    }
}
