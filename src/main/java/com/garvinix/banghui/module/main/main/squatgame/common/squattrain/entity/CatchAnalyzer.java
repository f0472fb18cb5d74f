/*
 * Records how each catchable object ended up relative to the catcher and turns that into
 * end-of-round totals and a running gold grade with a combo count. CatchableGameObject first
 * raises the caught or slipped counter and then calls doWhenCatch. doWhenCatch measures the
 * distance between vertical centres, grades gold objects and finally notifies the listener.
 * getCatchAnalysis builds a fresh snapshot of the totals on each call, while
 * getCatchMiddleAnalysis refills one shared instance with the latest grade and combo.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ICatcherListener;
import com.garvinix.baselibrary.bbrutil.LogUtil;

public class CatchAnalyzer {

    private int catchedCounts;
    private int slippedCounts;
    private float posYBiasSum;
    private boolean currentGoldIsCatched;
    private float currentCatchedGoldPosYBias;


    @CatchAccuracy
    private int currentCatchGoldAccuracy = CatchAccuracy.NOT_GOLD;
    @CatchAccuracy
    private int previewCatchGoldAccuracy = CatchAccuracy.NOT_GOLD;
    private int currentCatchGoldAccuracyCombos = 0;
    private CatchAnalysis mCatchAnalysis;
    private CatchMiddleAnalysis mCatchMiddleAnalysis;

    private CatcherGameObject catcherGameObject;
    private CatchableGameObject catchableGameObject;
    /**
     * Grade thresholds in pixels, derived from the catcher bitmap's height with integer division:
     * an 80 px tall bitmap gives {10, 20}.
     */
    private final int[] CatchAccuracyRate;


    public CatchAnalyzer(CatcherGameObject catcherGameObject) {
        this.catcherGameObject = catcherGameObject;
        // The catcher's bitmap height is read once here, so later bitmap changes do not move the
        // thresholds.
        int tempHeight = this.catcherGameObject.getBitmap().getHeight();
        CatchAccuracyRate = new int[]{tempHeight / 8, tempHeight / 4};
    }

    private float getPosYBiasSum() {
        return posYBiasSum;
    }


    private float getCatchedRatioOfSingleMode() {
        // Float division: 3 caught and 1 slipped give 0.75, and with nothing counted yet 0f/0
        // yields NaN.
        return catchedCounts * 1f / (catchedCounts + slippedCounts);
    }


    private int getCatchGoldAccuracy() {
        return currentCatchGoldAccuracy;
    }


    private int getCurrentCatchGoldAccuracyCombos() {
        return currentCatchGoldAccuracyCombos;
    }


    public void doWhenCatch(CatchableGameObject catchableGameObject, boolean isCatch, ICatcherListener catcherListener) {
        this.catchableGameObject = catchableGameObject;
        // Distance between the two rects' vertical centres; it is added to posYBiasSum for caught
        // and slipped objects alike, gold or not, and needs both getRectF results to be non-null.
        float bias = Math.abs(catcherGameObject.getRectF().centerY() - catchableGameObject.getRectF().centerY());
        posYBiasSum += bias;
        LogUtil.logIDebug("dev0611->catcher centerY:"+catcherGameObject.getRectF().centerY()+"->bias:"+bias);

        if (catchableGameObject instanceof Gold) {
            currentGoldIsCatched = isCatch;

            if (isCatch) {
                currentCatchedGoldPosYBias = bias;
            } else {
                currentCatchedGoldPosYBias = 0;
            }

            // With thresholds {10, 20}, a caught gold 7 px off grades BIG_PERFECT, 15 px grades
            // PERFECT and 25 px grades GREAT; an uncaught gold is MISS whatever its distance.
            if (currentGoldIsCatched) {
                if (currentCatchedGoldPosYBias < CatchAccuracyRate[0]) {
                    currentCatchGoldAccuracy = CatchAccuracy.BIG_PERFECT;
                } else if (currentCatchedGoldPosYBias < CatchAccuracyRate[1]) {
                    currentCatchGoldAccuracy = CatchAccuracy.PERFECT;
                } else {
                    currentCatchGoldAccuracy = CatchAccuracy.GREAT;
                }
            } else {
                currentCatchGoldAccuracy = CatchAccuracy.MISS;
            }

            // A change of grade restarts the combo, and the increment below makes the first gold
            // of a run count 1, so PERFECT, PERFECT, MISS yields combos 1, 2, 1.
            if (currentCatchGoldAccuracy != previewCatchGoldAccuracy) {
                previewCatchGoldAccuracy = currentCatchGoldAccuracy;
                currentCatchGoldAccuracyCombos = 0;
            }

            currentCatchGoldAccuracyCombos++;
        } else {
            // Non-gold objects leave previewCatchGoldAccuracy and the combo untouched, so a run of
            // equal gold grades continues across them while the grade reads NOT_GOLD.
            currentCatchGoldAccuracy = CatchAccuracy.NOT_GOLD;
        }

        // The listener runs only after the counter and grade are updated, so it can read the new
        // state.
        if (null != catcherListener) {
            if (isCatch) {
                catcherListener.afterCatched(catchableGameObject);
            } else {
                catcherListener.afterSlipped(catchableGameObject);
            }
        }
    }

    public CatchAnalysis getCatchAnalysis() {
        CatchAnalysis catchAnalysis = new CatchAnalysis();
        catchAnalysis.setCatchedCounts(getCatchedCounts());
        catchAnalysis.setCatchedRatio(getCatchedRatioOfSingleMode());
        catchAnalysis.setPosYBiasSum(getPosYBiasSum());
        return catchAnalysis;
    }

    /**
     * The same instance is returned on every call and overwritten in place, so a caller holding an
     * earlier result sees it change.
     */
    public CatchMiddleAnalysis getCatchMiddleAnalysis() {
        if (mCatchMiddleAnalysis == null) {
            mCatchMiddleAnalysis = new CatchMiddleAnalysis();
        }
        mCatchMiddleAnalysis.setCatchGoldAccuracy(getCatchGoldAccuracy());
        mCatchMiddleAnalysis.setCurrentCatchGoldAccuracyCombos(getCurrentCatchGoldAccuracyCombos());
        return mCatchMiddleAnalysis;
    }

    public int getCatchedCounts() {
        return catchedCounts;
    }

    public int getSlippedCounts() {
        return slippedCounts;
    }

    public void increaseCatchedCountByOne() {
        catchedCounts++;
    }

    public void increaseSlippedCountByOne() {
        slippedCounts++;
    }

    /**
     * Int constants for the grade fields; NOT_GOLD marks the last object as non-gold rather than
     * giving a grade.
     */
    public @interface CatchAccuracy {
        int NOT_GOLD = 0;
        int BIG_PERFECT = 1;
        int PERFECT = 2;
        int GREAT = 3;
        int MISS = 4;
    }


    public static class CatchMiddleAnalysis {

        @CatchAccuracy
        private int catchGoldAccuracy;
        private int currentCatchGoldAccuracyCombos;

        public int getCatchGoldAccuracy() {
            return catchGoldAccuracy;
        }

        public int getCurrentCatchGoldAccuracyCombos() {
            return currentCatchGoldAccuracyCombos;
        }

        public void setCatchGoldAccuracy(int catchGoldAccuracy) {
            this.catchGoldAccuracy = catchGoldAccuracy;
        }

        public void setCurrentCatchGoldAccuracyCombos(int currentCatchGoldAccuracyCombos) {
            this.currentCatchGoldAccuracyCombos = currentCatchGoldAccuracyCombos;
        }
    }

    public static class CatchAnalysis {
        private int catchedCounts;
        private float catchedRatio;
        private float posYBiasSum;

        public int getCatchedCounts() {
            return catchedCounts;
        }

        public float getCatchedRatio() {
            return catchedRatio;
        }

        public float getPosYBiasSum() {
            return posYBiasSum;
        }

        public void setCatchedCounts(int catchedCounts) {
            this.catchedCounts = catchedCounts;
        }

        public void setCatchedRatio(float catchedRatio) {
            this.catchedRatio = catchedRatio;
        }

        public void setPosYBiasSum(float posYBiasSum) {
            this.posYBiasSum = posYBiasSum;
        }
    }


}
