/*
 * Hooks seven views of the device binding screen (scan, manual input, unbind, back, two service
 * entries and the photo album) to the activity's onClick through debounced listeners. Each view is
 * kept in a field so unbind can take its listener off again. The constructor must run once the
 * activity's layout is in place, and unbind at most once after it.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Connects the clickable views of MyBindDeviceActivity to its onClick (written by hand: the screen is
 * Kotlin); unbind reverses this.
 */
public class MyBindDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private MyBindDeviceActivity target;

    private View viewCvScanBind;

    private View viewCvHandInput;

    private View viewIvUnbind;

    private View viewBack;

    private View viewTvService;

    private View viewTvService01;

    private View viewMyPhotoAlbum;

    @UiThread
    public MyBindDeviceActivity_ViewBinding(MyBindDeviceActivity target) {
        // Looks the views up in the window's decor view, so the content view must already be set.
        // Any id missing there makes findRequiredView throw, and the string names the binding in
        // that error.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBindDeviceActivity_ViewBinding(final MyBindDeviceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cv_scan_bind, "method 'onClick'");
        viewCvScanBind = view;
        // Every listener hands the clicked view to the same onClick, so the activity must tell the
        // seven views apart by the view it gets. The debouncing listener drops a click that comes
        // before the last one's re-enable has run, which keeps a double tap from acting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_hand_input, "method 'onClick'");
        viewCvHandInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_unbind, "method 'onClick'");
        viewIvUnbind = view;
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
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service01, "method 'onClick'");
        viewTvService01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_photo_album, "method 'onClick'");
        viewMyPhotoAlbum = view;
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
        // The listeners capture the constructor's target, not this field, so clearing the field
        // alone would not stop calls; each view's listener is removed too.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewCvScanBind.setOnClickListener(null);
        viewCvScanBind = null;
        viewCvHandInput.setOnClickListener(null);
        viewCvHandInput = null;
        viewIvUnbind.setOnClickListener(null);
        viewIvUnbind = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvService01.setOnClickListener(null);
        viewTvService01 = null;
        viewMyPhotoAlbum.setOnClickListener(null);
        viewMyPhotoAlbum = null;
    }
}
