/*
 * Limits how often a task runs. The first call opens a window of intervalMillsec (600 ms by
 * default) on the main Looper, and when the window ends onValidTaskFinished runs once and the
 * waiting flag clears. A call inside the window is either refused with onTaskOverExecuted or, when
 * skipping is off, starts again without extending the window.
 */
package com.garvinix.banghui.module.main.main.device;

import android.os.Handler;
import android.os.Looper;

public class FrequencyLimitation {
    private Handler mDelayChangeSwitchHandler;
    private Runnable mDelayChangeSwitchRunnable;
    private boolean mIsWaitingForExecutingCompleted;

    public static final int WRITE_FLASH_CMD_SENDING_INTERVAL_MILLSEC = 600;

    public void doWithFrequencyLimitation(boolean isOverExecutionSkip, OnFrequencyLimitationListener listener) {
        doWithFrequencyLimitation(WRITE_FLASH_CMD_SENDING_INTERVAL_MILLSEC, isOverExecutionSkip, listener);
    }

    public boolean isWaitingForExecutingCompleted() {
        return mIsWaitingForExecutingCompleted;
    }

    public void doWithFrequencyLimitation(long intervalMillsec, boolean isOverExecutionSkip, OnFrequencyLimitationListener listener) {
        if (isOverExecutionSkip && mIsWaitingForExecutingCompleted) { //超频率执行忽略
            if (listener != null) {
                listener.onTaskOverExecuted();
            }
        } else {
            mIsWaitingForExecutingCompleted = true;
            if (listener != null) {
                listener.onValidTaskStarted();
            }
            // Only the call that opens a window posts the end runnable, and that runnable keeps
            // this call's listener and interval. Example with 600 ms: a call at 0 ms opens the
            // window, a skipping call at 200 ms gets onTaskOverExecuted, a non-skipping call at
            // 300 ms gets onValidTaskStarted, and at 600 ms only the first listener is finished.
            if (mDelayChangeSwitchHandler == null) {
                mDelayChangeSwitchHandler = new Handler(Looper.getMainLooper());
                mDelayChangeSwitchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // An exception from the finish callback is caught and printed, so the
                            // flag still resets and the next call can open a new window.
                            try {
                                listener.onValidTaskFinished();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mIsWaitingForExecutingCompleted = false;
                        mDelayChangeSwitchHandler.removeCallbacks(mDelayChangeSwitchRunnable);
                        // With the handler null again, the next valid call posts a new end
                        // runnable.
                        mDelayChangeSwitchHandler = null;
                        mDelayChangeSwitchRunnable = null;
                    }
                };
                mDelayChangeSwitchHandler.postDelayed(mDelayChangeSwitchRunnable, intervalMillsec);
            }
        }
    }

    public interface OnFrequencyLimitationListener {
        void onValidTaskStarted();

        void onValidTaskFinished();

        void onTaskOverExecuted();
    }
}
