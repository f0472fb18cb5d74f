/*
 * Draws a device figure whose swing arm and head turn about a pivot, with a 0–90° scale, a filled
 * sector for the current angle and a draggable dot at the end of an arrow line, and lets the user
 * set that angle by dragging the dot. onMeasure must run before onDraw, since it loads the bitmaps
 * and derives every size, offset and radius. A press on the dot arms a drag, and each later move
 * posts a handler message that turns the latest stored touch point into the angle and dot position
 * and then notifies the listener. Release records the angle, which onDraw shows as a
 * half-transparent arm.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

public class BbrAngleSelector extends View {

    /**
     * Pixel lengths converted from millimetres in the constructor: tick length, arrow line length,
     * and the gap between the scale arc and the dotted outer arc.
     */
    private float ScaleLength;
    private float ArrowLineLength;
    private float ScaleToValLength;


    private final float SeatToDeviceDefaultDegree = -48;
    /**
     * Base rotations added in onDraw: with the swing at -90 it points straight up at angle 0, and
     * the head's +90 minus the angle cancels the swing's turn so the head stays upright.
     */
    private final float SwingToDeviceDefaultDegree = -90;
    private final float HeadToSwingDefaultDegree = 90;

    /**
     * 设备本体图
     */
    private Bitmap deviceBodyBmp;
    private Rect deviceBodyBmpRect;
    private RectF deviceBodyBmpDstRect;
    /**
     * Drawn height over source height of the body bitmap; the swing, head and seat bitmaps are
     * scaled by it so they keep their size relative to the body.
     */
    private float scale;
    /**
     * onDraw translates here first, so all drawing happens in body coordinates with the body
     * bitmap's top-left as origin.
     */
    private float canvasTransX;//canvas基座点
    private float canvasTransY;

    /**
     * 摇杆图
     */
    private Bitmap swingBmp;
    private Rect swingBmpRect;
    private RectF swingBmpDstRect;
    /**
     * Pivot of the swing in body coordinates; it is also the centre of the scale, the arcs and the
     * arrow line.
     */
    private float swingToDeviceTransX;//摇杆相对于基座点
    private float swingToDeviceTransY;


    /**
     * 头部图
     */
    private Bitmap headBmp;
    private Rect headBmpRect;
    private RectF headBmpDstRect;
    /**
     * Places the head at the far end of the swing bitmap, which lies along the swing's +x axis.
     */
    private float headToSwingTransX;
    private float headToSwingTransY;

    /**
     * 座椅图
     */
    private Bitmap seatBmp;
    private Rect seatBmpRect;
    private RectF seatBmpDstRect;
    private float seatToDeviceTransX;
    private float seatToDeviceTransY;


    /**
     * 轴承坐标(相对基座)
     */
    private float spinX;
    private float spinY;

    /**
     * 圆点坐标(相对摇杆)
     */
    private float dotSwingX;
    private float dotSwingY;

    /**
     * 旋转角
     */
    private float angle;


    /**
     * Radius of the tick scale, its outline arc and the filled angle sector.
     */
    private int angleArcRadius;

    /**
     * Radius of the dotted arc, where the arrow line begins.
     */
    private int angleValArcRadius;
    /**
     * Equals the distance from the pivot at which onDraw draws the dot, so the hit test matches
     * what is shown.
     */
    private int dotArcRadius;//圆点所在圆弧半径

    /**
     * Set by a press on the dot and cleared on release or cancel; only while it is set do moves
     * change the angle.
     */
    private boolean isActive;

    /**
     * Rect & RectF
     */
    private RectF angleRect;
    private RectF angleValRect;

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    private Paint targetPaint = new Paint();

    private Paint dotPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint dottedLinePaint = new Paint();
    private Paint angleArcPaint = new Paint();
    private Paint scaleTextPaint = new Paint();
    private Paint arrowLinePaint = new Paint();
    private Paint angleValTextPaint = new Paint();

    /**
     * 画布宽高
     */
    private float width;
    private float height;

    /**
     * 触控点坐标
     */
    private float touchEX;
    private float touchEY;
    /**
     * Pivot in the same coordinates that event.getX()/getY() report, compared directly with the
     * touch point in the handler.
     */
    private float spinAbsX;//相对屏幕
    private float spinAbsY;
    /**
     * With 90 and 15 the scale gets 90 / 15 + 1 = 7 ticks labelled 0° to 90°.
     */
    private int ScaleDegreeInterval = 15;
    private int TotalDegree = 90;
    /**
     * Radius of the drawn dot and half the side of the square that counts as a press on it.
     */
    private float DotRadius;

    /**
     * 监听点击角度选择结束后的角度
     */
    private OnAngleChangedListener listener;

    public interface OnAngleChangedListener {
        void onAngleChanged(int angle);
    }


    /**
     * 上次角度选择结束时的角度
     */
    private float targetEndAngle = 0;


    public BbrAngleSelector(Context context) {
        this(context, null);
    }

    public BbrAngleSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrAngleSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software layer so that the BlurMaskFilter set on dotPaint and angleArcPaint takes effect
        // when drawing.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.paint.setAntiAlias(true);//抗锯齿策略
        this.targetPaint.setAntiAlias(true);
        // Half alpha makes the arm drawn at the last end angle appear as a faded copy.
        this.targetPaint.setAlpha(128);
        this.dotPaint.setAntiAlias(true);//抗锯齿策略
        this.dotPaint.setColor(ResUtil.getColor(R.color.colorHalfPrimary));
        this.dotPaint.setStyle(Paint.Style.FILL);//实心
        this.dotPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));//添加模糊效果

        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(ResUtil.getColor(R.color.colorPrimary));
        this.linePaint.setStyle(Paint.Style.STROKE);//空心
        this.linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics()));


        this.dottedLinePaint.setAntiAlias(true);
        this.dottedLinePaint.setStyle(Paint.Style.STROKE);//空心
        this.dottedLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 2, getResources().getDisplayMetrics()));
        this.dottedLinePaint.setColor(ResUtil.getColor(R.color.colorPrimary));
        // Dashes and gaps are each 2 mm long.
        this.dottedLinePaint.setPathEffect(new DashPathEffect(new float[]{
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 2, getResources().getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 2, getResources().getDisplayMetrics())
        }, 0));

        this.angleArcPaint.setAntiAlias(true);
        this.angleArcPaint.setStyle(Paint.Style.FILL);//实心
        this.angleArcPaint.setColor(ResUtil.getColor(R.color.colorHalfPrimary));
        // This later call replaces the FILL style set above, so the sector is both filled and
        // stroked.
        this.angleArcPaint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        this.angleArcPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));//添加模糊效果

        this.scaleTextPaint.setAntiAlias(true);
        this.scaleTextPaint.setColor(ResUtil.getColor(R.color.light_text));
        this.scaleTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 15, getResources().getDisplayMetrics()));

        this.arrowLinePaint.setAntiAlias(true);
        this.arrowLinePaint.setStyle(Paint.Style.STROKE);//空心
        this.arrowLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 3, getResources().getDisplayMetrics()));
        this.arrowLinePaint.setColor(ResUtil.getColor(R.color.colorPrimary));

        this.angleValTextPaint.setAntiAlias(true);
        this.angleValTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, getResources().getDisplayMetrics()));
        this.angleValTextPaint.setFakeBoldText(true);
        this.angleValTextPaint.setColor(ResUtil.getColor(R.color.rehab_orange));

        this.DotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 30, getResources().getDisplayMetrics());
        this.ScaleLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 5, getResources().getDisplayMetrics());
        this.ArrowLineLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 100, getResources().getDisplayMetrics());
        this.ScaleToValLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 80, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outermost save, matched by the last restore, so every drawing below is in body
        // coordinates.
        canvas.save();
        canvas.translate(this.canvasTransX, this.canvasTransY);

        // Ghost arm at the angle of the last finished drag, drawn first so the live arm covers it.
        if (targetEndAngle != 0) {
            //draw target location
            canvas.save();
            canvas.translate(this.swingToDeviceTransX, this.swingToDeviceTransY);
            float swingAngle = SwingToDeviceDefaultDegree + targetEndAngle;
            // Positive canvas rotation is clockwise, so an end angle of 0 leaves the swing
            // pointing up and 90 points it right.
            canvas.rotate(swingAngle);
            canvas.drawBitmap(this.swingBmp, this.swingBmpRect, this.swingBmpDstRect, this.targetPaint);
            canvas.translate(this.headToSwingTransX, this.headToSwingTransY);
            // Net head rotation is -90 + e + 90 - e = 0, so the ghost head is drawn unrotated.
            float headSwingAngle = HeadToSwingDefaultDegree - targetEndAngle;
            canvas.rotate(headSwingAngle);
            canvas.drawBitmap(this.headBmp, this.headBmpRect, this.headBmpDstRect, this.targetPaint);
            canvas.restore();
        }

        //draw swing-gear:底部
        canvas.save();
        // Live arm, drawn with the same transforms as the ghost but at the current angle.
        canvas.translate(this.swingToDeviceTransX, this.swingToDeviceTransY);
        float swingAngle = SwingToDeviceDefaultDegree + this.angle;
        canvas.rotate(swingAngle);
        canvas.drawBitmap(this.swingBmp, this.swingBmpRect, this.swingBmpDstRect, this.paint);
        canvas.translate(this.headToSwingTransX, this.headToSwingTransY);
        float headSwingAngle = HeadToSwingDefaultDegree - this.angle;
        canvas.rotate(headSwingAngle);
        canvas.drawBitmap(this.headBmp, this.headBmpRect, this.headBmpDstRect, this.paint);
        canvas.restore();

        //draw device-body:顶部
        canvas.drawBitmap(this.deviceBodyBmp, this.deviceBodyBmpRect, this.deviceBodyBmpDstRect, this.paint);

        //draw line-scale && degreeValue && angle
        canvas.save();
        canvas.translate(this.swingToDeviceTransX, this.swingToDeviceTransY);

        //scale;
        canvas.save();
        // Starting at -90 makes the first tick point straight up, the 0° direction of the angle.
        canvas.rotate(-90.0f);
        // Each pass draws one tick and label, then turns the canvas by 15°, so the ticks run
        // clockwise from up to right.
        for (int i = 0; i < this.TotalDegree / this.ScaleDegreeInterval + 1; i++) {

            // angleRect.height() / 2 is angleArcRadius, so ticks start on the scale arc and point
            // outward.
            canvas.drawLine(
                    this.angleRect.height() / 2,
                    0,
                    this.angleRect.height() / 2 + this.ScaleLength,
                    0,
                    this.linePaint
            );

            //画文字
            canvas.drawText(
                    this.ScaleDegreeInterval * i + "°",
                    this.angleRect.height() / 2 + this.ScaleLength * 2,
                    0,
                    this.scaleTextPaint
            );

            canvas.rotate(this.ScaleDegreeInterval);
        }
        canvas.restore();

        //arrowLine;
        canvas.save();
        canvas.rotate(this.angle);
        // Runs from the dotted arc outward and stops DotRadius short of the dot centre, at the
        // dot's edge.
        canvas.drawLine(
                0,
                -this.angleValRect.height() / 2,
                0,
                (-this.angleValRect.height() / 2) - this.ArrowLineLength + this.DotRadius,
                this.arrowLinePaint
        );
        // Dot centre lies at angleValArcRadius + ArrowLineLength from the pivot, the same value as
        // dotArcRadius.
        canvas.drawCircle(0, -this.angleValRect.height() / 2 - this.ArrowLineLength, this.DotRadius, this.dotPaint);
        canvas.restore();

        //dottedLine
        canvas.drawLine(0, 0, this.angleValArcRadius + this.DotRadius / 3, 0, this.dottedLinePaint);
        canvas.drawLine(0, 0, 0, -this.angleValArcRadius - this.DotRadius / 3, this.dottedLinePaint);
        canvas.drawArc(this.angleValRect, -89, 88, false, this.dottedLinePaint);

        //drawArc
        canvas.drawArc(this.angleRect, -90.0f, 90.0f, false, this.linePaint);//底
        // Pie sector from 12 o'clock sweeping clockwise by the angle; at 30 it spans -90 to -60,
        // from 12 to 1 o'clock.
        canvas.drawArc(this.angleRect, -90.0f, this.angle, true, this.angleArcPaint);//底

        //drawAngleText
        canvas.save();
        // Turning by half the angle places the text origin on the sector's bisector, at half the
        // arc radius.
        canvas.rotate(this.angle / 2.0f);
        String angleText = (int) this.angle + "°";
        Rect angleTextRect = new Rect();
        this.angleValTextPaint.getTextBounds(angleText, 0, angleText.length(), angleTextRect);
        int textHeight = angleTextRect.height();
        int textWidth = (int) this.angleValTextPaint.measureText(angleText);
        // Shifting left by a third of the text width roughly centres the label on the bisector.
        int startTextX = 0 - textWidth / 3;
        int startTextY = -this.angleArcRadius / 2 + textHeight / 2;
        // Turning back by half the angle about the text origin keeps the label's position on the
        // bisector but draws it upright.
        canvas.rotate(-this.angle / 2.0f, startTextX, startTextY);
        canvas.drawText(
                angleText,
                startTextX,
                startTextY,
                this.angleValTextPaint
        );
        canvas.restore();

        canvas.restore();
        canvas.restore();

        // Asks for another draw from inside onDraw, so the view redraws continuously; the handler
        // changes the angle without invalidating, and this loop is what shows it.
        invalidate();
    }

    /**
     * 判断点是否在矩形内(不含边界)
     */
    private boolean isPointInView(float x, float y, float left, float top, float right, float bottom) {
        // Points on the edges count as outside.
        return left < x && x < right && top < y && y < bottom;
    }

    /**
     * 手指滑动事务处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored on every event so the handler, which runs later, reads the latest position.
        this.touchEX = event.getX();
        this.touchEY = event.getY();
        LogUtil.logIDebug("dbg200805->ex:" + this.touchEX + "->ey:" + this.touchEY + "->spinX:" + this.spinX + "->spinY:" + this.spinY + "->spinAbsX:" + this.spinAbsX + "->spinAbsY:" + this.spinAbsY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both the touch point and the dot centre are converted to body coordinates and
                // compared against a square of side 2 × DotRadius around the dot.
                if (!this.isActive && isPointInView(
                        absXToDeviceBodyX(this.touchEX),
                        absYToDeviceBodyY(this.touchEY),
                        swingXToDeviceBodyX(this.dotSwingX) - this.DotRadius,
                        swingYToDeviceBodyY(this.dotSwingY) - this.DotRadius,
                        swingXToDeviceBodyX(this.dotSwingX) + this.DotRadius,
                        swingYToDeviceBodyY(this.dotSwingY) + this.DotRadius
                )) {
                    this.isActive = true;
                    VibratorUtil.vibrate(20L);
                }
                // Returning true on DOWN keeps the later MOVE and UP events of this gesture coming
                // to this view, including presses that miss the dot.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The angle is computed in the handler on a later looper pass, not inside the
                // touch callback.
                if (isActive) this.angleHandler.sendEmptyMessage(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://角度选择已经结束
                if (isActive) {
                    this.isActive = false;
                    // Saved so onDraw shows the ghost arm at this angle until the next drag ends.
                    this.targetEndAngle = this.angle;
                    VibratorUtil.vibrate(20L);
                }
                return true;
        }
        return true;
    }

    /**
     * 获取宽高并计算各图片的绘制区域
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes whatever the measure mode, so the view fills what its parent offers.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);

        //设备本体图
        this.deviceBodyBmp = ResUtil.getBitmap(R.mipmap.device_body);
        this.deviceBodyBmpRect = new Rect(0, 0, this.deviceBodyBmp.getWidth(), this.deviceBodyBmp.getHeight());
        // Drawn body height is 0.6 of the bitmap height but at most half the view; a 500 px bitmap
        // in a 1000 px view gives min(300, 500) = 300 and scale 0.6.
        float dstDeviceBodyHeight = Math.min(this.deviceBodyBmpRect.height() * 0.6f, this.height / 2);
        float dstDeviceBodyWidth = this.deviceBodyBmp.getWidth() * 1.0f / this.deviceBodyBmp.getHeight() * dstDeviceBodyHeight;
        this.deviceBodyBmpDstRect = new RectF(0, 0, dstDeviceBodyWidth, dstDeviceBodyHeight);
        this.canvasTransX = 0;
        // Aligns the body's bottom edge with the view's bottom and its left edge with the view's
        // left.
        this.canvasTransY = this.height - dstDeviceBodyHeight;
        this.scale = dstDeviceBodyHeight / deviceBodyBmpRect.height();

        //座椅
        this.seatBmp = ResUtil.getBitmap(R.mipmap.seat);
        this.seatBmpRect = new Rect(0, 0, this.seatBmp.getWidth(), this.seatBmp.getHeight());
        float dstSeatHeight = this.seatBmpRect.height() * this.scale;
        this.seatBmpDstRect = new RectF(0, -dstSeatHeight / 2, this.seatBmpRect.width() * this.scale, dstSeatHeight / 2);
        this.seatToDeviceTransX = 0.38f * dstDeviceBodyWidth;
        this.seatToDeviceTransY = 0.47f * dstDeviceBodyHeight;

        //摇杆
        this.swingBmp = ResUtil.getBitmap(R.mipmap.swing);
        this.swingBmpRect = new Rect(0, 0, this.swingBmp.getWidth(), this.swingBmp.getHeight());
        float dstSwingWidth = this.swingBmpRect.width() * this.scale;
        float dstSwingHeight = this.swingBmpRect.height() * this.scale;
        // Centred vertically on its origin so the swing rotates about the middle of its left edge.
        this.swingBmpDstRect = new RectF(0, -dstSwingHeight / 2, dstSwingWidth, dstSwingHeight / 2);
        this.swingToDeviceTransX = 0.32f * dstDeviceBodyWidth;
        this.swingToDeviceTransY = 0.32f * dstDeviceBodyHeight;

        //头部
        this.headBmp = ResUtil.getBitmap(R.mipmap.head);
        this.headBmpRect = new Rect(0, 0, this.headBmp.getWidth(), this.headBmp.getHeight());
        float dstHeadWidth = this.headBmpRect.width() * this.scale;
        float dstHeadHeight = this.headBmpRect.height() * this.scale;
        // The head's anchor point, at 47% of its width and 68% of its height, sits on the swing's
        // tip.
        this.headBmpDstRect = new RectF(-dstHeadWidth * 0.47f, -dstHeadHeight * 0.68f, dstHeadWidth - dstHeadWidth * 0.47f, dstHeadHeight - dstHeadHeight * 0.68f);
        this.headToSwingTransX = 1.0f * dstSwingWidth;
        this.headToSwingTransY = 0.0f;

        //轴承:此处相对基座
        this.spinX = this.swingToDeviceTransX;
        this.spinY = this.swingToDeviceTransY;

        //轴承坐标->绝对坐标(相对屏幕)
        this.spinAbsX = deviceBodyXToAbsX(this.spinX);
        this.spinAbsY = deviceBodyYToAbsY(this.spinY);

        // Uses the body bitmap's source pixel height, not its drawn height.
        this.angleArcRadius = this.deviceBodyBmpRect.height();
        this.angleValArcRadius = (int) (this.angleArcRadius + this.ScaleToValLength);
        this.angleRect = new RectF(
                -this.angleArcRadius,
                -this.angleArcRadius,
                this.angleArcRadius,
                this.angleArcRadius
        );

        this.angleValRect = new RectF(
                -this.angleValArcRadius,
                -this.angleValArcRadius,
                this.angleValArcRadius,
                this.angleValArcRadius
        );
        // Initial dot position from the current angle, matching where onDraw draws the dot.
        this.dotArcRadius = (int) (this.angleValArcRadius + this.ArrowLineLength);
        this.dotSwingX = (float) (this.dotArcRadius * Math.sin(Math.toRadians(this.angle)));
        // The dot sits on its arc at the current angle, which starts at 0, straight above the pivot.
        this.dotSwingY = (float) (-this.dotArcRadius * Math.cos(Math.toRadians(this.angle)));
    }

    /**
     * Swing coordinates are body coordinates shifted by the pivot offset, and body coordinates are
     * view coordinates shifted by canvasTransX/Y; each To/From pair below inverts the other.
     */
    private float deviceBodyXToSwingX(float deviceBodyX) {
        return deviceBodyX - this.swingToDeviceTransX;
    }

    private float deviceBodyYToSwingY(float deviceBodyY) {
        return deviceBodyY - this.swingToDeviceTransY;
    }

    private float deviceBodyXToAbsX(float deviceBodyX) {
        return deviceBodyX + this.canvasTransX;
    }

    private float deviceBodyYToAbsY(float deviceBodyY) {
        return deviceBodyY + this.canvasTransY;
    }

    private float swingXToDeviceBodyX(float swingX) {
        return swingX + this.swingToDeviceTransX;
    }

    private float swingYToDeviceBodyY(float swingY) {
        return swingY + this.swingToDeviceTransY;
    }

    private float absXToDeviceBodyX(float absX) {
        return absX - this.canvasTransX;
    }

    private float absYToDeviceBodyY(float absY) {
        return absY - this.canvasTransY;
    }

    /**
     * Created on the constructing thread's looper; message 0 recomputes the angle from the stored
     * touch point and message 1 notifies the listener.
     */
    private Handler angleHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    // Clamping points left of or below the pivot onto it keeps the angle within
                    // 0–90°; a point clamped on both axes gives atan2(0, 0) = 0.
                    if (touchEX < spinAbsX) touchEX = spinAbsX;
                    if (touchEY > spinAbsY) touchEY = spinAbsY;
                    // The horizontal offset is passed first, so the angle is measured clockwise
                    // from straight up; 100 px right and 100 px above the pivot gives 45°.
                    double radians = (float) Math.atan2(touchEX - spinAbsX, spinAbsY - touchEY);
                    angle = (float) Math.toDegrees(radians);
                    // Places the dot on its arc along the same direction as the arrow line.
                    dotSwingX = (float) (dotArcRadius * Math.sin(radians));
                    dotSwingY = (float) (-dotArcRadius * Math.cos(radians));
                    LogUtil.logIDebug("dbg200805->angle:" + angle + "->dotSwingX:" + dotSwingX + "->dotSwingY:" + dotSwingY);
                    // Notifies the listener on a later pass, after this angle has been stored.
                    angleHandler.sendEmptyMessage(1);
                    break;
                case 1:
                    // The listener gets the angle truncated toward zero, like the on-screen label.
                    if (listener != null) listener.onAngleChanged((int) angle);
                    break;
            }
            return false;
        }
    });

    public void setAngleChangedListener(OnAngleChangedListener listener) {
        this.listener = listener;
    }
}
