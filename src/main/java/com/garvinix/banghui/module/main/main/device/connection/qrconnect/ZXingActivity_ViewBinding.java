/*
 * Binds the scanner activity's views by hand in ButterKnife's style. It looks up the scanner view
 * and the tip in a source view, casts them into the activity's fields, and attaches debouncing
 * click listeners that forward the tip and back clicks to onViewClicked. unbind nulls the fields
 * and detaches the listeners. A second call throws.
 */
package com.garvinix.banghui.module.main.main.device.connection.qrconnect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garvinix.banghui.R;

public class ZXingActivity_ViewBinding implements Unbinder {
    private ZXingActivity target;

    private View viewBack;
    private View viewTvTip;

    @UiThread
    public ZXingActivity_ViewBinding(ZXingActivity target) {
        // Uses the window's decor view as the source, so the views are searched in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZXingActivity_ViewBinding(final ZXingActivity target, View source) {
        this.target = target;

        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
        View view;
        // The tip view is both assigned to a field and given a click listener, so it is looked up
        // once and reused for both.
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        viewTvTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back view gets only a click listener. No field holds it, so it is kept here solely
        // for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZXingActivity target = this.target;
        // A null target marks a binding that was already cleared, so a second unbind fails loudly
        // instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQRCodeView = null;
        target.tvTip = null;

        // Detaches the listeners so the cleared binding no longer forwards clicks to the activity.
        viewTvTip.setOnClickListener(null);
        viewTvTip = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
