/*
 * Connects BatteryLightActivity's annotated fields and its click handler to views found under a
 * root view, and releases them on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterylight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;
import com.xw.repo.BubbleSeekBar;

public class BatteryLightActivity_ViewBinding implements Unbinder {
    private BatteryLightActivity target;

    private View view7f090375;

    @UiThread
    public BatteryLightActivity_ViewBinding(BatteryLightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatteryLightActivity_ViewBinding(final BatteryLightActivity target, View source) {
        this.target = target;

        View view;
        target.batteryLightSeekbar = Utils.findRequiredViewAsType(source, R.id.battery_light_seekbar, "field 'batteryLightSeekbar'", BubbleSeekBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.standard_title, "field 'tvTitle'", TextView.class);
        // The back view is kept in a field only so that unbind can remove its listener. Its
        // debounced listener forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.standby_back, "method 'onViewClicked'");
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryLightActivity target = this.target;
        // target doubles as the bound flag. It is cleared before anything else, so a second unbind
        // throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.batteryLightSeekbar = null;
        target.tvTitle = null;

        view7f090375.setOnClickListener(null);
        view7f090375 = null;
    }
}
