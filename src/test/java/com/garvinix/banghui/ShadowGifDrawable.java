package com.garvinix.banghui;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Test shadows of android-gif-drawable, whose decoder is native code the JVM can't load. The
 * decoder's handle reads from the GIF file what the app asks of the drawable (that it is a GIF,
 * its size, its duration as the sum of its frame delays); the drawable keeps its running state
 * and draws nothing. Tests that show a GIF name both shadows and the library's package in their
 * @Config.
 */
@Implements(GifDrawable.class)
public class ShadowGifDrawable {
    private Handle handle;
    private boolean running;
    private boolean recycled;
    private boolean visible = true;

    /** Shadow of the decoder's handle (GifInfoHandle, package-private in the library). */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
    public static class Handle {
        private int width;
        private int height;
        private int duration;

        @Implementation
        protected void __constructor__(String filePath) throws IOException {
            byte[] gif = Files.readAllBytes(Paths.get(filePath));
            if (gif.length < 13 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
                throw new IOException("not a GIF: " + filePath);
            }
            width = u16(gif, 6);
            height = u16(gif, 8);
            int i = 13 + colorTable(gif[10]);
            while (i < gif.length && gif[i] != 0x3B) {
                if (gif[i] == 0x21) { // extension: a graphic control one holds the frame's delay in 1/100 s
                    if ((gif[i + 1] & 0xFF) == 0xF9) {
                        duration += u16(gif, i + 4) * 10;
                    }
                    i = skipSubBlocks(gif, i + 2);
                } else if (gif[i] == 0x2C) { // image: descriptor, local colours, LZW size, data
                    i = skipSubBlocks(gif, i + 10 + colorTable(gif[i + 9]) + 1);
                } else {
                    throw new IOException("broken GIF: " + filePath);
                }
            }
        }

        private static int u16(byte[] b, int at) {
            return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
        }

        private static int colorTable(byte flags) {
            return (flags & 0x80) == 0 ? 0 : 3 << ((flags & 7) + 1);
        }

        private static int skipSubBlocks(byte[] b, int at) {
            while (b[at] != 0) {
                at += (b[at] & 0xFF) + 1;
            }
            return at + 1;
        }
    }

    @Implementation
    protected void __constructor__(@ClassName("pl.droidsonroids.gif.GifInfoHandle") Object gifInfoHandle,
                                   GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor,
                                   boolean isRenderingTriggeredOnDraw) {
        handle = Shadow.extract(gifInfoHandle);
    }

    @Implementation
    protected int getDuration() {
        return handle.duration;
    }

    @Implementation
    protected int getIntrinsicWidth() {
        return handle.width;
    }

    @Implementation
    protected int getIntrinsicHeight() {
        return handle.height;
    }

    @Implementation
    protected void start() {
        running = true;
    }

    @Implementation
    protected void stop() {
        running = false;
    }

    @Implementation
    protected boolean isRunning() {
        return running;
    }

    @Implementation
    protected void reset() {
    }

    @Implementation
    protected void recycle() {
        running = false;
        recycled = true;
    }

    @Implementation
    protected boolean isRecycled() {
        return recycled;
    }

    @Implementation
    protected boolean setVisible(boolean visible, boolean restart) {
        boolean changed = this.visible != visible;
        this.visible = visible;
        return changed;
    }

    @Implementation
    protected void onBoundsChange(Rect bounds) {
    }

    @Implementation
    protected void draw(Canvas canvas) {
    }

    @Implementation
    protected int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Implementation
    protected void invalidateSelf() {
    }
}
