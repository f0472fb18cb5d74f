/*
 * Looks up two views in the given root and routes their clicks, one at a time, into a single
 * onClick. The stored view fields exist only so unbind can remove the listeners. Create it after
 * the content view is set, and unbind once.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice.inputdeviceid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Connects the back and confirm views of InputDeviceIdActivity to its onClick (written by hand: the
 * screen is Kotlin); unbind reverses this.
 */
public class InputDeviceIdActivity_ViewBinding implements Unbinder {
    private InputDeviceIdActivity target;

    private View viewBack;

    private View viewBtConfirm;

    @UiThread
    public InputDeviceIdActivity_ViewBinding(InputDeviceIdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws through findRequiredView if back or bt_confirm is not in source. Both clicks reach
     * the same onClick, which tells them apart by the view passed in.
     */
    @UiThread
    public InputDeviceIdActivity_ViewBinding(final InputDeviceIdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeat unbind throw before it touches the already-null
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}
