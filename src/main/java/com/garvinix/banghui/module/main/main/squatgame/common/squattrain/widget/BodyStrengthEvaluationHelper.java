/*
 * Builds per-muscle totals for one session in one of two ways: evaluate() splits a progress ratio
 * by fixed weights chosen by the level, and evaluateBySquatAngle() sums MuscleEMGUtil conversions
 * over sensor samples. Each call overwrites the fields it sets and leaves the others at their
 * previous values, and the getters return whatever was last written.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 连续的传感器数据——》转为肌电值——》累加生成本次的肌肉强度分析数据.
 *
 *
 *
 */

public class BodyStrengthEvaluationHelper {

    private int gmaxTotalEMG;
    private int hamsTotalEMG;
    private int rfTotalEMG;
    private int gasTotalEMG;
    private int innerFemoralMuscleTotalEMG;
    private int gmedTotalEMG;
    /**
     * Set once in the constructor; it picks the evaluate() branch, and levels outside 1–6 change
     * nothing.
     */
    private int levelCode;
    private MuscleEMGUtil muscleEMGUtil;

    public BodyStrengthEvaluationHelper(int level) {
        levelCode = level;
        muscleEMGUtil = new MuscleEMGUtil();
    }
    
    /**
     * Scales the ratio to 100, applies the level's weights and truncates with an int cast; e.g.
     * level 4 with ratio 0.5 gives rf = (int)(100*0.5*0.5) = 25 and the same 25 for gmed. Fields a
     * level doesn't name keep their earlier values.
     */
    public void evaluate(float progressRatio) {
        switch (levelCode) {
            case 1:
                //内股肌
                innerFemoralMuscleTotalEMG = (int) (100 * progressRatio);
                break;
            case 2:
                //台阶、内股肌
                innerFemoralMuscleTotalEMG = (int) (100 * progressRatio * 0.2);
                rfTotalEMG = (int) (100 * progressRatio * 0.8);
                break;
            case 3:
                //股四
                rfTotalEMG = (int) (100 * progressRatio);
                break;
            case 4:
                //大腿外侧
                rfTotalEMG = (int) (100 * progressRatio * 0.5);
                gmedTotalEMG = rfTotalEMG;
                break;
            case 5:
                //站台、大腿外侧
                gmedTotalEMG = (int) (100 * progressRatio * 0.3);
                rfTotalEMG = (int) (100 * progressRatio * 0.7);
                break;
            case 6:
                //站台、大腿外侧、股内肌
                gmedTotalEMG = (int) (100 * progressRatio * 0.3);
                rfTotalEMG = (int) (100 * progressRatio * 0.6);
                innerFemoralMuscleTotalEMG = (int) (100 * progressRatio * 0.1);
                break;
        }
    }

    /**
     * 角度与肌肉肌电的转换.
     * 通过对角度的分析来观察臀大肌、大腿后侧肌肉、股四头肌、腓肠肌的变化.
     * @param progressSensorDatas CopyOnWriteArrayList对SensorData的集合.
     */
    public void evaluateBySquatAngle(CopyOnWriteArrayList<SwingArmSensorData> progressSensorDatas) {
        // Muscle indexes 1–4 are summed in float and truncated once at the end; an empty list sets
        // all four totals to 0. innerFemoralMuscleTotalEMG and gmedTotalEMG are not touched here.
        float gmax = 0, hams = 0, rf = 0,gas=0;
        for (SwingArmSensorData sensorData : progressSensorDatas) {
            gmax += muscleEMGUtil.getMuscleEmgForAngle(sensorData.getVal(), 1);
            hams += muscleEMGUtil.getMuscleEmgForAngle(sensorData.getVal(), 2);
            rf += muscleEMGUtil.getMuscleEmgForAngle(sensorData.getVal(), 3);
            gas += muscleEMGUtil.getMuscleEmgForAngle(sensorData.getVal(), 4);
        }
        gmaxTotalEMG = (int) gmax;
        hamsTotalEMG = (int) hams;
        rfTotalEMG = (int) rf;
        gasTotalEMG = (int) gas;
        LogUtil.logIDebug("lbf0616->3->"+gmaxTotalEMG+"->"+hamsTotalEMG+"->"+rfTotalEMG+"->"+gasTotalEMG);
    }

    public int getGmaxTotalEMG() {
        return gmaxTotalEMG;
    }

    public int getHamsTotalEMG() {
        return hamsTotalEMG;
    }

    public int getRfTotalEMG() {
        return rfTotalEMG;
    }

    public int getGasTotalEMG() {
        return gasTotalEMG;
    }


    public int getInnerFemoralMuscleTotalEMG() {
        return innerFemoralMuscleTotalEMG;
    }

    public int getGmedTotalEMG() {
        return gmedTotalEMG;
    }

}
