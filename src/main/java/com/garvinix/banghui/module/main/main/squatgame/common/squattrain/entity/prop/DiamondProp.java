/*
 * Diamond prop, drawn from the diamond mipmap with game-object type 2, whose sound methods play
 * and release the catch-diamond audio. Its catcher method picks the catcher that follows a diamond
 * catch. Each of the three known catcher types is destroyed and replaced by a fresh
 * DiamondEffectCatcher, so the caller must keep the returned catcher and drop the old one.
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
 * 钻石道具
 */

public class DiamondProp extends Prop {

    @Override
    public Bitmap getBitmap() {
        return ResUtil.getBitmap(R.mipmap.diamond);
    }

    public DiamondProp(float posY) {
        super(posY, 2);
    }

    @Override
    public AbsCatcher catcher(AbsCatcher currentCatcher) {// 逻辑：基本都是钻效果
        if(currentCatcher instanceof BottleEffectCatcher) {
            currentCatcher.destroy();// 释放老的效果
            return new DiamondEffectCatcher();// 瓶子效果切换到钻石效果
        }else if(currentCatcher instanceof DiamondEffectCatcher) {
            // Even a running diamond effect is replaced, not extended: the old one is destroyed,
            // stopping its timer, and the new catcher starts its own 5000 ms timer and sound, so
            // the effect window restarts from this catch.
            boolean isUnderDiamondEffect = ((DiamondEffectCatcher) currentCatcher).isUnderEffect();
            if(isUnderDiamondEffect) {// 上一个钻效果还在，同样需要把上一个 catcher 释放掉
                currentCatcher.destroy();
                return new DiamondEffectCatcher();// 重新开始钻石效果
            }else {// 钻石效果已过期
                currentCatcher.destroy();// 释放当前 catcher
                return new DiamondEffectCatcher();// 效果切换啦
            }
        }else if(currentCatcher instanceof DefaultCatcher){
            currentCatcher.destroy();// 释放老的效果
            return new DiamondEffectCatcher();// 效果切换
        }else{
            // Unknown AbsCatcher subclasses fall back to a DefaultCatcher.
            currentCatcher.destroy();// 释放老的效果
            return new DefaultCatcher();// 未知类型默认为 default
        }
    }

    @Override
    public void playSound() {
        MediaManager.playSound(AudioMappingScene.CATCH_DIAMOND.getMediaControllerId(), AudioMappingScene.CATCH_DIAMOND.getAudioRawId(), false, false, null);
    }

    @Override
    public void releaseSound() {
        MediaManager.release(AudioMappingScene.CATCH_DIAMOND.getMediaControllerId(), AudioMappingScene.CATCH_DIAMOND.getAudioRawId());
    }
}
