/*
 * Base for the object that collects others. catchOneObject tests for overlap, lets the catchable
 * object choose which catcher strategy applies, and stores the score that strategy returns. Its
 * CatchAnalyzer is built on first use and answers the analysis queries.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.AbsCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.DefaultCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.ICatchAnalyzer;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ICatcherListener;

public abstract class CatcherGameObject extends GameObject implements ICatchAnalyzer {

    private int totalScore;
    private AbsCatcher catcher;
    private CatchAnalyzer catchAnalyzer;

    public CatcherGameObject(float posY, int type) {
        super(posY, type);
        catcher = new DefaultCatcher();
    }


    /**
     * Judge if the catcher is intersect with the another GameObject
     */
    public boolean catchOneObject(CatchableGameObject catchableGameObject,ICatcherListener catchListener) {
        // RectF.intersect also shrinks this object's rect to the overlap when the two meet, so
        // centre reads before the next draw see the overlap. Both rects must be non-null, which
        // for Spirit and Gold means each has been drawn at least once.
        boolean result = this.getRectF().intersect(catchableGameObject.getRectF());
        if (result) {
            catcher = catchableGameObject.catcher(this.catcher);
            this.totalScore = catcher.execCatch(this, catchableGameObject, this.totalScore,catchListener);
        }
        return result;
    }

    @Override
    public CatchAnalyzer.CatchAnalysis getCatchAnalysis() {
        return getCatchAnalyzer().getCatchAnalysis();
    }

    @Override
    public CatchAnalyzer.CatchMiddleAnalysis getCatchMiddleAnalysis() {
        return getCatchAnalyzer().getCatchMiddleAnalysis();
    }

    @Override
    public CatchAnalyzer getCatchAnalyzer() {
        if (null == catchAnalyzer) {
            catchAnalyzer = new CatchAnalyzer(this);
        }
        return catchAnalyzer;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
