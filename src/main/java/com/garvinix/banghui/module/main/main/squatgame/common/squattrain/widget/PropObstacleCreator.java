/*
 * Releases preplanned prop obstacles into the prop list in birth-time order. The constructor
 * converts birth milliseconds to clock counts, snaps types 2 and 4 to multiples of 101, and sorts
 * obstacles and counts into parallel arrays. Each getCreatedProps call checks only the next
 * unreleased obstacle against GameClock. On a hit it acts that obstacle and adds its child props.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle.PropObstacle;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PropObstacleCreator {

    /**
     * Index of the next obstacle to release. It only grows, so each obstacle is released at most
     * once.
     */
    private int mCurrentSortedTargetPropObstacleIndex = 0;
    private int[] mSortedTargetPropObstacleBirthClockTimesArr;
    private PropObstacle[] mSortedTargetPropObstacleArr;
    private float mNewestGoldPosY;

    public PropObstacleCreator(float posYMin, float posYMax, long posSeed, List<PropObstacle> targetPropObstacleList) {
        int targetCount = targetPropObstacleList.size();
        int[] birthClockTimesArr = new int[targetCount];
        for (int i = 0; i < targetCount; i++) {
            PropObstacle po = targetPropObstacleList.get(i);
            // Birth milliseconds divided by 5, so 32000 ms becomes 6400 counts.
            int birthClockTimes = (int) (po.getBirthTimeMillis() / 5L);
            // 类型2和4的出生时刻对齐到间隔 101 的整数倍
            if (po.getType() == 2 || po.getType() == 4) {
                birthClockTimes = getT(birthClockTimes, 101);
                // A count that rounds to 0 is moved to 200.
                birthClockTimes = birthClockTimes == 0 ? 200 : birthClockTimes;
            }
            birthClockTimesArr[i] = birthClockTimes;
            LogUtil.logIDebug("lbf0619->2->" + birthClockTimes);
        }
        Integer[] order = new Integer[targetCount];
        for (int i = 0; i < targetCount; i++) {
            order[i] = i;
        }
        // Arrays.sort on objects is stable, so obstacles with equal counts keep their list order.
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(birthClockTimesArr[a], birthClockTimesArr[b]);
            }
        });
        mSortedTargetPropObstacleBirthClockTimesArr = new int[targetCount];
        mSortedTargetPropObstacleArr = new PropObstacle[targetCount];
        for (int i = 0; i < targetCount; i++) {
            mSortedTargetPropObstacleBirthClockTimesArr[i] = birthClockTimesArr[order[i]];
            mSortedTargetPropObstacleArr[i] = targetPropObstacleList.get(order[i]);
        }
    }

    /**
     * Rounds to the nearest multiple of interval, with halves going up. 6400 is 63 times 101 with
     * remainder 37, below 50, so it becomes 6363. 50 has remainder 50, not below 50, so it becomes
     * 101.
     */
    private int getT(int sourceCount, int interval) {
        int odd = sourceCount / interval;
        int remainder = sourceCount % interval;
        if (remainder < interval / 2) {
            return odd * interval;
        }
        return (odd + 1) * interval;
    }

    public List<Prop> getCreatedProps(List<Prop> sourceProp, Callback callback) {
        // At most one obstacle is released per call, so two with equal counts come out on
        // consecutive calls.
        if (mCurrentSortedTargetPropObstacleIndex < mSortedTargetPropObstacleBirthClockTimesArr.length) {
            int currentTargetBirthClockTimes = mSortedTargetPropObstacleBirthClockTimesArr[mCurrentSortedTargetPropObstacleIndex];

            if (GameClock.getInstance().isSampleIntervalTriggered(currentTargetBirthClockTimes, 0L)) {
                PropObstacle po = mSortedTargetPropObstacleArr[mCurrentSortedTargetPropObstacleIndex];
                Prop[] props = null;
                // Types 2, 3 and 4 take the newest gold y, which stays 0 until
                // notifyNewestGoldPosY is called; type 1 keeps the y it was built with. Any other
                // type leaves props null, and Arrays.asList then throws.
                if (po.getType() == 2) {
                    po.setBirthPosY(mNewestGoldPosY);
                    po.act();
                    props = po.getChilds();
                } else if (po.getType() == 3) {
                    po.setBirthPosY(mNewestGoldPosY);
                    po.act();
                    props = po.getChilds();
                } else if (po.getType() == 4) {
                    po.setBirthPosY(mNewestGoldPosY);
                    po.act();
                    props = po.getChilds();
                } else if (po.getType() == 1) {
                    po.act();
                    props = po.getChilds();
                }

                sourceProp.addAll(Arrays.asList(props));

                // Only type 2 reports through the callback, and only when a callback is given.
                if (callback != null && po.getType() == 2) {
                    callback.onCreatedBottleInGoldsObstacle();
                }
                mCurrentSortedTargetPropObstacleIndex++;
            }
        }

        return sourceProp;
    }


    public void notifyNewestGoldPosY(float newestGoldPosY) {
        mNewestGoldPosY = newestGoldPosY;
    }


    public interface Callback {
        void onCreatedBottleInGoldsObstacle();
    }

}
