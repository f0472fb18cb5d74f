/*
 * Wires tv_nowdate, back, cv_open_time, cv_drive_kilomiter, cv_dunqi, cv_equipment_alarm and now
 * to the activity's single onClick through debounced listeners, and keeps every view so unbind can
 * strip them. The single-argument constructor binds against the window's decor view after the
 * layout is set; unbind runs once.
 */
package com.garvinix.banghui.module.main.main.me.mydata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

/**
 * Connects the clickable views of MyDataActivity to its onClick (written by hand: the screen is
 * Kotlin); unbind reverses this.
 */
public class MyDataActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, and a later unbind throws on seeing null.
     */
    private MyDataActivity target;

    /**
     * The view fields are held only so unbind can reach the views again; each is nulled there.
     */
    private View viewTvNowdate;

    private View viewBack;

    private View viewCvOpenTime;

    private View viewCvDriveKilomiter;

    private View viewCvDunqi;

    private View viewCvEquipmentAlarm;

    private View viewNow;

    @UiThread
    public MyDataActivity_ViewBinding(MyDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent from source, so the layout must hold all seven views;
     * the description string only names the binding in that error.
     */
    @UiThread
    public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_nowdate, "method 'onClick'");
        viewTvNowdate = view;
        // All seven listeners call the same onClick with the clicked view, so the activity
        // dispatches on that view. Because the debounce flag is shared by all such listeners, a
        // tap on any of these views that arrives before the previous tap's re-enable is ignored.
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
        view = Utils.findRequiredView(source, R.id.cv_open_time, "method 'onClick'");
        viewCvOpenTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_drive_kilomiter, "method 'onClick'");
        viewCvDriveKilomiter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_dunqi, "method 'onClick'");
        viewCvDunqi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_equipment_alarm, "method 'onClick'");
        viewCvEquipmentAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.now, "method 'onClick'");
        viewNow = view;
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
        // target is cleared first, then each listener, since every listener's inner class still
        // holds the target captured by the constructor.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvNowdate.setOnClickListener(null);
        viewTvNowdate = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCvOpenTime.setOnClickListener(null);
        viewCvOpenTime = null;
        viewCvDriveKilomiter.setOnClickListener(null);
        viewCvDriveKilomiter = null;
        viewCvDunqi.setOnClickListener(null);
        viewCvDunqi = null;
        viewCvEquipmentAlarm.setOnClickListener(null);
        viewCvEquipmentAlarm = null;
        viewNow.setOnClickListener(null);
        viewNow = null;
    }
}
