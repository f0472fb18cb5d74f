/*
 * Runs a draw loop on its own thread for a transparent SurfaceView kept above other windows, while
 * subclasses supply each frame. surfaceCreated sets mIsDrawing and starts a new thread on run().
 * surfaceDestroyed clears the flag and joins that thread before onSurfaceReleased. Each pass
 * locks, clears, draws and posts the canvas, and any exception goes to onDrawError on the main
 * thread.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * <p> 游戏主SurfaceView
 */
public abstract class BaseGameSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private SurfaceHolder mSurfaceHolder; // 用于控制SurfaceView的SurfaceHolder
    private Canvas mCanvas; // 用来绘制的Canvas
    /**
     * Volatile because the UI thread writes it in stop and the surface callbacks, and the draw
     * thread reads it on every pass.
     */
    private volatile boolean mIsDrawing;
    private Thread mDrawThread;

    public BaseGameSurfaceView(Context context) {
        this(context, null);
    }

    public BaseGameSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGameSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 初始化view
    private void initView(Context context) {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT); // 透明

        // 设置成true后，这个View就始终处于顶层，默认false。
        setZOrderOnTop(true);

        // Called from the constructor, so a subclass's own field initializers have not run yet
        // when initGame executes.
        initGame(context);
    }

    // 子类初始化游戏
    protected abstract void initGame(Context context);

    @Override
    public void run() {
        while (mIsDrawing) {
            try {
                // lockCanvas can return null, for example when the surface is not available; that
                // pass then draws nothing and loops again.
                mCanvas = mSurfaceHolder.lockCanvas();
                if (mCanvas != null) {
                    // CLEAR wipes the previous frame to transparent pixels, so drawFrame always
                    // starts from an empty canvas.
                    mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawFrame(mCanvas);
                }
            } catch (final Exception e) {
                // Copied to a final local so the posted Runnable can capture it. By the time
                // onDrawError runs on the main thread, the finally block has already posted this
                // canvas.
                final Canvas canvas = mCanvas;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onDrawError(canvas, e);
                    }
                });
            } finally {
                if (mCanvas != null) {
                    //释放canvas并提交，让绘制生效
                    mSurfaceHolder.unlockCanvasAndPost(mCanvas);
                }
            }
        }
    }

    protected abstract void onDrawError(Canvas canvas, Exception e);

    protected abstract void onSurfaceReady();

    protected abstract void onSurfaceReleased();

    // 绘制视图，子类关注此即可
    protected abstract void drawFrame(Canvas canvas);

    public void stop() {
        // Only clears the flag, so the loop ends after its current frame. The thread is not
        // joined, and a later surfaceCreated starts a new one.
        mIsDrawing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.logIDebug("BaseGameSurfaceView->surfaceCreated");
        mIsDrawing = true;
        mDrawThread = new Thread(this);
        mDrawThread.start();
        // Called after start(), so drawFrame may already be running when onSurfaceReady executes.
        onSurfaceReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.logIDebug("BaseGameSurfaceView->surfaceDestroyed");
        // The loop stops after the current frame; this waits for the drawing thread to
        // finish.
        mIsDrawing = false;
        if (mDrawThread != null) {
            try {
                mDrawThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and onSurfaceReleased still runs even if the join
                // was cut short.
                Thread.currentThread().interrupt();
            }
            mDrawThread = null;
        }
        onSurfaceReleased();
    }
}
