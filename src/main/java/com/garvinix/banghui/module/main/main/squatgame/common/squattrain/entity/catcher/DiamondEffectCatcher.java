/*
 * Catcher for the diamond effect: each catch adds five points, and its sound starts on
 * construction. A one-shot timer of EFFECT_DURATION_MILLIS ends the effect by clearing
 * isUnderEffect and calling destroy. destroy stops the timer and blanks timerId, so a later call,
 * from the timer or from a prop switching catchers, skips the timer step.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher;

import android.text.TextUtils;

import com.garvinix.banghui.module.main.main.squatgame.common.AudioMappingScene;
import com.garvinix.baselibrary.manager.MediaManager;
import com.garvinix.baselibrary.manager.TimerManager;

/**
 * 钻石效果对应的 catcher
 */

public class DiamondEffectCatcher extends AbsCatcher {

    public static final int EFFECT_DURATION_MILLIS = 5000;// 效果存在的时间

    private String timerId;
    /**
     * Starts true and only the timer callback sets it false; a catcher destroyed early by a prop
     * keeps it true.
     */
    private boolean isUnderEffect = true;// 是否正处于状态效果中

    @Override
    public int unitScore() {
        return 5;
    }

    public DiamondEffectCatcher() {
        // At construction timerId is null, which TextUtils.isEmpty treats as empty, so the timer
        // is fetched and started here.
        if(TextUtils.isEmpty(this.timerId)) {
            this.timerId = TimerManager.getInstance().fetchTimerId();
            TimerManager.getInstance().startTimer(timerId, new TimerManager.OnTimerListener() {
                @Override
                public void onTick() {// 5 秒后无效果了，该 catcher 可以释放了
                    isUnderEffect = false;
                    DiamondEffectCatcher.this.destroy();// 效果过了之后释放资源
                }
            }, EFFECT_DURATION_MILLIS, 0);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if(!TextUtils.isEmpty(this.timerId)) {
            TimerManager.getInstance().stopTimer(timerId);
            this.timerId = "";
        }
    }

    public boolean isUnderEffect() {
        return isUnderEffect;
    }

    @Override
    public void playSound() {
        MediaManager.playSound(AudioMappingScene.UNDER_DIAMOND_EFFECT.getMediaControllerId(), AudioMappingScene.UNDER_DIAMOND_EFFECT.getAudioRawId(), false, false, null);
    }

    @Override
    public void releaseSound() {
        MediaManager.release(AudioMappingScene.UNDER_DIAMOND_EFFECT.getMediaControllerId(), AudioMappingScene.UNDER_DIAMOND_EFFECT.getAudioRawId());
    }
}
