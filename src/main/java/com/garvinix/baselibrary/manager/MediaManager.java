/*
 * Plays raw resource sounds through MediaPlayer, keeping one MediaController per integer key in a
 * static map that is built on first use. The static *All methods pass pause, resume, mute, unmute
 * or release to every controller. Each controller owns at most one player and reuses it across
 * playSound calls by resetting it, and its pause and mute flags make resume and disableMute act
 * only after a pause or mute that took effect. After release the player is null and the next
 * playSound builds a new one.
 */
package com.garvinix.baselibrary.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 媒体管理
 * 多媒体的音频播放等处理
 */
public class MediaManager {

    /**
     * 媒体控制类
     */
    public static class MediaController {
        /**
         * Null until the first playSound and again after either release method.
         */
        private MediaPlayer mMediaPlayer;
        /**
         * Set only when pause() actually paused a playing player, so resume() cannot restart
         * playback that ended or was never started.
         */
        private boolean isPause;
        private boolean isMute;
        /**
         * URI of the latest playSound; release(int) compares its encoded path with the resource id
         * to decide whether to release.
         */
        private Uri playUri;

        /**
         * Looks up the SubtitleController classes by name, builds one with a null time provider
         * and listener, puts a new Handler into its private mHandler field and attaches it to the
         * player with a null anchor. Any failure along the way, including a missing class or
         * method, is swallowed and the plain player is returned.
         */
        private MediaPlayer createMediaPlayer(Context context) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            // 通过反射给 MediaPlayer 设置字幕控制器,失败时忽略
            try {
                Class<?> clsMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
                Class<?> clsSubtitleController = Class.forName("android.media.SubtitleController");
                Class<?> clsSubtitleAnchor = Class.forName("android.media.SubtitleController$Anchor");
                Class<?> clsSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");

                Constructor<?> constructor = clsSubtitleController.getConstructor(new Class[]{Context.class, clsMediaTimeProvider, clsSubtitleControllerListener});

                Object subtitleInstance = constructor.newInstance(context, null, null);

                Field subtitleInstanceField = clsSubtitleController.getDeclaredField("mHandler");

                subtitleInstanceField.setAccessible(true);
                try {
                    subtitleInstanceField.set(subtitleInstance, new Handler());
                } catch (IllegalAccessException e) {
                    // The anchor step is skipped on this path, but the finally block still turns
                    // field access off again.
                    return mediaPlayer;
                } finally {
                    subtitleInstanceField.setAccessible(false);
                }

                Method setsubtitleanchor = mediaPlayer.getClass().getMethod("setSubtitleAnchor",
                        clsSubtitleController, clsSubtitleAnchor);
                setsubtitleanchor.invoke(mediaPlayer, subtitleInstance, null);
            } catch (Exception e) {
                // Do nothing.
            }
            return mediaPlayer;
        }

        public void disableMute() {
            // Unmutes only if an earlier mute() took effect; otherwise the volume is left alone.
            if (mMediaPlayer != null && isMute) {
                mMediaPlayer.setVolume(1, 1);
                isMute = false;
            }
        }

        public void mute() {
            // Mutes only while playing, so a player that failed to start in playSound stays
            // unmuted and isMute stays false.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.setVolume(0, 0);
                isMute = true;
            }
        }

        public void pause() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                isPause = true;
            }
        }

        /**
         * Plays resource resId once or looping. isPause is cleared first so a later resume()
         * cannot restart a player that playSound has replaced.
         */
        public void playSound(int resId, boolean isLoop, boolean isSilent, MediaPlayer.OnCompletionListener onCompletionListner) {
            Context appContext = ContextUtil.getContext();
            isPause = false;
            if (mMediaPlayer == null) {
                mMediaPlayer = createMediaPlayer(appContext);
                // The error handler resets the player to idle and returns false, which under
                // MediaPlayer's contract also fires the completion listener.
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mMediaPlayer.reset();
                        return false;
                    }
                });
            } else {
                // A reused player must go back to the idle state before setDataSource may be
                // called again.
                mMediaPlayer.reset();
            }
            LogUtil.logIDebug("lbf0618:" + "android.resource://" + appContext.getPackageName() + "/" + resId);
            playUri = Uri.parse("android.resource://" + ContextUtil.getContext().getPackageName() + "/" + resId);
            LogUtil.logIDebug("lbf0618:" + playUri.getPath() + "->" + playUri.getEncodedPath());
            try {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 指定流媒体类型
                mMediaPlayer.setOnCompletionListener(onCompletionListner);
                mMediaPlayer.setDataSource(appContext, playUri); // 设置音频源
                mMediaPlayer.setLooping(isLoop);
                // prepare() is synchronous and blocks until the resource is ready; start() is only
                // legal after it.
                mMediaPlayer.prepare(); // 准备
                mMediaPlayer.start(); // 播放
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Muting runs after start() because mute() acts only while isPlaying() is true.
            if (isSilent) {
                mute();
            } else {
                disableMute();
            }
        }

        public void release() {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        public void resume() {
            if (mMediaPlayer != null && isPause) {
                mMediaPlayer.start();
                isPause = false;
            }
        }

        /**
         * Releases only when the latest sound played was rawId; playUri is kept, so a second call
         * finds the player null and does nothing.
         */
        public void release(int rawId) {
            if (playUri != null && playUri.getEncodedPath().equals("/" + rawId)) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }
        }

    }

    /**
     * Key to controller; stays null until the first playSound or release, and every *All method
     * returns early while it is null.
     */
    private static Map<Integer, MediaController> mMediaControllerMap;

    public static void disableMuteAll() {
        if (mMediaControllerMap == null) {
            return;
        }
        for (MediaController mediaController : mMediaControllerMap.values()) {
            mediaController.disableMute();
        }
    }

    /**
     * Creates the map and the controller on demand, so any key is valid and each key maps to
     * exactly one controller.
     */
    private static MediaController getMediaController(int key) {

        if (mMediaControllerMap == null) {
            mMediaControllerMap = new HashMap<Integer, MediaController>();
        }

        MediaController mediaController = mMediaControllerMap.get(key);
        if (mediaController == null) {
            mMediaControllerMap.put(key, (mediaController = new MediaController()));
        }

        return mediaController;
    }

    public static void muteAll() {
        if (mMediaControllerMap == null) {
            return;
        }
        for (MediaController mediaController : mMediaControllerMap.values()) {
            mediaController.mute();
        }
    }

    public static void pauseAll() {
        if (mMediaControllerMap == null) {
            return;
        }
        for (MediaController mediaController : mMediaControllerMap.values()) {
            mediaController.pause();
        }
    }

    public static void playSound(int key, int resId, boolean isLoop, boolean isSilent, MediaPlayer.OnCompletionListener onCompletionListner) {
        MediaController mediaController = getMediaController(key);
        mediaController.playSound(resId, isLoop, isSilent, onCompletionListner);
    }

    public static void release(int key, int resId) {
        // Goes through getMediaController, so an unknown key adds a new controller whose playUri
        // is null and whose release does nothing.
        MediaController mediaController = getMediaController(key);
        mediaController.release(resId);
    }

    public static void releaseAll() {
        if (mMediaControllerMap == null) {
            return;
        }
        for (MediaController mediaController : mMediaControllerMap.values()) {
            // Controllers stay in the map with null players; a later playSound on the same key
            // creates a new player.
            mediaController.release();
        }
    }

    public static void resumeAll() {
        if (mMediaControllerMap == null) {
            return;
        }
        for (MediaController mediaController : mMediaControllerMap.values()) {
            mediaController.resume();
        }
    }

}
