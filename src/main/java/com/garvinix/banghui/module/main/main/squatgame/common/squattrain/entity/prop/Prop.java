/*
 * Base for catchable props that draws the subclass bitmap at posX, posY at its natural size and
 * keeps that box as the object's rectangle.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;

/**
 * 道具抽象基类
 */

public abstract class Prop extends CatchableGameObject {

    private RectF mPropRectF;

    public Prop(float posY, @GameObject.GameObjectType int type) {
        super(posY, type);
    }

    @Override
    public void draw(Canvas canvas) {
        // The rectangle is rebuilt on each draw, so getRectF returns null until the first draw and
        // afterwards reflects the position at the last draw.
        mPropRectF = new RectF(posX, posY, posX + getBitmap().getWidth(), posY + getBitmap().getHeight());
        canvas.drawBitmap(getBitmap(), getBitmapRect(), mPropRectF, paint);
    }

    @Override
    public RectF getRectF() {
        return mPropRectF;
    }
}
