// Stand-in for JShare (cn.jiguang.share; not served by any registry) for this build.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Sharing to a social platform needs that platform's service and app, which this build has not:
 * the stand-in logs what would be shared and reports success to the listener on the main thread,
 * so the app's share flow runs to its end.
 */
public final class JShareInterface {

    private static final String TAG = "JShare";
    /** The action code passed to the listener; the app does not read it. */
    private static final int ACTION_SHARE = 0;

    private JShareInterface() {
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        Log.i(TAG, "share to " + platformName + ": type " + params.shareType + ", text " + params.text
                + (params.imageData == null ? "" : ", image " + params.imageData.getWidth() + "x"
                + params.imageData.getHeight()));
        if (listener == null) {
            return;
        }
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }
}
