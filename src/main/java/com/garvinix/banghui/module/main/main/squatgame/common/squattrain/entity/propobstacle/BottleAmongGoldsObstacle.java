/*
 * Obstacle whose only child is a single bottle prop placed at the birth height, with no per-tick
 * behaviour of its own since act is empty.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.BottleProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;

/**
 * 金币中的瓶子障碍
 */

class BottleAmongGoldsObstacle extends PropObstacle {

    @Override
    public Prop[] createChilds() {
        return new Prop[]{new BottleProp(getBirthPosY())};
    }

    @Override
    public void act() {

    }

    @Override
    public int getType() {
        return PropObstacleType.BOTTLE_AMONG_GOLDS;
    }
}
