/*
 * A Glide bitmap transformation that center-crops an image to a square and paints it as a circle
 * inside a stroked ring of fixed color and width. The color and width build one cache id, which
 * drives equals, hashCode and the disk cache key. Instances with equal settings therefore share
 * cached results, and different settings stay apart.
 */
package com.garvinix.banghui.common.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
    private Paint mBorderPaint;
    private float mBorderWidth;

    /**
     * The paint strokes, so the ring is centred on its radius and spreads half the width to each
     * side.
     */
    public GlideCircleTransform(int color, float borderWidth) {
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(color);
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashing the same id that equals compares keeps disk cache entries consistent with memory
        // cache matching.
        messageDigest.update(cacheId().getBytes(CHARSET));
    }

    private String cacheId() {
        return GlideCircleTransform.class.getName() + ":" + mBorderPaint.getColor() + ":" + mBorderWidth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform
                && cacheId().equals(((GlideCircleTransform) o).cacheId());
    }

    @Override
    public int hashCode() {
        return cacheId().hashCode();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored here; the output size comes only from the source
        // bitmap.
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The side is the shorter edge minus half the border width, truncated. For a 200x300
        // source with width 4 this gives size 198, x = 1 and y = 51, the middle square.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            // Pulling the ring in by half its width puts the stroke's outer edge on the bitmap
            // edge. With r = 99 and width 4, the stroke is centred at 97 and spans 95 to 99.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }
}
