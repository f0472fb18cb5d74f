package com.garvinix.baselibrary.bbrdownload;

import android.os.Handler;
import android.os.Looper;

import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files with OkHttp on its background threads. A file is saved in the given directory
 * under the last path segment of its URL; it is written to a temporary file first, so a file
 * that exists under the final name is complete. Failures are only logged.
 */
public class DownLoad {

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Running downloads by URL, for cancel.
     */
    private final ConcurrentMap<String, Call> mCalls = new ConcurrentHashMap<>();

    private DownLoad() {
    }

    public static DownLoad getInstance() {
        return DownLoadHolder.instance;
    }

    /**
     * Downloads url into dir and calls observer.onComplete on the main thread once the file is
     * saved.
     */
    public void download(final String dir, final String url, final DownLoadObserver observer) {
        final String fileName = url.substring(url.lastIndexOf('/') + 1);
        Call call = mClient.newCall(new Request.Builder().url(url).build());
        mCalls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCalls.remove(url, call);
                LogUtil.logIDebug("download failed:" + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response.body(), new File(dir), fileName);
                    if (call.isCanceled()) {
                        return;
                    }
                    observer.downloadInfo = new DownLoadObserver.DownloadInfo(fileName);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.onComplete();
                        }
                    });
                } catch (IOException e) {
                    LogUtil.logIDebug("download failed:" + url + " " + e);
                } finally {
                    response.close();
                    mCalls.remove(url, call);
                }
            }
        });
    }

    /**
     * Cancels the running download of url, if any; its observer is not called.
     */
    public void cancel(String url) {
        Call call = mCalls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    private static void save(ResponseBody body, File dir, String fileName) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File temp = new File(dir, fileName + ".tmp");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        File file = new File(dir, fileName);
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("cannot rename " + temp + " to " + file);
        }
    }

    private static class DownLoadHolder {
        private static final DownLoad instance = new DownLoad();
    }
}
