/*
 * Wires the activity's six radio-button fields to views in its layout and attaches click
 * listeners. Each radio button and each of the six row containers routes to onViewClicked2, and
 * standby_back routes to onViewClicked. It keeps its own reference to every view it listens on, so
 * that unbind can remove the listeners and null out the activity fields. The one-argument
 * constructor binds against the window's decor view. The class can be unbound only once; a second
 * call throws.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class BatteryCapacityActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here means the bindings are
     * already cleared.
     */
    private BatteryCapacityActivity target;

    /**
     * These thirteen references exist only so unbind can detach the listeners. The six fl views
     * have no matching field on the activity.
     */
    private View rbFiveView;
    private View rbEightView;
    private View rbTenView;
    private View rbFifteenView;
    private View rbTwentyView;
    private View rbTwentyEightView;
    private View flFiveView;
    private View flEightView;
    private View flTenView;
    private View flFifteenView;
    private View flTwentyView;
    private View flTwentyEightView;
    private View standbyBackView;

    @UiThread
    public BatteryCapacityActivity_ViewBinding(BatteryCapacityActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found from it. The content view must already be set, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatteryCapacityActivity_ViewBinding(final BatteryCapacityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException if the id is absent, and uses the
        // description string to name the field and method in the message.
        view = Utils.findRequiredView(source, R.id.rb_five, "field 'rbFive' and method 'onViewClicked2'");
        // castView throws if the found view is not a RadioButton, so a layout type change fails
        // here at binding time.
        target.rbFive = Utils.castView(view, R.id.rb_five, "field 'rbFive'", RadioButton.class);
        rbFiveView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // call the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked2 switches on its id to pick the capacity.
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_eight, "field 'rbEight' and method 'onViewClicked2'");
        target.rbEight = Utils.castView(view, R.id.rb_eight, "field 'rbEight'", RadioButton.class);
        rbEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_ten, "field 'rbTen' and method 'onViewClicked2'");
        target.rbTen = Utils.castView(view, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
        rbTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_fifteen, "field 'rbFifteen' and method 'onViewClicked2'");
        target.rbFifteen = Utils.castView(view, R.id.rb_fifteen, "field 'rbFifteen'", RadioButton.class);
        rbFifteenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_twenty, "field 'rbTwenty' and method 'onViewClicked2'");
        target.rbTwenty = Utils.castView(view, R.id.rb_twenty, "field 'rbTwenty'", RadioButton.class);
        rbTwentyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_twenty_eight, "field 'rbTwentyEight' and method 'onViewClicked2'");
        target.rbTwentyEight = Utils.castView(view, R.id.rb_twenty_eight, "field 'rbTwentyEight'", RadioButton.class);
        rbTwentyEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        // The row containers only get a listener and no activity field. They share onViewClicked2
        // with their radio button, so tapping either one gives the same value.
        view = Utils.findRequiredView(source, R.id.fl_battery_capacity_five, "method 'onViewClicked2'");
        flFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_capacity_eight, "method 'onViewClicked2'");
        flEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_capacity_ten, "method 'onViewClicked2'");
        flTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_capacity_fifteen, "method 'onViewClicked2'");
        flFifteenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_capacity_twenty, "method 'onViewClicked2'");
        flTwentyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_capacity_twenty_eight, "method 'onViewClicked2'");
        flTwentyEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        // The back control is the only view bound to onViewClicked.
        view = Utils.findRequiredView(source, R.id.standby_back, "method 'onViewClicked'");
        standbyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any cleanup. Because of
        // this order, a second unbind finds null and throws instead of clearing twice.
        BatteryCapacityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields means its methods must not touch the radio buttons after
        // unbind.
        target.rbFive = null;
        target.rbEight = null;
        target.rbTen = null;
        target.rbFifteen = null;
        target.rbTwenty = null;
        target.rbTwentyEight = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the target and would otherwise keep calling into the activity.
        rbFiveView.setOnClickListener(null);
        rbFiveView = null;
        rbEightView.setOnClickListener(null);
        rbEightView = null;
        rbTenView.setOnClickListener(null);
        rbTenView = null;
        rbFifteenView.setOnClickListener(null);
        rbFifteenView = null;
        rbTwentyView.setOnClickListener(null);
        rbTwentyView = null;
        rbTwentyEightView.setOnClickListener(null);
        rbTwentyEightView = null;
        flFiveView.setOnClickListener(null);
        flFiveView = null;
        flEightView.setOnClickListener(null);
        flEightView = null;
        flTenView.setOnClickListener(null);
        flTenView = null;
        flFifteenView.setOnClickListener(null);
        flFifteenView = null;
        flTwentyView.setOnClickListener(null);
        flTwentyView = null;
        flTwentyEightView.setOnClickListener(null);
        flTwentyEightView = null;
        standbyBackView.setOnClickListener(null);
        standbyBackView = null;
    }
}
