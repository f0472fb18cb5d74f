/*
 * Binds LoginActivity's views in ButterKnife's way. The constructor looks up each required view
 * under the given root, stores it in the activity's fields, and attaches text watchers and click
 * listeners that forward to the activity's handlers. It keeps its own reference to each view it
 * put a listener on, plus both watchers, so unbind can detach exactly those listeners and clear
 * the activity's fields. Unbind may run once, and a second call throws.
 */
package com.garvinix.banghui.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the bindings as cleared.
     */
    private LoginActivity target;
    /**
     * Kept with its watcher so unbind can remove that exact watcher instance.
     */
    private View viewPhonenumber;
    private TextWatcher phonenumberTextWatcher;
    private View viewSmscode;
    private TextWatcher smscodeTextWatcher;
    private View viewGetsmscode;
    private View viewCountryCode;
    private View viewQuickLogin;
    private View viewTvTreaty;
    /**
     * The wx, qq and back views get only click listeners and no activity field, so only this class
     * holds them.
     */
    private View viewWxLogin;
    private View viewQqLogin;
    private View viewBack;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Uses the window's decor view as root, so the content view must already be set when this
        // runs.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout missing any bound view fails here rather than later.
        View findRequiredView = Utils.findRequiredView(view, R.id.phonenumber, "field 'phonenumber' and method 'onPhonenumberTextChanged'");
        // castView throws if the found view is not an EditText.
        loginActivity.phonenumber = (EditText) Utils.castView(findRequiredView, R.id.phonenumber, "field 'phonenumber'", EditText.class);
        this.viewPhonenumber = findRequiredView;
        this.phonenumberTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Only onTextChanged forwards, and the activity gets the full new text rather than
                // the changed range.
                loginActivity.onPhonenumberTextChanged(charSequence);
            }
        };
        ((TextView) findRequiredView).addTextChangedListener(this.phonenumberTextWatcher);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.smscode, "field 'smscode' and method 'onSmscodeTextChanged'");
        loginActivity.smscode = (EditText) Utils.castView(findRequiredView2, R.id.smscode, "field 'smscode'", EditText.class);
        this.viewSmscode = findRequiredView2;
        this.smscodeTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                loginActivity.onSmscodeTextChanged(charSequence);
            }
        };
        ((TextView) findRequiredView2).addTextChangedListener(this.smscodeTextWatcher);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.getsmscode, "field 'getsmscode' and method 'onViewClicked'");
        loginActivity.getsmscode = (TextView) Utils.castView(findRequiredView3, R.id.getsmscode, "field 'getsmscode'", TextView.class);
        this.viewGetsmscode = findRequiredView3;
        // DebouncingOnClickListener ignores further clicks on any debounced view until it
        // re-enables itself on a later main-thread message, so a double tap calls onViewClicked
        // once.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view, so onViewClicked tells the sources apart by getId.
                loginActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.country_code, "field 'countryCode' and method 'onViewClicked'");
        loginActivity.countryCode = (TextView) Utils.castView(findRequiredView4, R.id.country_code, "field 'countryCode'", TextView.class);
        this.viewCountryCode = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.quick_login, "field 'quickLogin' and method 'onViewClicked'");
        loginActivity.quickLogin = (Button) Utils.castView(findRequiredView5, R.id.quick_login, "field 'quickLogin'", Button.class);
        this.viewQuickLogin = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked(view);
            }
        });
        // loading gets no listener, so no reference to it is kept for unbind.
        loginActivity.loading = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", FrameLayout.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_treaty, "field 'tvLoginTreaty' and method 'onViewClicked'");
        loginActivity.tvLoginTreaty = (TextView) Utils.castView(findRequiredView6, R.id.tv_treaty, "field 'tvLoginTreaty'", TextView.class);
        this.viewTvTreaty = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked(view);
            }
        });
        // Bound for clicks only; the description names no field because the activity has none for
        // this view.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.wx_login, "method 'onViewClicked'");
        this.viewWxLogin = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.qq_login, "method 'onViewClicked'");
        this.viewQqLogin = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked(view);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.viewBack = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a second unbind sees null and throws below.
        LoginActivity loginActivity = this.target;
        if (loginActivity != null) {
            this.target = null;
            // Clearing the activity's fields drops its references to the bound views.
            loginActivity.phonenumber = null;
            loginActivity.smscode = null;
            loginActivity.getsmscode = null;
            loginActivity.countryCode = null;
            loginActivity.quickLogin = null;
            loginActivity.loading = null;
            loginActivity.tvLoginTreaty = null;
            ((TextView) this.viewPhonenumber).removeTextChangedListener(this.phonenumberTextWatcher);
            this.phonenumberTextWatcher = null;
            this.viewPhonenumber = null;
            ((TextView) this.viewSmscode).removeTextChangedListener(this.smscodeTextWatcher);
            this.smscodeTextWatcher = null;
            this.viewSmscode = null;
            // Click listeners are cleared by setting null on each stored view.
            this.viewGetsmscode.setOnClickListener(null);
            this.viewGetsmscode = null;
            this.viewCountryCode.setOnClickListener(null);
            this.viewCountryCode = null;
            this.viewQuickLogin.setOnClickListener(null);
            this.viewQuickLogin = null;
            this.viewTvTreaty.setOnClickListener(null);
            this.viewTvTreaty = null;
            this.viewWxLogin.setOnClickListener(null);
            this.viewWxLogin = null;
            this.viewQqLogin.setOnClickListener(null);
            this.viewQqLogin = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
