/*
 * Single callback for a game clock tick trigger.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

public interface IGameClockTrigger {
    void onClockTickTriggered();
}
