/*
 * Draws a horizontal progress bar in place of the assigned image: a yellow rounded outer frame, a
 * darker rounded inner track, a striped bitmap clipped to the filled part, an icon that rides on
 * the fill's right edge and a centered percentage label. Both bitmaps are loaded once in init.
 * onDraw derives every rectangle from the current view size and from the progress fraction set by
 * setProgress, so the drawing follows size changes. The bar sits in a band starting halfway down
 * the view, while the icon spans the full height.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BbrRoundCornerImageView extends AppCompatImageView {
    /**
     * Corner radius of the clipped stripe fill; mBackRadiusPx rounds the two frame layers.
     */
    private float mRadiusPx = 80f;
    private float mBackRadiusPx = 40f; //圆角

    //图形画笔
    private Paint mPaint;

    private Paint mBackPaint;
    private TextPaint mTextPaint;

    private Bitmap mBitmap;

    /**
     * Icon width divided by height, used to scale the icon to the view height without distortion.
     */
    private float mBitmapRadioWH;

    private Rect mBitmapRect;

    private Bitmap mClipBitmap;

    private Rect mClipBitmapRect;

    private RectF mBitmapDstRectF;

    private RectF mClipBitmapRectF;

    private Path mClipPath;

    /**
     * Bar height as a fraction of the view height. With CLIP_MARGIN_TOP_RADIO at 0.5, a 100 px
     * view gets a bar from y 50 to y 80.
     */
    private static float CLIP_HEIGHT_RADIO = 0.3f;

    /**
     * Pixel inset of the fill from the left and right edges; the outer frame also extends this far
     * above and below the bar.
     */
    private static float CLIP_MARGIN_OUTER_CONTAINER = 12f;
    /**
     * The inner track reaches this many pixels past the fill on every side, so it starts 7 px in
     * from the left and right edges.
     */
    private static float CLIP_MARGIN_INNTER_CONTAINER = 5f;
    private static float CLIP_MARGIN_TOP_RADIO = 0.5f;

    private float mProgress = 0f;

    /**
     * Whole percent shown in the label, kept in step with mProgress by setProgress.
     */
    private int mProgressVal = 0;
    public BbrRoundCornerImageView(Context context) {
        this(context, null);
    }

    public BbrRoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mBackPaint = new Paint();
        mTextPaint = new TextPaint();

        mClipPath = new Path();
        mBitmapDstRectF = new RectF();
        mClipBitmapRectF = new RectF();

        init();
    }

    private void init() {
        mPaint.setAntiAlias(true);
        mBackPaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ResUtil.getColor(R.color.squatgame_secene_yellow));
        mTextPaint.setTextSize(24f);
        mTextPaint.setFakeBoldText(true);

        mBitmap = ResUtil.getBitmap(R.mipmap.mini_sportlite);
        mBitmapRect = new Rect(0,0,mBitmap.getWidth(),mBitmap.getHeight());
        mBitmapRadioWH = mBitmap.getWidth() * 1f/ mBitmap.getHeight();

        mClipBitmap = ResUtil.getBitmap(R.mipmap.stripe_progress);
        mClipBitmapRect = new Rect(0,0,mClipBitmap.getWidth(),mClipBitmap.getHeight());

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * super.onDraw is never called, so any image set on this view is not drawn; the canvas is
     * cleared and the bar is drawn from scratch.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        float leftOuterweft = CLIP_MARGIN_OUTER_CONTAINER;
        // Fill end in pixels: progress 0 maps to the 12 px inset and progress 1 to the width minus
        // 12. For width 400 and progress 0.5, clipRight is 0.5*376+12 = 200.
        float clipRight = mProgress * (getWidth() - 2 * CLIP_MARGIN_OUTER_CONTAINER) + CLIP_MARGIN_OUTER_CONTAINER;
        float clipTop = getHeight() * CLIP_MARGIN_TOP_RADIO;
        float clipBottom = clipTop + getHeight() * CLIP_HEIGHT_RADIO;

        float iconW = getHeight() * mBitmapRadioWH;

        // The icon is centered on the fill end. With a 100 px high view and a square icon, iconW
        // is 100, so at clipRight 200 the icon spans 150..250.
        float iconLeft = clipRight - iconW/2;
        float iconRight = iconLeft + iconW;

        // Near the start, the icon would run past the left edge. It is pinned to 0..iconW until
        // the fill end passes half the icon width.
        if(clipRight <= iconW/2) {
            iconRight = iconW;
            iconLeft = 0f;
        }

        //绘制最外层背景
        mBackPaint.setColor(ResUtil.getColor(R.color.squatgame_secene_yellow));
        canvas.save();
        // Outer frame: full width, 12 px above and below the bar, rounded by clipping to a
        // round-rect path before filling.
        RectF rect = new RectF(0, clipTop - CLIP_MARGIN_OUTER_CONTAINER, getWidth(), clipBottom + CLIP_MARGIN_OUTER_CONTAINER);
        Path path = new Path();
        path.reset();
        path.addRoundRect(rect, mBackRadiusPx, mBackRadiusPx, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawRect(rect,mBackPaint);
        canvas.restore();
        mBackPaint.setColor(0xff2F383E);
        canvas.save();
        // Inner track, 5 px larger than the fill on each side, filled over the frame in a fixed
        // dark color.
        RectF rectLayer = new RectF(leftOuterweft - CLIP_MARGIN_INNTER_CONTAINER, clipTop - CLIP_MARGIN_INNTER_CONTAINER,
                getWidth() - (leftOuterweft - CLIP_MARGIN_INNTER_CONTAINER), clipBottom + CLIP_MARGIN_INNTER_CONTAINER);
        Path pathLayer = new Path();
        pathLayer.reset();
        pathLayer.addRoundRect(rectLayer, mBackRadiusPx, mBackRadiusPx, Path.Direction.CW);
        canvas.clipPath(pathLayer);
        canvas.drawRect(rectLayer,mBackPaint);
        canvas.restore();
        //绘制进度条图片，直接用裁剪画布的方式
        canvas.save();
        // The stripe bitmap is stretched into the filled part only; at progress 0 this rect has
        // zero width and nothing shows.
        mClipBitmapRectF.set(leftOuterweft, clipTop, clipRight, clipBottom);
        mClipPath.reset();
        mClipPath.addRoundRect(mClipBitmapRectF, mRadiusPx, mRadiusPx, Path.Direction.CW);
        canvas.clipPath(mClipPath);
        canvas.drawBitmap(mClipBitmap,mClipBitmapRect, mClipBitmapRectF, mPaint);
        canvas.restore();

        mBitmapDstRectF = new RectF(iconLeft, 0, iconRight, getHeight());
        //绘制图形
        canvas.drawBitmap(mBitmap,mBitmapRect, mBitmapDstRectF, mPaint);

        //绘制文字
        String textTmp = mProgressVal + "%";
        int measureTextWidth = (int) mTextPaint.measureText(textTmp);
        // ascent is negative, so this sum is usually negative. Subtracting its half moves the
        // baseline down until the text's visual middle sits on the bar's middle line.
        int measureTextHeight = (int) (mTextPaint.descent() + mTextPaint.ascent());

        canvas.drawText(textTmp, getWidth()/2 - measureTextWidth/2, (clipTop + clipBottom )/2 - measureTextHeight/2, mTextPaint);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // Expects a fraction from 0 to 1, and the label floors it, so 0.257 shows 25%.
        // postInvalidate lets this be called off the UI thread.
        mProgressVal = (int) Math.floor(progress * 100);
        postInvalidate();
    }
}
