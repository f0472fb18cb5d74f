package com.garvinix.banghui.module.main.main.squatgame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The window system's part for a SurfaceView, which Robolectric leaves out: the surface is created
 * when the view is attached (callbacks get surfaceCreated) and destroyed when it is detached, and
 * lockCanvas gives a canvas of the view's size to draw a frame on.
 */
@Implements(SurfaceView.class)
public class DrawnSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final Holder holder = new Holder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        holder.exists = true;
        for (SurfaceHolder.Callback c : holder.callbacks) {
            c.surfaceCreated(holder);
        }
    }

    @Implementation
    protected void onDetachedFromWindow() {
        holder.exists = false;
        for (SurfaceHolder.Callback c : holder.callbacks) {
            c.surfaceDestroyed(holder);
        }
    }

    private final class Holder implements SurfaceHolder {
        final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
        volatile boolean exists;

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            if (!exists) {
                return null;
            }
            // a fresh frame each time, as a surface's buffer is handed out anew
            return new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            try {
                Thread.sleep(16); // one frame of a 60 Hz display
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, view.getWidth(), view.getHeight());
        }

        @Override
        public Surface getSurface() {
            return null;
        }
    }
}
