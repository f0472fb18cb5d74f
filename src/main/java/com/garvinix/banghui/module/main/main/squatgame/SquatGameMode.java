/*
 * Game-type constants that are compared against GameResult.getGameType when classifying saved
 * sensor files.
 */
package com.garvinix.banghui.module.main.main.squatgame;

public @interface SquatGameMode {
    int SINGLE_MODE = 0; //单机游戏模式
    int BATTLE_MODE = 1; //对战游戏模式
    int UNKNOWN = -1; //未知模式
}
