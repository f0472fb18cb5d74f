/*
 * Obstacle made of one diamond prop placed at the birth height; act is empty, so it adds no
 * movement or clock work of its own.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.DiamondProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;

/**
 * 单个钻石障碍
 */

class SingleDiamondPropObstacle extends PropObstacle {

    @Override
    public Prop[] createChilds() {
        return new Prop[]{new DiamondProp(getBirthPosY())};
    }

    @Override
    public void act() {

    }

    @Override
    public int getType() {
        return PropObstacleType.SINGLE_DIAMOND;
    }
}
