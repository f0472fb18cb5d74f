/*
 * One debounced listener on back calls the activity's argument-free onClick; unbind takes it off
 * and forbids a second unbind.
 */
package com.garvinix.banghui.module.main.main.me.mycollection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Connects the back view of MyCollectionActivity to its onClick (written by hand: the screen is
 * Kotlin); unbind reverses this.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    private View viewBack;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if source has no view with the back id.
     */
    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed because the activity's onClick takes none, which works since
                // back is the only view bound here.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the listener, so a repeated unbind fails at once with the
        // message above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
