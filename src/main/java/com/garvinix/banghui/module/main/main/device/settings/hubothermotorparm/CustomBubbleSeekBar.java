package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import android.content.Context;
import android.util.AttributeSet;

import com.xw.repo.BubbleSeekBar;

/**
 * The seek bar of one parameter row in the grouped parameter list; the adapter sets its range per
 * row through getConfigBuilder().
 */
public class CustomBubbleSeekBar extends BubbleSeekBar {
    public CustomBubbleSeekBar(Context context) {
        super(context);
    }

    public CustomBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
