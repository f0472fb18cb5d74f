/*
 * Binds SettingsActivity's fields and click handling to views found under a root view, and tears
 * both down in unbind. Five row views are stored in the activity's fields and also get a
 * debouncing listener that calls onViewClicked. The back and check_version views get only the
 * listener, and the two text labels are only stored. Each clicked view is also kept in a private
 * field so that unbind can remove its listener after the activity's fields are cleared.
 */
package com.garvinix.banghui.module.main.main.me.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    private View viewAccountSettings;

    private View viewSetSosPhone;

    private View viewServiceAgreement;

    private View viewPrivacyPolicy;

    private View viewLogout;

    private View viewBack;

    private View viewCheckVersion;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The decor view is used as the root, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        target.curVersion = Utils.findRequiredViewAsType(source, R.id.cur_version, "field 'curVersion'", TextView.class);
        target.sosPhone = Utils.findRequiredViewAsType(source, R.id.sos_phone, "field 'sosPhone'", TextView.class);
        // One local variable is reused for each lookup: the view is found once, cast into the
        // activity field, kept for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.account_settings, "field 'accountSettings' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws with the field
        // description if it is not.
        target.accountSettings = Utils.castView(view, R.id.account_settings, "field 'accountSettings'", LinearLayout.class);
        viewAccountSettings = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap opens one dialog or screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_sos_phone, "field 'setSosPhone' and method 'onViewClicked'");
        target.setSosPhone = Utils.castView(view, R.id.set_sos_phone, "field 'setSosPhone'", LinearLayout.class);
        viewSetSosPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_agreement, "field 'llServiceAgreement' and method 'onViewClicked'");
        target.llServiceAgreement = Utils.castView(view, R.id.service_agreement, "field 'llServiceAgreement'", LinearLayout.class);
        viewServiceAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'llPrivacyPolicy' and method 'onViewClicked'");
        target.llPrivacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and check_version views have no activity field; only their click handler is
        // bound.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_version, "method 'onViewClicked'");
        viewCheckVersion = view;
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
        SettingsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these activity fields gets null, so the activity must not
        // touch its views once unbound.
        target.curVersion = null;
        target.sosPhone = null;
        target.accountSettings = null;
        target.setSosPhone = null;
        target.llServiceAgreement = null;
        target.llPrivacyPolicy = null;
        target.logout = null;

        viewAccountSettings.setOnClickListener(null);
        viewAccountSettings = null;
        viewSetSosPhone.setOnClickListener(null);
        viewSetSosPhone = null;
        viewServiceAgreement.setOnClickListener(null);
        viewServiceAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheckVersion.setOnClickListener(null);
        viewCheckVersion = null;
    }
}
