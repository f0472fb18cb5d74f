/*
 * Runs java.util.Timer jobs and Android CountDownTimers under caller-chosen string ids, keeping
 * two pairs of maps that are created lazily and filled and emptied together. Callers usually take
 * an id from fetchTimerId or fetchCountDownTimerId, then start and later stop under that id;
 * starting an id that is still held throws. destroy cancels everything and drops the maps, and the
 * next start creates them again. isCountings records whether each countdown is still running, so
 * stopping knows whether a cancel is needed.
 */
package com.garvinix.baselibrary.manager;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer管理
 */
public class TimerManager implements BaseSingleInstance {

    /**
     * timers and timerTasks share the same keys and are created and set to null together.
     */
    private Map<String, Timer> timers;
    private Map<String, TimerTask> timerTasks;
    /**
     * countDownTimers and isCountings share the same keys; an id stays in both until
     * stopCountDownTimer or stopCountDownTimers.
     */
    private Map<String, CountDownTimer> countDownTimers;
    private Map<String, Boolean> isCountings;

    private TimerManager() {

    }

    public static TimerManager getInstance() {
        // Registers on every call; the registry ignores repeats.
        SingleInstances.getInstance().addInstance(TimerManagerHolder.instance);
        return TimerManagerHolder.instance;

    }

    @Override
    public void destroy() {
        stopCountDownTimers();
        stopTimers();
    }

    private String fetchCountDownTimerId(String prefix) {
        if (countDownTimers == null) {
            countDownTimers = new HashMap<String, CountDownTimer>();
            isCountings = new Hashtable<String, Boolean>();
        }
        // The id is prefix + "ct" + the number of held timers, e.g. prefix "P" with two held gives
        // "Pct2". Two fetches in the same millisecond with no start between them return the same
        // id, so start each fetched id before fetching the next.
        return prefix + "ct" + countDownTimers.size();
    }

    public String fetchCountDownTimerId() {
        return fetchCountDownTimerId("" + System.currentTimeMillis());
    }

    private String fetchTimerId(String prefix) {
        if (timers == null) {
            timers = new HashMap<String, Timer>();
            timerTasks = new HashMap<String, TimerTask>();
        }
        return prefix + "t" + timers.size();
    }

    public String fetchTimerId() {
        return fetchTimerId("" + System.currentTimeMillis());
    }

    public void startCountDownTimer(final String timerId, long millisInFuture, long countDownInterval, final OnCountDownTimerListener listener) {

        if (countDownTimers == null) {
            countDownTimers = new Hashtable<String, CountDownTimer>();
            isCountings = new Hashtable<String, Boolean>();
        }
        if (countDownTimers.containsKey(timerId)) {
            // An id is freed only by stopping, which onFinish also does, so restarting a countdown
            // that is still running throws.
            throw new IllegalArgumentException("countDownTimers-timerId重复:" + timerId);
        }
        CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millis) {
                if (listener != null) {
                    listener.onTick(millis);
                }
            }

            @Override
            public void onFinish() {
                // Marking it not counting before stopCountDownTimer makes that call skip cancel
                // and only free the id.
                isCountings.put(timerId, false);
                if (listener != null) {
                    listener.onFinish();
                }
                stopCountDownTimer(timerId);
            }

        };
        if (listener != null) {
            // onStart runs synchronously, before counting begins and before the id is stored.
            listener.onStart();
        }
        isCountings.put(timerId, true);
        countDownTimer.start();
        // Stored after start(), so the id becomes visible in the map once the timer is already
        // running.
        countDownTimers.put(timerId, countDownTimer);
    }

    public void startTimer(final String timerId, final OnTimerListener listener, long delay, long period) {
        if (timers == null) {
            timers = new HashMap<String, Timer>();
            timerTasks = new HashMap<String, TimerTask>();
        }
        if (timers.containsKey(timerId)) {
            throw new IllegalArgumentException("timers-timerId重复:" + timerId);
        }
        // Each call starts a new Timer with its own background thread, where onTick runs.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onTick();
                }
            }

        };
        // A period of 0 means one run after delay; any other period repeats with fixed delay, and
        // a negative delay or period makes Timer throw IllegalArgumentException.
        if (0 == period) {
            timer.schedule(timerTask, delay);
        } else {
            timer.schedule(timerTask, delay, period);
        }
        timers.put(timerId, timer);
        timerTasks.put(timerId, timerTask);
    }

    public void stopCountDownTimer(String timerId) {
        if (countDownTimers == null) {
            return;
        }
        if (!countDownTimers.containsKey(timerId)) {
            // An unknown id or one already freed is only logged, so stopping twice does nothing.
            LogUtil.logIDebug("countDownTimers-timerId不存在");
            return;
        }

        // A finished timer is no longer counting and needs no cancel, but its id is freed all the
        // same, so it can be started again.
        if (isCountings.get(timerId)) {
            countDownTimers.get(timerId).cancel();
            isCountings.put(timerId, false);
        }
        countDownTimers.remove(timerId);
        isCountings.remove(timerId);
    }

    /**
     * Cancels every countdown, then drops both maps, so all ids are forgotten and the next start
     * creates fresh maps.
     */
    public void stopCountDownTimers() {
        if (countDownTimers == null) {
            return;
        }
        for (CountDownTimer countDownTimer : countDownTimers.values()) {
            countDownTimer.cancel();
        }
        for (Boolean isCounting : isCountings.values()) {
        }
        countDownTimers = null;
        isCountings = null;
    }

    public void stopTimer(String timerId) {
        // A null or empty id, or one not held, is ignored.
        if (timers != null && !TextUtils.isEmpty(timerId) && timers.containsKey(timerId)) {
            if (timers.get(timerId) != null) {
                // Timer.cancel ends the timer's thread and discards its scheduled tasks; the task
                // is cancelled as well before both entries are removed.
                timers.get(timerId).cancel();
            }
            if (timerTasks.get(timerId) != null) {
                timerTasks.get(timerId).cancel();
            }
            timers.remove(timerId);
            timerTasks.remove(timerId);
        }
    }

    /**
     * Cancels every timer and task, then drops both maps so that any id can be used again.
     */
    public void stopTimers() {
        if (timers == null) {
            return;
        }
        for (Timer timer : timers.values()) {
            timer.cancel();
        }

        for (TimerTask timerTask : timerTasks.values()) {
            timerTask.cancel();
        }
        timers = null;
        timerTasks = null;
    }

    private static class TimerManagerHolder {
        private static final TimerManager instance = new TimerManager();
    }

    /**
     * onStart is called from startCountDownTimer, onTick once per interval, and onFinish before
     * the id is freed.
     */
    public interface OnCountDownTimerListener {
        public void onFinish();

        public void onStart();

        public void onTick(long millis);
    }

    /**
     * onTick is called on the Timer's own background thread, not the thread that called
     * startTimer.
     */
    public interface OnTimerListener {
        public void onTick();
    }

}
