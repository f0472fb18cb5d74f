/*
 * Holds the auto-fold panel's views and switches them between a waiting state and a working state.
 * In the waiting state a progress bar shows and the joystick is hidden and disabled. In the
 * working state the joystick and the fold and unfold labels appear after a 500 ms delay. initView
 * must run first, because every other method checks isInited and does nothing before it.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrLineStyleJoyStick;
import com.garvinix.baselibrary.bbrutil.ResUtil;

class AutoFoldControllerViewHolder {
    // Views
    public ProgressBar progressBar;
    public BbrLineStyleJoyStick bbrLineStyleJoyStick;
    public TextView tvFold;
    public TextView tvUnfold;
    public TextView tvTip;
    public TextView tvPullDownTip;
    /**
     * Set only by initView, and it never goes back to false.
     */
    private boolean isInited;

    // Bean
    private boolean isWorking;

    // UI handles
    private Handler delayHandler = new Handler();

    public void cancelTextHighlight() {
        if (isInited) {
            tvFold.setSelected(false);
            tvUnfold.setSelected(false);
        }
    }

    /**
     * true selects the fold label and false selects the unfold label, so exactly one is
     * highlighted. cancelTextHighlight clears both.
     */
    public void highlight(boolean isFolding) {
        if (isInited) {
            tvFold.setSelected(isFolding);
            tvUnfold.setSelected(!isFolding);
        }
    }

    public void initView(View v) {
        progressBar = v.findViewById(R.id.progress_bar);
        bbrLineStyleJoyStick = v.findViewById(R.id.bbr_line_style_joystick);
        tvFold = v.findViewById(R.id.tv_fold);
        tvUnfold = v.findViewById(R.id.tv_unfold);
        tvTip = v.findViewById(R.id.tv_tip);
        tvPullDownTip = v.findViewById(R.id.tv_pull_down_tip);
        isInited = true;

        // Each panel starts in the waiting state as soon as its views are bound.
        waiting();
    }

    /**
     * Reports the state last requested, not what is on screen: working sets it at once, but the
     * views change up to 500 ms later.
     */
    public boolean isWorking() {
        return isWorking;
    }

    public void tipFingerUp() {
        if (isInited) {
            tvPullDownTip.setText(ResUtil.getString(R.string.finger_up_to_close));
        }
    }

    public void tipPullDown() {
        if (isInited) {
            tvPullDownTip.setText(ResUtil.getString(R.string.pull_down_to_close));
        }
    }

    public void waiting() {
        if (isInited) {
            isWorking = false;
            // A null token removes every pending post, including a reveal queued by working. A
            // call to working followed by waiting within 500 ms therefore never shows the
            // joystick.
            delayHandler.removeCallbacksAndMessages(null);
            progressBar.setVisibility(View.VISIBLE);
            bbrLineStyleJoyStick.setVisibility(View.GONE);
            tvFold.setVisibility(View.GONE);
            tvUnfold.setVisibility(View.GONE);
            bbrLineStyleJoyStick.setEnabled(false);
            tvTip.setText(ResUtil.getString(R.string.waiting_for_requesting_ctrl));
        }
    }

    public void working() {
        if (isInited) {
            isWorking = true;
            // Each call posts its own runnable. Nothing here cancels an earlier one, so two quick
            // calls queue two identical reveals.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    bbrLineStyleJoyStick.setVisibility(View.VISIBLE);
                    tvFold.setVisibility(View.VISIBLE);
                    tvUnfold.setVisibility(View.VISIBLE);
                    bbrLineStyleJoyStick.setEnabled(true);
                    tvTip.setText(ResUtil.getString(R.string.slide_to_ctrl_auto_fold));
                }
            }, 500);
        }
    }
}
