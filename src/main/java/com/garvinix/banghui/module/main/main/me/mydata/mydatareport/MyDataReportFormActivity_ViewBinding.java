/*
 * Wires the week, month and year rows and the back control of MyDataReportFormActivity to the
 * activity's onClick, with the views looked up in a given root view, and detaches them again in
 * unbind. Each listener is a DebouncingOnClickListener, which ignores a click that arrives right
 * after another, so rapid taps on a bound view reach onClick once. The four views are kept in
 * fields only so that unbind can remove their listeners.
 */
package com.garvinix.banghui.module.main.main.me.mydata.mydatareport;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public final class MyDataReportFormActivity_ViewBinding implements Unbinder {

    private MyDataReportFormActivity target;

    private View viewLlWeek;

    private View viewLlMonth;

    private View viewLlYear;

    private View viewBack;

    @UiThread
    public MyDataReportFormActivity_ViewBinding(MyDataReportFormActivity target) {
        // The one-argument form uses the window's decor view as the root, so the activity's
        // content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDataReportFormActivity_ViewBinding(final MyDataReportFormActivity target, View source) {
        this.target = target;


        // findRequiredView throws, naming the given description, if the id is absent, so a layout
        // missing any of these four ids fails at bind time rather than on click.
        viewLlWeek = Utils.findRequiredView(source, R.id.ll_week, "method 'onClick'");
        viewLlWeek.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLlMonth = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
        viewLlMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLlYear = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
        viewLlYear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDataReportFormActivity target = this.target;
        // Each binding can be unbound once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewLlWeek.setOnClickListener(null);
        viewLlWeek = null;
        viewLlMonth.setOnClickListener(null);
        viewLlMonth = null;
        viewLlYear.setOnClickListener(null);
        viewLlYear = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
