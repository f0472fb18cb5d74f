/*
 * Base for catchers that turn each catch into a new score. execCatch first tells the caught object
 * which catcher took it, then returns calculateCatchResult, which by default adds unitScore to the
 * running score. destroy releases the sound that construction started.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatcherGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ICatcherListener;

/**
 * 捕抓者
 */

public abstract class AbsCatcher implements IWithSound {

    public abstract int unitScore();

    public AbsCatcher() {
        // This runs before any subclass field initializers or constructor body, so a subclass
        // playSound must not rely on its own fields.
        playSound();
    }

    /**
     * 一次 catch 之后的计算结果
     */
    protected int calculateCatchResult(int currentScore) {
        return currentScore + unitScore();
    }

    public void destroy() {
        releaseSound();
    }

    /**
     * catch 执行方法
     */
    public int execCatch(CatcherGameObject catcherObj, CatchableGameObject catchableObj, int currentScore, ICatcherListener catcherListener) {
        catchableObj.catchedBy(catcherObj, catcherListener);
        return calculateCatchResult(currentScore);
    }
}
