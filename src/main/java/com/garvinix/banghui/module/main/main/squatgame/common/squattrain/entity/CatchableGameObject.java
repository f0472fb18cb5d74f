/*
 * Base for objects the catcher can collect: it flags whether each one was caught or slipped and
 * forwards the outcome to the catcher's analyzer.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.ICatcherConfig;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.IWithSound;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ICatcherListener;

public abstract class CatchableGameObject extends GameObject implements ICatcherConfig,IWithSound{

    private boolean isCatched;
    private boolean isSlipped;

    public CatchableGameObject(float posY, int type) {
        super(posY, type);
    }

    public void catchedBy(CatcherGameObject catcherGameObject, ICatcherListener catchListener) {
        // The counter is raised before doWhenCatch, so a listener called from it already sees the
        // new count; only a catch plays the object's sound.
        isCatched = true;
        catcherGameObject.getCatchAnalyzer().increaseCatchedCountByOne();
        catcherGameObject.getCatchAnalyzer().doWhenCatch(this,true,catchListener);

        playSound();
    }

    public boolean isCatched() {
        return isCatched;
    }

    public boolean isSlipped() {
        return isSlipped;
    }

    public void slippedBy(CatcherGameObject catcherGameObject,ICatcherListener catchListener) {
        // Neither flag is cleared anywhere in this class, and no sound plays on a slip.
        isSlipped = true;
        catcherGameObject.getCatchAnalyzer().increaseSlippedCountByOne();
        catcherGameObject.getCatchAnalyzer().doWhenCatch(this,false,catchListener);
    }


}
