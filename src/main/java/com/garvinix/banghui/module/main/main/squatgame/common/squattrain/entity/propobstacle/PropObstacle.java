/*
 * Base for obstacles made of props: Builder picks the concrete obstacle from a PropObstacleType
 * value and sets its birth height and time. getChilds creates the child props on first request and
 * caches them. The birth height must be set before the first getChilds call, because subclasses
 * place their props from it when creating them.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;

/**
 * 道具障碍物
 */

public abstract class PropObstacle {

    /**
     * Stays null until getChilds fills it; later calls return the same array.
     */
    protected Prop[] childs = null;
    private float mBirthPosY = 0;//初始 Y
    private long mBirthTimeMillis = 0;// 出生的时间

    public Prop[] getChilds() {
        if(childs == null) {
            childs = createChilds();
        }
        return childs;
    }

    protected abstract Prop[] createChilds();

    public abstract void act();

    public abstract int getType();

    public float getBirthPosY() {
        return mBirthPosY;
    }

    public long getBirthTimeMillis() {
        return mBirthTimeMillis;
    }

    public void setBirthPosY(float birthPosY) {
        this.mBirthPosY = birthPosY;
    }

    public void setBirthTimeMillis(long birthTimeMillis) {
        this.mBirthTimeMillis = birthTimeMillis;
    }

    public static class Builder {
        private PropObstacle obstacle;

        public Builder(@PropObstacleType int obstacleType) {// 构造函数
            switch (obstacleType) {
                case PropObstacleType.SINGLE_DIAMOND:
                    obstacle = new SingleDiamondPropObstacle();
                    break;
                case PropObstacleType.BOTTLE_AMONG_GOLDS:
                    obstacle = new BottleAmongGoldsObstacle();
                    break;
                case PropObstacleType.BOTTLE_MOVE_UP_AND_DOWN:
                    obstacle = new BottleMoveUpAndDownObstacle();
                    break;
                case PropObstacleType.BOTTLES_IN_BLOCK:
                    obstacle = new BottlesInBlockObstacle();
                    break;
                // UNKNOWN or any other value leaves obstacle null, so the setters below throw
                // NullPointerException and build returns null.
                default:
                    break;
            }
        }

        public Builder birthPosY(float birthPosY) {
            obstacle.setBirthPosY(birthPosY);
            return this;
        }

        public Builder birthTimeMillis(long birthTimeMillis) {
            obstacle.setBirthTimeMillis(birthTimeMillis);
            return this;
        }

        public PropObstacle build() {
            return obstacle;
        }
    }
}
