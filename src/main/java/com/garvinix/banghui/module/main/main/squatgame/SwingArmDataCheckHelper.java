/*
 * Detects when swing-arm data stops arriving. Each received reading should call tick, which bumps
 * a counter. A 1000 ms timer compares the counter with its value at the last change. If nothing
 * changed during a period, it notifies the listener on the main thread and stops checking. The
 * instance is a lazily created singleton, so the counter, flag and timer id are shared by all
 * callers.
 */
package com.garvinix.banghui.module.main.main.squatgame;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;
import com.garvinix.baselibrary.manager.TimerManager;

public class SwingArmDataCheckHelper implements BaseSingleInstance {

    private final long SWING_ARM_DATA_CHECK_PERIOD_MILLIS = 1000;
    /**
     * Only ever compared for change, so its absolute value carries no meaning.
     */
    private int mSwingArmDataCheckFactor = 0;
    private int mPreSwingArmDataCheckFactor = 0;
    /**
     * Set by any tick and cleared only when checking stops.
     */
    private boolean mIsRcvSwingArmSensorData = false;
    private String mSwingArmDataCheckTimerId;
    private Handler mUiHandler;

    private SwingArmDataCheckHelper() {
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    public boolean isRcvingSensorData() {
        return mIsRcvSwingArmSensorData;
    }

    public void startCheckSwingArmData(OnSwingArmDataCheckListener onCheckListener) {
        // A non-empty timer id means a check is already running, so a second start call is
        // ignored, along with its listener.
        if (TextUtils.isEmpty(mSwingArmDataCheckTimerId)) {
            mSwingArmDataCheckTimerId = TimerManager.getInstance().fetchTimerId();
            TimerManager.getInstance().startTimer(mSwingArmDataCheckTimerId, new TimerManager.OnTimerListener() {
                @Override
                public void onTick() {
                    // 一个周期内因子未变化，说明没有收到新的摆臂数据
                    if (mPreSwingArmDataCheckFactor != mSwingArmDataCheckFactor) {

                        mPreSwingArmDataCheckFactor = mSwingArmDataCheckFactor;
                    } else {
                        // Posted to the main looper so the listener and the stop both run on the
                        // UI thread. Stopping clears the timer id, which lets a later start create
                        // a new timer.
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (onCheckListener != null) {
                                    onCheckListener.onNoMoreData();
                                }
                                stopCheckSwingArmData();
                            }
                        });
                    }
                }
            }, SWING_ARM_DATA_CHECK_PERIOD_MILLIS, SWING_ARM_DATA_CHECK_PERIOD_MILLIS);
        }
    }

    public void stopCheckSwingArmData() {
        if (!TextUtils.isEmpty(mSwingArmDataCheckTimerId)) {
            // The receiving flag is cleared together with the timer, so isRcvingSensorData reports
            // false until the next tick.
            mIsRcvSwingArmSensorData = false;
            TimerManager.getInstance().stopTimer(mSwingArmDataCheckTimerId);
            mSwingArmDataCheckTimerId = null;
        }
    }

    public void tick() {
        mIsRcvSwingArmSensorData = true;
        // Wraps to 0 instead of overflowing to a negative number; the check only needs the value
        // to differ between periods.
        if (mSwingArmDataCheckFactor == Integer.MAX_VALUE) {
            mSwingArmDataCheckFactor = 0;
        } else {
            mSwingArmDataCheckFactor++;
        }
    }

    public interface OnSwingArmDataCheckListener {
        void onNoMoreData();
    }

    private static class SwingArmDataCheckHelperHolder {
        private static final SwingArmDataCheckHelper instance = new SwingArmDataCheckHelper();
    }

    public static SwingArmDataCheckHelper getInstance() {
        // Registers the instance with SingleInstances on every call, not only the first.
        SingleInstances.getInstance().addInstance(SwingArmDataCheckHelperHolder.instance);
        return SwingArmDataCheckHelperHolder.instance;
    }

    @Override
    public void destroy() {

    }
}
