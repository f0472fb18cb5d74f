/*
 * Builds, for one level code from 1 to 6, the list of prop obstacles a round will spawn and the
 * vertical screen band that level uses. init splits the playable band into thirds using
 * ScreenRangeCoef and the screen height, then picks the band and obstacle layout for the level. It
 * then appends timed obstacles of types 2, 3 and 4, followed by timed, positioned obstacles of
 * type 1. Callers must run init before reading getPropObstacleList or the range getters, which
 * otherwise return an empty list and zeros.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle.PropObstacle;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LevelGradeHelper {

    /**
     * Selects the branch in init. Values outside 1 to 6 match no case, so init adds nothing and
     * both range fields stay 0.
     */
    private int levelCode;
    private float validScreenRangeMin = 0;
    private float validScreenRangeMax = 0;
    /**
     * Only the type 1 birth times draw from this value. It must be positive, because
     * Random.nextInt throws IllegalArgumentException on zero or less for levels 1 to 6.
     */
    private int gameDurationSec;
    /**
     * init appends to this list without clearing it, so a second call adds a second set of
     * obstacles.
     */
    private List<PropObstacle> propObstacleList = new ArrayList<>();

    public LevelGradeHelper(int levelCode, int gameDurationSec) {
        this.levelCode = levelCode;
        this.gameDurationSec = gameDurationSec;
    }

    public List<PropObstacle> getPropObstacleList() {
        return propObstacleList;
    }

    public float getValidScreenRangeMax() {
        return validScreenRangeMax;
    }

    public float getValidScreenRangeMin() {
        return validScreenRangeMin;
    }

    public void init() {
        // Example with coefficients 0.15 and 1.0 and a 2000 px screen: the unit is about 0.2833.
        // The top third then runs from 300 to about 867 px, the bottom third from about 1433 to
        // 2000 px, and the middle third lies between them.
        float coefRange = SquatGameConstants.ScreenRangeCoef[1] - SquatGameConstants.ScreenRangeCoef[0];
        float coefUnit = coefRange / 3;
        int screenHeightPx = DisplayUtil.screenHeightPx;
        float screenRange1Top = SquatGameConstants.ScreenRangeCoef[0] * screenHeightPx;
        float screenRange1Bottom = (SquatGameConstants.ScreenRangeCoef[0] + coefUnit) * screenHeightPx;
        float screenRange2Top = (SquatGameConstants.ScreenRangeCoef[1] - coefUnit) * screenHeightPx;
        float screenRange2Bottom = SquatGameConstants.ScreenRangeCoef[1] * screenHeightPx;
        // Height of one third, truncated to int. It bounds the random y offsets below and must be
        // positive.
        int screenRangeSpan = (int) (screenRange1Bottom - screenRange1Top);
        int gradesTypes[] = {};
        int intervalSecs[] = {};
        int yAxle[] = {};
        int yAxleType[] = {};
        Random random = new Random();
        int maxRandomSec = 0;
        // Each case keeps intervalSecs, yAxle and yAxleType the same length, which the second loop
        // relies on. Levels 2, 4 and 6 place later type 1 obstacles lower by adding the offset to
        // a lower third's top.
        switch (levelCode) {
            case 1: {
                validScreenRangeMin = screenRange1Top;
                validScreenRangeMax = screenRange1Bottom;
                gradesTypes = new int[]{2, 3, 4, 2, 3, 4,};
                intervalSecs = new int[]{random.nextInt(gameDurationSec), random.nextInt(gameDurationSec)};
                yAxle = new int[]{(int) (screenRange1Top + random.nextInt(screenRangeSpan)), (int) (screenRange1Top + random.nextInt(screenRangeSpan))};
                yAxleType = new int[]{1, 1};
                maxRandomSec = 20;
                break;
            }
            case 2: {
                validScreenRangeMin = screenRange1Top;
                validScreenRangeMax = screenRange2Top;
                gradesTypes = new int[]{2, 3, 4, 2, 3, 4, 2, 3, 4, 4,};
                intervalSecs = new int[]{random.nextInt(gameDurationSec), random.nextInt(gameDurationSec), random.nextInt(gameDurationSec)};
                yAxle = new int[]{(int) (screenRange1Top + random.nextInt(screenRangeSpan)), (int) (screenRange1Bottom + random.nextInt(screenRangeSpan)), (int) (screenRange1Bottom + random.nextInt(screenRangeSpan))};
                yAxleType = new int[]{1, 1, 1};
                maxRandomSec = 12;
                break;
            }
            case 3: {
                validScreenRangeMin = screenRange1Bottom;
                validScreenRangeMax = screenRange2Top;
                gradesTypes = new int[]{2, 3, 4, 2, 3, 4};
                intervalSecs = new int[]{random.nextInt(gameDurationSec), random.nextInt(gameDurationSec)};
                yAxle = new int[]{(int) (screenRange1Bottom + random.nextInt(screenRangeSpan)), (int) (screenRange1Bottom + random.nextInt(screenRangeSpan))};
                yAxleType = new int[]{1, 1};
                maxRandomSec = 20;
                break;
            }
            case 4: {
                validScreenRangeMin = screenRange1Bottom;
                validScreenRangeMax = screenRange2Bottom;
                gradesTypes = new int[]{2, 3, 4, 2, 3, 4, 2, 3, 4, 4,};
                intervalSecs = new int[]{random.nextInt(gameDurationSec), random.nextInt(gameDurationSec), random.nextInt(gameDurationSec)};
                yAxle = new int[]{(int) (screenRange1Bottom + random.nextInt(screenRangeSpan)), (int) (screenRange2Top + random.nextInt(screenRangeSpan)), (int) (screenRange2Top + random.nextInt(screenRangeSpan))};
                yAxleType = new int[]{1, 1, 1};
                maxRandomSec = 12;
                break;
            }
            case 5: {
                validScreenRangeMin = screenRange2Top;
                validScreenRangeMax = screenRange2Bottom;
                gradesTypes = new int[]{2, 3, 4, 2, 3, 4,};
                intervalSecs = new int[]{random.nextInt(gameDurationSec), random.nextInt(gameDurationSec)};
                yAxle = new int[]{(int) (screenRange2Top + random.nextInt(screenRangeSpan)), (int) (screenRange2Top + random.nextInt(screenRangeSpan))};
                yAxleType = new int[]{1, 1};
                maxRandomSec = 20;
                break;
            }
            case 6: {
                validScreenRangeMin = screenRange1Top;
                validScreenRangeMax = screenRange2Bottom;
                gradesTypes = new int[]{2, 3, 4, 2, 3, 4, 2, 3, 4, 2, 3, 4,};
                intervalSecs = new int[]{random.nextInt(gameDurationSec), random.nextInt(gameDurationSec), random.nextInt(gameDurationSec), random.nextInt(gameDurationSec)};
                yAxle = new int[]{(int) (screenRange1Top + random.nextInt(screenRangeSpan)), (int) (screenRange1Bottom + random.nextInt(screenRangeSpan)), (int) (screenRange2Top + random.nextInt(screenRangeSpan)), (int) (screenRange2Top + random.nextInt(screenRangeSpan))};
                yAxleType = new int[]{1, 1, 1, 1};
                maxRandomSec = 10;
                break;
            }
        }

        for (int i = 0; i < gradesTypes.length; i++) {
            int gradesType = gradesTypes[i];
            // Obstacle i lands in the i-th slot of maxRandomSec seconds. Every level's count times
            // slot length is 120 s: level 1 has 6 entries of 20 s and level 6 has 12 of 10 s, so
            // both span 0 to 119 s whatever gameDurationSec is.
            int currentIntervalSec = i * maxRandomSec + random.nextInt(maxRandomSec);
            // The product is computed in int and then widened to long.
            long birthTimeMillis = currentIntervalSec * 1000;
            LogUtil.logIDebug("lbf0610->" + birthTimeMillis);
            PropObstacle.Builder builder = new PropObstacle.Builder(gradesType);
            propObstacleList.add(builder.birthTimeMillis(birthTimeMillis).build());
        }

        for (int j = 0; j < yAxleType.length; j++) {
            int axleType = yAxleType[j];
            float birthPosY = yAxle[j];
            // These get a random second within the whole game duration plus an explicit birth y
            // from yAxle.
            long birthTimeMillis = intervalSecs[j] * 1000;
            LogUtil.logIDebug("lbf0610->" + birthTimeMillis + "->" + birthPosY);
            PropObstacle.Builder builder = new PropObstacle.Builder(axleType);
            propObstacleList.add(builder.birthTimeMillis(birthTimeMillis).birthPosY(birthPosY).build());
        }

    }
}
