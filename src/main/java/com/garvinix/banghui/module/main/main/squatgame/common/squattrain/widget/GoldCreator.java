/*
 * Produces gold objects whose vertical positions follow a cosine wave over game clock counts. Each
 * call to getCreatedGolds appends at most one gold, and only when GameClock's
 * isSampleIntervalTriggered returns true for the 100-count interval and the last recorded count.
 * The two-float constructor sets the wave's amplitude and center from a screen band. The two
 * setters scale the wave's amplitude and frequency using the grade constants. The latest position
 * is kept in mNewestGoldPosY.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Gold;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GoldCreator {

    public static final int GOLD_SAMPLE_INTERVAL_CLOCK_COUNT = 100;
    private float mAmp;
    private float mBias;
    public float mNewestGoldPosY;
    private int mClockCount = 0;
    private long mPreClockCount = 0L;
    @AmpDifficultyGrade
    private float mAmpDifficultyGrade = AmpDifficultyGrade.HARD_5;
    @FreqDifficultyGrade
    private float mFreqDifficultyGrade = FreqDifficultyGrade.NORAML;

    /**
     * Leaves mAmp and mBias at 0, so every gold created from this instance sits at y 0.
     */
    public GoldCreator() {
    }

    public List<Gold> getCreatedGolds(List<Gold> sourceGolds) {
        if (GameClock.getInstance().isSampleIntervalTriggered(GOLD_SAMPLE_INTERVAL_CLOCK_COUNT, mPreClockCount)){
            mPreClockCount = GameClock.getInstance().getCurrentClockTimes();
            // Example with amplitude 350, bias 550, grade 1 and frequency 0.005: y stays between
            // 200 and 900 and repeats about every 1257 clock counts (2π / 0.005). Grade 0.5
            // narrows the range to 375 to 725.
            mNewestGoldPosY = mAmpDifficultyGrade * mAmp * (float) Math.cos(mPreClockCount * mFreqDifficultyGrade) + mBias;
            // The passed list is changed in place and then returned; it is not copied.
            sourceGolds.add(new Gold(mNewestGoldPosY));
        }
        return sourceGolds;
    }

    public float getNewestGoldPosY() {
        return mNewestGoldPosY;
    }

    public void setAmpDifficultyGrade(@AmpDifficultyGrade float ampDifficultyGrade) {
        mAmpDifficultyGrade = ampDifficultyGrade;
    }

    public void setFreqDifficultyGrade(@FreqDifficultyGrade float freqDifficultyGrade) {
        mFreqDifficultyGrade = freqDifficultyGrade;
    }

    /**
     * @param posYMax : 最不理想的（偏下）位置
     * @param posYMin : 最好的（偏上）位置
     */
    public GoldCreator(float posYMax, float posYMin) {
        // Raises the lowest allowed position by one gold bitmap height. Example: posYMax 1000,
        // height 100 and posYMin 200 give posYMin2 900, mAmp 350 and mBias 550.
        float posYMin2 = posYMax - new Gold(0).getBitmap().getHeight();
        mAmp = (posYMin2 - posYMin) / 2;
        mBias = (posYMin2 + posYMin) / 2;
    }

    /**
     * SOURCE retention drops these marks at compile time, so the setters accept any float.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AmpDifficultyGrade {
        float EASY_4 = 0.1F;
        float EASY_3 = 0.2F;
        float EASY_2 = 0.3F;
        float EASY_1 = 0.4F;
        float NORAML = 0.5F;
        float HARD_1 = 0.6F;
        float HARD_2 = 0.7F;
        float HARD_3 = 0.8F;
        float HARD_4 = 0.9F;
        float HARD_5 = 1F;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FreqDifficultyGrade {
        float EASY_4 = 0.001F;
        float EASY_3 = 0.002F;
        float EASY_2 = 0.003F;
        float EASY_1 = 0.004F;
        float NORAML = 0.005F;
        float HARD_1 = 0.006F;
        float HARD_2 = 0.007F;
        float HARD_3 = 0.008F;
        float HARD_4 = 0.009F;
        float HARD_5 = 0.01F;
    }
}
