// Stand-in for JShare (cn.jiguang.share; not served by any registry) for this build.
package cn.jiguang.share.android.api;

import java.util.HashMap;

/** The outcome of a share, reported on the main thread. */
public interface PlatActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
