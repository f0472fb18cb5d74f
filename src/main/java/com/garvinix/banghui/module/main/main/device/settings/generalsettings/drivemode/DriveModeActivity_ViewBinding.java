/*
 * Binds DriveModeActivity's radio buttons and option row to fields, routes clicks from ten views
 * to its three handlers, and undoes all of it in unbind. Each radio button and its surrounding row
 * both call onViewClicked2. The other-parameters row calls onViewClicked3, and the back view calls
 * onViewClicked. Each clicked view is also kept in a private field, because unbind must remove the
 * listener from the same view it was set on.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class DriveModeActivity_ViewBinding implements Unbinder {
    private DriveModeActivity target;

    private View view7f090301;
    private View view7f090316;
    private View view7f090312;
    private View view7f090315;
    private View view7f090164;
    private View view7f090163;
    private View view7f090167;
    private View view7f090165;
    private View view7f090166;
    private View view7f090112;

    @UiThread
    public DriveModeActivity_ViewBinding(DriveModeActivity target) {
        // Uses the window decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveModeActivity_ViewBinding(final DriveModeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in that message. castView then checks that the view really is a RadioButton.
        view = Utils.findRequiredView(source, R.id.rb_indoor, "field 'rbIndoor' and method 'onViewClicked2'");
        target.rbIndoor = Utils.castView(view, R.id.rb_indoor, "field 'rbIndoor'", RadioButton.class);
        view7f090301 = view;
        // Butterknife's DebouncingOnClickListener ignores a click that comes before the previous
        // click's posted reset, across all such listeners. A quick double tap therefore reaches
        // onViewClicked2 only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_standard, "field 'rbStandard' and method 'onViewClicked2'");
        target.rbStandard = Utils.castView(view, R.id.rb_standard, "field 'rbStandard'", RadioButton.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_outside, "field 'rbOutSide' and method 'onViewClicked2'");
        target.rbOutSide = Utils.castView(view, R.id.rb_outside, "field 'rbOutSide'", RadioButton.class);
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sport, "field 'rbSport' and method 'onViewClicked2'");
        target.rbSport = Utils.castView(view, R.id.rb_sport, "field 'rbSport'", RadioButton.class);
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        // The other-parameters row is both a field and a click target. Its clicks go to
        // onViewClicked3, which opens the password dialog.
        view = Utils.findRequiredView(source, R.id.fl_drive_mode_other, "field 'mFlDriveModeOther' and method 'onViewClicked3'");
        target.mFlDriveModeOther = Utils.castView(view, R.id.fl_drive_mode_other, "field 'mFlDriveModeOther'", FrameLayout.class);
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked3(p0);
            }
        });
        // The four mode rows are not fields. They are looked up only to forward clicks to the same
        // handler as their radio buttons, and that handler tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.fl_drive_mode_indoor, "method 'onViewClicked2'");
        view7f090163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_drive_mode_standard, "method 'onViewClicked2'");
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_drive_mode_outside, "method 'onViewClicked2'");
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_drive_mode_sport, "method 'onViewClicked2'");
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        // The back view forwards to onViewClicked, which checks the id again before leaving.
        view = Utils.findRequiredView(source, R.id.drivemode_back, "method 'onViewClicked'");
        view7f090112 = view;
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
        DriveModeActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails fast with this exception
        // instead of dereferencing the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the layout views. The handlers
        // that read the radio buttons must not run after this point.
        target.rbIndoor = null;
        target.rbStandard = null;
        target.rbOutSide = null;
        target.rbSport = null;
        target.mFlDriveModeOther = null;

        // Each listener is removed from its stored view and the reference is dropped. After that,
        // the views no longer hold the anonymous listeners that capture the activity.
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f090166.setOnClickListener(null);
        view7f090166 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
    }
}
