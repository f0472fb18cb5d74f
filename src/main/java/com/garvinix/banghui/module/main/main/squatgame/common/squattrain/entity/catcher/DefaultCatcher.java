/*
 * Plain catcher that adds one point per catch through the base calculation and has no sound.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

/**
 * 默认的 catcher
 */

public class DefaultCatcher extends AbsCatcher {

    @Override
    public int unitScore() {
        return 1;
    }

    @Override
    public void playSound() {

    }

    @Override
    public void releaseSound() {

    }
}
