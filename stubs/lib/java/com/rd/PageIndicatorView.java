// Stand-in for PageIndicatorView (com.rd; not served by any registry) for this build.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the ViewPager named by the layout attribute piv_viewPager, the
 * current page's dot in piv_selectedColor, the others in piv_unselectedColor (literal colours).
 * The pager is looked up when the view is attached; the count is read from its adapter on every
 * draw, so an adapter set later is followed.
 */
public class PageIndicatorView extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final int mViewPagerId;
    private final int mSelectedColor;
    private final int mUnselectedColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mRadiusPx;
    private int mPaddingPx;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            requestLayout();
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stub reads these values straight from the raw AttributeSet, so values that come from
        // a style, a theme or defStyleAttr are not seen and the white defaults apply. The library
        // reads them through obtainStyledAttributes, so styles and themes do take effect there.
        mViewPagerId = attrs == null ? View.NO_ID : attrs.getAttributeResourceValue(APP_NS, "piv_viewPager", View.NO_ID);
        mSelectedColor = attrs == null ? Color.WHITE : attrs.getAttributeIntValue(APP_NS, "piv_selectedColor", Color.WHITE);
        mUnselectedColor = attrs == null ? 0x33FFFFFF : attrs.getAttributeIntValue(APP_NS, "piv_unselectedColor", 0x33FFFFFF);
        float density = getResources().getDisplayMetrics().density;
        mRadiusPx = (int) (6 * density);
        mPaddingPx = (int) (8 * density);
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        mRadiusPx = (int) (Math.max(0, radiusDp) * getResources().getDisplayMetrics().density);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager == null && mViewPagerId != View.NO_ID) {
            View found = getRootView().findViewById(mViewPagerId);
            if (found instanceof ViewPager) {
                mViewPager = (ViewPager) found;
                mViewPager.addOnPageChangeListener(mPageListener);
                mViewPager.addOnAdapterChangeListener(mAdapterListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterListener);
            mViewPager = null;
        }
        super.onDetachedFromWindow();
    }

    private int count() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = Math.max(count(), 1);
        int width = n * 2 * mRadiusPx + (n - 1) * mPaddingPx + getPaddingLeft() + getPaddingRight();
        int height = 2 * mRadiusPx + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        if (n == 0) return;
        int selected = mViewPager.getCurrentItem();
        float total = n * 2 * mRadiusPx + (n - 1) * mPaddingPx;
        float x = (getWidth() - total) / 2f + mRadiusPx;
        float y = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            mPaint.setColor(i == selected ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(x, y, mRadiusPx, mPaint);
            x += 2 * mRadiusPx + mPaddingPx;
        }
    }
}
