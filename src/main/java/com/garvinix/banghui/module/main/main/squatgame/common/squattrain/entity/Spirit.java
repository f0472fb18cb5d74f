/*
 * Catcher object placed at X 100 whose picture follows the role read through SpUtil, read again on
 * every getBitmap call.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class Spirit extends CatcherGameObject {
    private RectF mSpiritRectF;

    public Spirit() {
        super(0, GameObjectType.SPIRIT);
        posX = 100;
    }

    @Override
    public void draw(Canvas canvas) {
        // getRectF returns null until this runs once; each draw replaces the rect, undoing any
        // shrink from RectF.intersect in catchOneObject.
        mSpiritRectF = new RectF(posX, posY, posX + getBitmap().getWidth(), posY + getBitmap().getHeight());
        canvas.drawBitmap(getBitmap(), getBitmapRect(), mSpiritRectF, paint);
    }

    @Override
    public Bitmap getBitmap() {
        // Roles 0 to 3 map to role_1 to role_4; any other value, including the -1 fallback, draws
        // role_2.
        int role = SpUtil.getInt(SpKeyManager.getInstance().keyOfSquatGameSeaWorldRole(), -1);
        switch (role) {
            case 0:
                return ResUtil.getBitmap(R.mipmap.role_1);
            case 1:
                return ResUtil.getBitmap(R.mipmap.role_2);
            case 2:
                return ResUtil.getBitmap(R.mipmap.role_3);
            case 3:
                return ResUtil.getBitmap(R.mipmap.role_4);
            default:
                return ResUtil.getBitmap(R.mipmap.role_2);
        }
    }

    @Override
    public RectF getRectF() {
        return mSpiritRectF;
    }
}
