/*
 * Obstacle with a single bottle that bounces vertically: act registers it with the game clock, and
 * each tick moves the bottle by motionStep. The step flips direction when the drawn rectangle
 * reaches the ScreenRangeMax or ScreenRangeMin limit. Once the bottle is caught or has slipped
 * away, the obstacle removes itself from the clock, so act must be called to start the motion.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.BottleProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.GameClock;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.IGameClockTrigger;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.SquatGameConstants;
import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * 上下移动的瓶子障碍，只有一个瓶子
 */

class BottleMoveUpAndDownObstacle extends PropObstacle implements IGameClockTrigger {

    /**
     * Signed offset per tick; its sign flips at the screen limits, and a positive value heads
     * toward ScreenRangeMax.
     */
    float motionStep = SquatGameConstants.GameObjectVerticalMotionStepLength;
    BottleProp bottleProp;

    @Override
    public void act() {
        GameClock.getInstance().addTrigger(this);
    }

    @Override
    public Prop[] createChilds() {
        return new Prop[]{new BottleProp(getBirthPosY())};// 只有一个瓶子
    }

    @Override
    public int getType() {
        return PropObstacleType.BOTTLE_MOVE_UP_AND_DOWN;
    }

    @Override
    public void onClockTickTriggered() {
        // getChilds creates the children lazily, so the first tick builds the bottle if nothing
        // else has.
        bottleProp = (BottleProp)getChilds()[0];
        LogUtil.logIDebug("tag0609->1->" + getBirthPosY() + "->" + getChilds()[0].getPosY());
        if(bottleProp.isCatched() || bottleProp.isSlipped()) {// 被接到或者离开了屏幕，移除时钟触发
            GameClock.getInstance().removeTrigger(this);
        }else {// 正常情况下 ing
            bottleProp.moveByVertically(motionStep);
            // getRectF is null until the prop has been drawn, so the bounds check waits for the
            // first draw while the move above still happens.
            if(bottleProp.getRectF() != null) {
                if(bottleProp.getRectF().bottom >= SquatGameConstants.ScreenRangeMax) {
                    motionStep = -1 * SquatGameConstants.GameObjectVerticalMotionStepLength;
                }else if(bottleProp.getRectF().top <= SquatGameConstants.ScreenRangeMin){
                    motionStep = SquatGameConstants.GameObjectVerticalMotionStepLength;
                }
            }
        }

    }
}
