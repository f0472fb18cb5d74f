/*
 * Bottle prop, drawn from the bottle mipmap with game-object type 3, whose sound methods play and
 * release the catch-bottle audio. Its catcher method decides which catcher follows a bottle catch.
 * The caller passes in the current catcher and must keep the returned one, since the old one is
 * destroyed whenever a new one is made.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop;

import android.graphics.Bitmap;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.squatgame.common.AudioMappingScene;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.AbsCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.BottleEffectCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.DefaultCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.DiamondEffectCatcher;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.MediaManager;

/**
 * 瓶子道具
 */

public class BottleProp extends Prop {

    @Override
    public Bitmap getBitmap() {
        return ResUtil.getBitmap(R.mipmap.bottle);
    }

    public BottleProp(float posY) {
        super(posY, 3);
    }

    @Override
    public AbsCatcher catcher(AbsCatcher currentCatcher) {// 逻辑：已知类型都切换到瓶子效果
        // Returning the same instance keeps a running bottle effect without destroying it, so its
        // state and sound are untouched.
        if(currentCatcher instanceof BottleEffectCatcher) {
            return currentCatcher;// 效果保持不变
        }else if(currentCatcher instanceof DiamondEffectCatcher) {
            // Both branches below destroy the diamond catcher, which stops its timer so it cannot
            // fire later, and switch to the bottle effect whether or not the diamond effect is
            // still running.
            boolean isUnderDiamondEffect = ((DiamondEffectCatcher) currentCatcher).isUnderEffect();
            if(isUnderDiamondEffect) {// 钻石效果中
                currentCatcher.destroy();// 释放当前 catcher
                return new BottleEffectCatcher();// 切换到瓶子效果
            }else {// 钻石效果已过期
                currentCatcher.destroy();// 释放当前 catcher
                return new BottleEffectCatcher();// 效果切换啦
            }
        }else if(currentCatcher instanceof DefaultCatcher){
            currentCatcher.destroy();// 清除之前的状态
            return new BottleEffectCatcher();
        }else {
            // Any other AbsCatcher subclass is destroyed and replaced by a DefaultCatcher rather
            // than by the bottle effect.
            currentCatcher.destroy();// 清除之前的状态
            return new DefaultCatcher();// 未知类型默认处理
        }
    }

    @Override
    public void playSound() {
        MediaManager.playSound(AudioMappingScene.CATCH_BOTTLE.getMediaControllerId(), AudioMappingScene.CATCH_BOTTLE.getAudioRawId(), false, false, null);
    }

    @Override
    public void releaseSound() {
        MediaManager.release(AudioMappingScene.CATCH_BOTTLE.getMediaControllerId(), AudioMappingScene.CATCH_BOTTLE.getAudioRawId());
    }
}
