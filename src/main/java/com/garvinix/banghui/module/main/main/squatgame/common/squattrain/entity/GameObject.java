/*
 * Common base for game objects: it stamps each object with the game clock and a sequence index,
 * keeps its position and source bitmap rect, and leaves drawing, bitmap and bounds to subclasses.
 * The constructor calls the abstract getBitmap, so a subclass override runs before that subclass's
 * own field initializers.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.GameClock;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.ISquatAngleConvertor;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;

public abstract class GameObject implements ISquatAngleConvertor{
    /**
     * Shared by all subclasses; the first object gets index 1, and once Long.MAX_VALUE is reached
     * the next index is 0.
     */
    private static long baseIndex = 0;

    protected int type;
    protected long clock;
    protected long index;

    protected Paint paint = new Paint();
    protected float posX;
    protected float posY;
    protected Bitmap bitmap;
    protected Rect bitmapRect;

    public GameObject(float posY, int type) {
        this.clock = GameClock.getInstance().getCurrentClockTimes();
        this.index = generalIndex();
        this.type = type;
        this.bitmap = getBitmap();
        // Fixed from the first bitmap's size and reused as the source rect for every later draw.
        this.bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // Every object starts at the screen width on X; Spirit sets 100 after construction.
        this.posX = DisplayUtil.screenWidthPx;
        this.posY = posY;
    }

    private long generalIndex() {
        if (baseIndex == Long.MAX_VALUE) {
            baseIndex = 0;
        }else {
            baseIndex++;
        }
        return baseIndex;
    }

    public abstract void draw(Canvas canvas);

    public abstract Bitmap getBitmap();

    public abstract RectF getRectF();

    public Rect getBitmapRect() {
        return bitmapRect;
    }

    public long getClock() {
        return clock;
    }

    public long getIndex() {
        return index;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    @Override
    public float getSquatAngleDegree() {
        return 0;
    }

    public int getType(){
        return type;
    }

    public boolean isTheSame(GameObject gameObject) {
        // Identity is the sequence index, not position or type, and a null argument never matches.
        return (null != gameObject && getIndex() == gameObject.getIndex());
    }

    public void moveBy(float pixelUnit) {
        this.posX += pixelUnit;
    }

    public void moveByVertically(float pixelUnit) {
        this.posY += pixelUnit;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public @interface GameObjectType{
        int UNKNOWN = -1;
        int SPIRIT = 0;
        int GOLD = 1;
        int DIAMOND = 2;
        int BOTTLE = 3;
    }
}
