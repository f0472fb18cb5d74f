package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle;

/**
 * 道具障碍类型
 */
public @interface PropObstacleType {

    /**
     * These values are the cases of PropObstacle.Builder's switch. UNKNOWN has no case there.
     */
    int UNKNOWN = 0;
    int SINGLE_DIAMOND = 1;// 单钻石
    int BOTTLE_AMONG_GOLDS = 2;// 金币中的瓶子（多个 gold，混合一个 bottle）
    int BOTTLE_MOVE_UP_AND_DOWN = 3;// 上下移动的瓶子（一个瓶子）
    int BOTTLES_IN_BLOCK = 4;// 堵门瓶子（多个 bottle，一个 gold）
}
