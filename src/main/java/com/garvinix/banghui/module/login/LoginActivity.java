/*
 * Drives SMS-code login: the user picks a country prefix, requests a code, then submits the phone
 * and code while a loading overlay blocks input. Text changes in both fields keep the quick login
 * button enabled only when the phone is non-blank and the code is six characters. The presenter
 * reports back through getSmscodeSuccess/Error and loginSuccess/Error. A successful code request
 * starts a countdown that locks the request button, and its timer id is kept so destruction can
 * stop it.
 */
package com.garvinix.banghui.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.login.countrycodelist.CountryCodeListActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.SpannableStringUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.TimerManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenterImpl, LoginModelImpl> implements LoginView {

    /**
     * Id of the countdown from TimerManager. It is null until the first successful code request
     * and is passed to stopCountDownTimer on destroy.
     */
    private String mCountDownTimerId;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.getsmscode)
    TextView getsmscode;
    @BindView(R.id.loading)
    FrameLayout loading;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.quick_login)
    Button quickLogin;
    @BindView(R.id.smscode)
    EditText smscode;
    @BindView(R.id.tv_treaty)
    TextView tvLoginTreaty;

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // Rx streams composed with this transformer are disposed when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void getSmscodeError(String desc) {
        ToastUtil.setToast(desc);
    }

    @Override
    public void getSmscodeSuccess(String mobile) {
        // The message shows the prefix text and the mobile joined by a space, e.g. prefix "+44"
        // and mobile "7000" give "+44 7000".
        ToastUtil.setToast(String.format(ResUtil.getString(R.string.get_smscode_success), this.countryCode.getText().toString() + " " + mobile));
        // The new id is stored before the timer starts, so otherDestroyTasks can stop this timer.
        TimerManager.getInstance().startCountDownTimer(this.mCountDownTimerId = TimerManager.getInstance().fetchCountDownTimerId(), 60000L, 1000L, new TimerManager.OnCountDownTimerListener() {
            @Override
            public void onFinish() {
                LoginActivity.this.getsmscode.setEnabled(true);
                LoginActivity.this.getsmscode.setClickable(true);
                // Restores the button's normal label once the countdown ends.
                LoginActivity.this.getsmscode.setText(ResUtil.getString(R.string.get_smscode));
            }

            @Override
            public void onStart() {
                // The button stays disabled and unclickable for the whole countdown, until
                // onFinish re-enables it.
                LoginActivity.this.getsmscode.setClickable(false);
                LoginActivity.this.getsmscode.setEnabled(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // (millisUntilFinished - 1) / 1000 gives whole seconds rounded down: 60000 shows
                // 59, 1000 shows 0.
                LoginActivity.this.getsmscode.setText(String.format(ResUtil.getString(R.string.reget_smscode), (millisUntilFinished - 1) / 1000));
            }
        });
    }

    @Override
    public void loginError(String desc) {
        // The loading overlay is hidden only if it is still showing.
        if (View.GONE != this.loading.getVisibility()) {
            this.loading.setVisibility(View.GONE);
        }
        ToastUtil.setToast(desc);
    }

    @Override
    public void loginSuccess() {
        if (View.GONE != this.loading.getVisibility()) {
            this.loading.setVisibility(View.GONE);
        }
        ToastUtil.setToast(ResUtil.getString(R.string.quick_login_success));
        // Closes the login screen after a successful login.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country picker's result updates the prefix; the extra must be an Integer or the
        // cast throws.
        if (requestCode == NavigateConstant.REQUEST_COUNTRYCODELIST && resultCode == NavigateConstant.RESULT_COUNTRYCODELIST && data != null) {
            // The picker returns a bare number, which is shown with a leading "+" that the
            // getsmscode click strips again before sending.
            this.countryCode.setText("+" + ((Integer) NavigateManager.getSerializableExtra(data)).intValue());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading overlay is shown
        if (this.loading.getVisibility() == View.GONE) {
            finish();
        }
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @OnTextChanged({2131296981})
    public void onPhonenumberTextChanged(CharSequence charSequence) {
        // Both values are trimmed, so whitespace alone counts as empty; a code " 12345 " trims to
        // five characters and keeps the button disabled at half opacity.
        if (charSequence.toString().trim().length() <= 0 || 6 != this.smscode.getText().toString().trim().length()) {
            this.quickLogin.setEnabled(false);
            this.quickLogin.setAlpha(0.5f);
            return;
        }
        this.quickLogin.setEnabled(true);
        this.quickLogin.setAlpha(1.0f);
    }

    @OnTextChanged({2131297120})
    public void onSmscodeTextChanged(CharSequence charSequence) {
        // Mirrors the phone check from the code field's side, so the button state is right
        // whichever field changes last.
        if (6 != charSequence.toString().trim().length() || this.phonenumber.getText().toString().trim().length() <= 0) {
            this.quickLogin.setEnabled(false);
            this.quickLogin.setAlpha(0.5f);
            return;
        }
        this.quickLogin.setEnabled(true);
        this.quickLogin.setAlpha(1.0f);
    }

    @OnClick({2131296707, 2131296994, 2131297487, 2131296993, 2131296490, 2131297439, 2131296359})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                return;
            case R.id.country_code:
                NavigateManager.startForResult(this, CountryCodeListActivity.class, NavigateConstant.REQUEST_COUNTRYCODELIST);
                return;
            case R.id.getsmscode:
                // A blank phone only shows a hint and sends no request.
                if (TextUtils.isEmpty(this.phonenumber.getText().toString().trim())) {
                    ToastUtil.setToast(ResUtil.getString(R.string.need_phonenumber));
                    return;
                } else {
                    // substring(1) drops the first character of the prefix text, the "+" set by
                    // onActivityResult, so "+44" is sent as "44"; an empty prefix text would
                    // throw.
                    this.mPresenter.getSmscode(this.countryCode.getText().toString().substring(1), this.phonenumber.getText().toString().trim());
                    return;
                }
            case R.id.quick_login:
                // The overlay also blocks Back until loginError or loginSuccess hides it.
                this.loading.setVisibility(View.VISIBLE);
                // Phone and code are trimmed, matching the checks that enabled the button.
                this.mPresenter.loginBySmscode(this.phonenumber.getText().toString().trim(), this.smscode.getText().toString().trim());
                return;
            default:
        }
    }

    @Override
    protected void otherCreateTasks() {
        // The button starts disabled at half opacity until both fields pass the text checks.
        this.quickLogin.setEnabled(false);
        this.quickLogin.setAlpha(0.5f);
        // LinkMovementMethod lets the clickable spans in the treaty text receive taps.
        this.tvLoginTreaty.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapped links show no highlight.
        this.tvLoginTreaty.setHighlightColor(Color.TRANSPARENT);
        this.tvLoginTreaty.setText(SpannableStringUtil.getClickableHtml(ResUtil.getString(R.string.login_treaty2), new SpannableStringUtil.LinkClickListener() {
            @Override
            public void clickPrivacyPolicy(String str) {
            }

            @Override
            public void clickServiceAgreement(String str) {
            }
        }));
    }

    @Override
    protected void otherDestroyTasks() {
        // Stops the countdown started in getSmscodeSuccess, using the stored id.
        TimerManager.getInstance().stopCountDownTimer(this.mCountDownTimerId);
    }

    @Override
    protected void otherPauseTasks() {
    }

    @Override
    protected void otherResumeTasks() {
    }
}
