/*
 * Deprecated generator that adds one DiamondProp at a seeded-random y to the caller's list. It
 * does so each time GameClock's sample check fires for 30 counts since the last hit. The target
 * type list works as a countdown: one entry is removed per prop, so creation stops once the list
 * is empty.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.DiamondProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;

import java.util.List;
import java.util.Random;

/**
 * 创建Prop，y轴位置在给定范围内随机。
 */
@Deprecated
public class PropCreator {

    private float mPosYMin;
    private float mPosYMax;
    private long mPosSeed;
    private long mPreClockTimes = 0L;
    private List<Integer> mTargetPropTypeList;
    private Random mRandom;

    public int SAMPLE_CLOCK_INTERVAL = 30;

    /**
     * @param posYMax 最大位置
     * @param posYMin 最小位置
     * @param posSeed 种子
     * @param targetPropTypeList 目标道具类型列表
     */
    public PropCreator(float posYMax, float posYMin, long posSeed, List<Integer> targetPropTypeList) {
        mPosYMax = posYMax;
        mPosYMin = posYMin;
        mPosSeed = posSeed;
        mTargetPropTypeList = targetPropTypeList;
        // A fixed seed repeats the same sequence of positions and removals.
        mRandom = new Random(mPosSeed);
    }

    private int nextIntOfRange(Random random, int min, int max) {
        // Returns a value from min up to max minus 1. It throws IllegalArgumentException when max
        // is not greater than min.
        return random.nextInt(max - min) + min;
    }

    public List<Prop> getCreatedProps(List<Prop> sourceProp) {
        if(GameClock.getInstance().isSampleIntervalTriggered(SAMPLE_CLOCK_INTERVAL, mPreClockTimes)){
            // Recorded before the empty check, so an empty list still uses up the trigger.
            mPreClockTimes = GameClock.getInstance().getCurrentClockTimes();
            if (mTargetPropTypeList == null || mTargetPropTypeList.size() <= 0){
                return sourceProp;
            }
            float nextPosY = nextIntOfRange(mRandom, (int) mPosYMin, (int) mPosYMax);
            int nextIntIndex = nextIntOfRange(mRandom, 0, mTargetPropTypeList.size());
            Prop prop = new DiamondProp(nextPosY);
            // Removes the entry from the list the caller passed in, shrinking that list.
            mTargetPropTypeList.remove(nextIntIndex);
            sourceProp.add(prop);
        }
        return sourceProp;
    }
}
