/*
 * Connects CtrlMotorByPositionActivity to its layout. The two text fields are looked up and stored
 * in the activity. The back view and the setting button get debouncing listeners that both call
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and listeners and
 * may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class CtrlMotorByPositionActivity_ViewBinding implements Unbinder {
    private CtrlMotorByPositionActivity target;

    /**
     * Only the clickable views are kept here; the text fields have no listener to remove.
     */
    private View backView;
    private View btSettingView;

    @UiThread
    public CtrlMotorByPositionActivity_ViewBinding(CtrlMotorByPositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CtrlMotorByPositionActivity_ViewBinding(final CtrlMotorByPositionActivity target, View source) {
        this.target = target;

        View view;
        // The typed lookup throws if either id is missing or the view is not an EditText, so the
        // layout must contain both fields.
        target.etTargetPosition = Utils.findRequiredViewAsType(source, R.id.et_target_position, "field 'etTargetPosition'", EditText.class);
        target.etTargetSpeed = Utils.findRequiredViewAsType(source, R.id.et_target_speed, "field 'etTargetSpeed'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onViewClicked'");
        btSettingView = view;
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
        CtrlMotorByPositionActivity target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTargetPosition = null;
        target.etTargetSpeed = null;

        backView.setOnClickListener(null);
        backView = null;
        btSettingView.setOnClickListener(null);
        btSettingView = null;
    }
}
