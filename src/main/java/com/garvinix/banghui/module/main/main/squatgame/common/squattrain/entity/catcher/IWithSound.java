/*
 * Pairs starting an object's sound with releasing it.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

/**
 * 含有声音的对象，都要实现此接口
 */

public interface IWithSound {

    void playSound();
    void releaseSound();

}
