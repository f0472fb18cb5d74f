/*
 * Holds a gear seek bar and a pull-down hint label for one panel. initView binds both and sets
 * isInited. The two tip methods swap the hint text only after that. isDisplayed is public and is
 * not read or written by this class.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import android.view.View;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.xw.repo.BubbleSeekBar;

class GearControllerViewHolder {
    // Views
    public BubbleSeekBar gearSeekbar;
    public TextView tvPullDownTip;
    private boolean isInited;

    // Bean
    public boolean isDisplayed;

    public void initView(View v) {
        gearSeekbar = v.findViewById(R.id.gear_seekbar);
        tvPullDownTip = v.findViewById(R.id.tv_pull_down_tip);
        isInited = true;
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
}
