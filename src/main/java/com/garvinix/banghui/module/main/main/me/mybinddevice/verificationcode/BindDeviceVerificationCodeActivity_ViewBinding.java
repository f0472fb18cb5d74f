/*
 * Routes clicks on the code-request text, back and confirm views of the verification-code screen
 * into the activity's one onClick, with debouncing. The three views are stored so unbind can
 * remove the listeners again. The binding lives from the constructor, called once the layout is
 * set, until a single unbind.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice.verificationcode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Connects the resend, back and confirm views of BindDeviceVerificationCodeActivity to its onClick
 * (written by hand: the screen is Kotlin); unbind reverses this.
 */
public class BindDeviceVerificationCodeActivity_ViewBinding implements Unbinder {
    private BindDeviceVerificationCodeActivity target;

    private View viewTvGetsmscode;

    private View viewBack;

    private View viewBtConfirm;

    /**
     * Uses the window's decor view as the root, so the layout must already be attached or the
     * first lookup throws.
     */
    @UiThread
    public BindDeviceVerificationCodeActivity_ViewBinding(BindDeviceVerificationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindDeviceVerificationCodeActivity_ViewBinding(final BindDeviceVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_getsmscode, "method 'onClick'");
        viewTvGetsmscode = view;
        // Debounced: a second tap that lands before the posted re-enable runs is dropped, so a
        // quick double tap on resend does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // A second call throws here. The listeners are cleared because each one holds the target
        // captured by the constructor.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvGetsmscode.setOnClickListener(null);
        viewTvGetsmscode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}
