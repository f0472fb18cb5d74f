/*
 * Connects BatterySelectionActivity to its layout. It looks up the three radio buttons and the
 * back view in a given root and stores the buttons in the activity's fields. It also attaches
 * debouncing click listeners. The radio buttons call the onViewClicked(View) overload and the back
 * view calls the no-argument one. unbind undoes all of this and may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class BatterySelectionActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null and checks for null to catch a second unbind.
     */
    private BatterySelectionActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    private View rbAdcView;
    private View rbZhili485View;
    private View rbBaiwei485View;
    private View backView;

    @UiThread
    public BatterySelectionActivity_ViewBinding(BatterySelectionActivity target) {
        // With no root given, it searches the activity window's decor view. The layout must
        // already be set, because findRequiredView throws when an id is not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatterySelectionActivity_ViewBinding(final BatterySelectionActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.rb_adc, "field 'rbAdc' and method 'onViewClicked'");
        target.rbAdc = Utils.castView(view, R.id.rb_adc, "field 'rbAdc'", RadioButton.class);
        rbAdcView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread. So a fast double tap sends one selection, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_zhili_485, "field 'rbZhili485' and method 'onViewClicked'");
        target.rbZhili485 = Utils.castView(view, R.id.rb_zhili_485, "field 'rbZhili485'", RadioButton.class);
        rbZhili485View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_baiwei_485, "field 'rbBaiwei485' and method 'onViewClicked'");
        target.rbBaiwei485 = Utils.castView(view, R.id.rb_baiwei_485, "field 'rbBaiwei485'", RadioButton.class);
        rbBaiwei485View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BatterySelectionActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbAdc = null;
        target.rbZhili485 = null;
        target.rbBaiwei485 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        rbAdcView.setOnClickListener(null);
        rbAdcView = null;
        rbZhili485View.setOnClickListener(null);
        rbZhili485View = null;
        rbBaiwei485View.setOnClickListener(null);
        rbBaiwei485View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
