/*
 * Collectible gold object: it animates through sixteen frames, rebuilds its bounds on each draw,
 * chooses which catcher strategy handles a catch, and plays the gold sound when caught. The frame
 * index is shared across instances through a static field, so a new object starts on the latest
 * frame.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.squatgame.common.AudioMappingScene;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.AbsCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.BottleEffectCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.DefaultCatcher;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.catcher.DiamondEffectCatcher;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.MediaManager;

public class Gold extends CatchableGameObject {
    private static int[] bmps = {
            R.mipmap.jinbi0,
            R.mipmap.jinbi1,
            R.mipmap.jinbi2,
            R.mipmap.jinbi3,
            R.mipmap.jinbi4,
            R.mipmap.jinbi5,
            R.mipmap.jinbi6,
            R.mipmap.jinbi7,
            R.mipmap.jinbi8,
            R.mipmap.jinbi9,
            R.mipmap.jinbi10,
            R.mipmap.jinbi11,
            R.mipmap.jinbi12,
            R.mipmap.jinbi13,
            R.mipmap.jinbi14,
            R.mipmap.jinbi15,
    };
    private static int bmpGlobalIndex = 0;
    /**
     * GameObject's constructor calls getBitmap before these initializers run, so that first call
     * sees bmpIndex and bmpTick at 0 and loads frame 0; these lines then reset both fields.
     */
    private int bmpIndex = bmpGlobalIndex;
    private long bmpTick = 0;
    private RectF mGoldRectF;

    public Gold(float posY) {
        super(posY, GameObjectType.GOLD);
    }

    @Override
    public AbsCatcher catcher(AbsCatcher catcher) {
        // A bottle effect always ends on a gold, and a diamond effect survives only while
        // isUnderEffect is true. Any other non-default strategy is destroyed and replaced, and a
        // DefaultCatcher is kept as is.
        if (catcher instanceof BottleEffectCatcher) {
            catcher.destroy();
            return new DefaultCatcher();
        } else if (catcher instanceof DiamondEffectCatcher) {
            if (((DiamondEffectCatcher) catcher).isUnderEffect()) {
                return catcher;
            } else {
                catcher.destroy();
                return new DefaultCatcher();
            }
        } else {
            if (catcher instanceof DefaultCatcher) {
                return catcher;
            } else {
                catcher.destroy();
                return new DefaultCatcher();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Calls getBitmap three times, each counting as an animation tick; the new rect replaces
        // the one getRectF returns, which is null until the first draw.
        mGoldRectF = new RectF(posX, posY, posX + getBitmap().getWidth(), posY + getBitmap().getHeight());
        canvas.drawBitmap(getBitmap(), getBitmapRect(), mGoldRectF, paint);
    }

    @Override
    public Bitmap getBitmap() {
        // advance the animation frame every 15 calls
        if (bmpTick++ >= 15) {
            // bmpTick is compared before it increments, so the frame moves on the call that finds
            // it at 15, and frame 15 wraps back to 0.
            if (++bmpIndex >= bmps.length) {
                bmpIndex = 0;
            }
            // Published to the static index so the next Gold constructed starts on this frame.
            bmpGlobalIndex = bmpIndex;
            bmpTick = 0;
        }
        return ResUtil.getBitmap(bmps[bmpIndex]);

    }

    @Override
    public RectF getRectF() {
        return mGoldRectF;
    }

    @Override
    public void playSound() {
        AudioMappingScene mAudioMappingScene = AudioMappingScene.CATCH_GOLD;
        MediaManager.playSound(mAudioMappingScene.getMediaControllerId(), mAudioMappingScene.getAudioRawId(), false, false, null);
    }

    @Override
    public void releaseSound() {
        AudioMappingScene mAudioMappingScene = AudioMappingScene.CATCH_GOLD;
        MediaManager.release(mAudioMappingScene.getMediaControllerId(), mAudioMappingScene.getAudioRawId());
    }

}
