/*
 * Stand-in for BGAQRCode-Android 1.2.x (cn.bingoogolapple.qrcode, not served). The camera is a
 * device that can't be had here: "opening the camera" means reading the image file that the
 * system property qrcode.image names (a PNG or JPEG holding the code), and "spotting" decodes that
 * image and reports its text to the delegate, as a preview frame with the code in view would.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {
    /** System property naming the image file the "camera" sees. */
    public static final String IMAGE_SETTING = "qrcode.image";
    /** Pause between two looks while spotting finds no code, as between preview frames. */
    private static final int RESPOT_DELAY_MILLIS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mScanBoxView;
    protected Delegate mDelegate;
    private File mImageFile;
    private boolean mSpotting;

    private final Runnable mSpotTask = new Runnable() {
        @Override
        public void run() {
            spot();
        }
    };

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // The scan box: a square frame in the middle of the preview.
        mScanBoxView = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(4, Color.GREEN);
        mScanBoxView.setBackground(frame);
        int side = (int) (200 * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(side, side);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, lp);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the camera: the image file named by qrcode.image; without one the delegate hears the open error. */
    public void startCamera() {
        String path = System.getProperty(IMAGE_SETTING);
        File file = path == null ? null : new File(path);
        if (file == null || !file.canRead()) {
            mImageFile = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mImageFile = file;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mImageFile = null;
    }

    /** Starts spotting after delay ms. */
    public void startSpotDelay(int delay) {
        mSpotting = true;
        mHandler.removeCallbacks(mSpotTask);
        mHandler.postDelayed(mSpotTask, delay);
    }

    public void startSpotAndShowRect() {
        startSpotDelay(0);
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        mSpotting = false;
        mHandler.removeCallbacks(mSpotTask);
        mScanBoxView.setVisibility(View.GONE);
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** One look through the camera: a code found ends spotting and goes to the delegate; none, look again. */
    private void spot() {
        if (!mSpotting || mImageFile == null) {
            return;
        }
        Bitmap frame = readFrame(mImageFile);
        String result = frame == null ? null : processData(frame);
        if (result != null && !result.isEmpty()) {
            mSpotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        } else {
            mHandler.postDelayed(mSpotTask, RESPOT_DELAY_MILLIS);
        }
    }

    /** The picture in front of the camera, or null when it can't be read. */
    private static Bitmap readFrame(File file) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
    }

    /** The text of the code in the frame, or null when there is none. */
    protected abstract String processData(Bitmap frame);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
