/*
 * Shows the app settings screen. On creation it hides the login-only rows for guests, fills in the
 * app version and a locally stored emergency phone number, and routes bound clicks through
 * onViewClicked. Clicks open account settings or login, show the phone-edit dialog, open the
 * agreement or privacy pages in a web view, or confirm logout, which clears the session,
 * broadcasts it and closes the screen. An edited emergency number is written to shared preferences
 * first and then, if the user is logged in, sent to the server, with the returned member replacing
 * the cached user. Permission results are handed to EasyPermissions, whose callbacks either point
 * the user to system settings or call startDownload.
 */
package com.garvinix.banghui.module.main.main.me.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.bbrbroadcast.BroadcastHelper;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.banghui.module.main.main.me.settings.account.AccountSettingsActivity;
import com.garvinix.banghui.module.webview.WebViewActivity;
import com.garvinix.banghui.module.webview.WebViewNO;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * These fields are filled by SettingsActivity_ViewBinding and set back to null by its unbind,
     * so they are usable only between binding and unbind.
     */
    @BindView(R.id.cur_version)
    TextView curVersion;
    @BindView(R.id.sos_phone)
    TextView sosPhone;
    @BindView(R.id.account_settings)
    LinearLayout accountSettings;
    @BindView(R.id.set_sos_phone)
    LinearLayout setSosPhone;
    @BindView(R.id.service_agreement)
    LinearLayout llServiceAgreement;
    @BindView(R.id.privacy_policy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.logout)
    LinearLayout logout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means the screen has no presenter, and all of its work happens directly
        // in this activity.
        return null;
    }

    @Override
    protected void otherCreateTasks() {

        // Guests see neither account settings nor logout. The account click branch below still
        // checks login and sends a guest to the login screen.
        if (!BbrManager.getInstance().isLogined()) {
            accountSettings.setVisibility(View.GONE);//hide account settings
            logout.setVisibility(View.GONE);
        }


        // The cur_version string resource is a format pattern whose placeholder receives the app's
        // version name.
        curVersion.setText(String.format(ResUtil.getString(R.string.cur_version), AppUtil.getAppVersionName(this)));
        // A missing preference yields an empty string, so the label stays blank until a number is
        // saved.
        sosPhone.setText(SpUtil.getString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), ""));
        // The emergency-number row is always hidden here, so its dialog branch below runs only if
        // the row is made visible elsewhere.
        setSosPhone.setVisibility(View.GONE);
        llServiceAgreement.setVisibility(View.VISIBLE);
        llPrivacyPolicy.setVisibility(View.VISIBLE);

    }

    @Override
    protected void otherResumeTasks() {
    }

    @Override
    protected void otherDestroyTasks() {
    }

    @Override
    protected void otherPauseTasks() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    /**
     * The binder attaches this method to all seven listed ids, and the switch picks the action by
     * the clicked view's id.
     */
    @OnClick({R.id.account_settings, R.id.back, R.id.logout, R.id.privacy_policy,R.id.set_sos_phone,
            R.id.service_agreement, R.id.check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_settings://account settings
                // The login check happens at click time; a guest gets a toast and is sent to the
                // login screen instead of account settings.
                if (BbrManager.getInstance().isLogined()) {
                    NavigateManager.overlay(this, AccountSettingsActivity.class);
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.login_firstly));
                    NavigateManager.overlay(this, LoginActivity.class);
                }
                break;

            case R.id.back://back
                finish();
                break;

            case R.id.set_sos_phone://set sos phone
                // The edit dialog accepts 0 to 40 characters, so confirming an empty entry saves
                // an empty number and clears the label.
                new BbrDialog()
                        .setType(BbrDialog.TYPE_EDITTEXT)
                        .setTitle(ResUtil.getString(R.string.edit_sos_phone))
                        .setEditTextMinLength(0)
                        .setEditTextMaxLength(40)
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickConfirmEditTextCallback(String text) {
                                //save to sp
                                SpUtil.commitString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), text);

                                // The label is reread from preferences rather than set from text,
                                // so it shows exactly what was stored.
                                sosPhone.setText(SpUtil.getString(SpKeyManager.getInstance().keyOfSettingsSosPhoneNumber(), ""));

                                // The server update is attempted only for a logged-in user; a
                                // guest's number stays in preferences only.
                                if(BbrManager.getInstance().isLogined()){
                                    //提交网络请求
                                    Member member = BbrManager.getInstance().getLoginedUser();
                                    // The member sent to the server is the logged-in user with the
                                    // emergency contact set to the new text.
                                    member.setEmergency_contact(text);
                                    // bindUntilEvent(DESTROY) disposes the request when the
                                    // activity is destroyed, so no callback runs on a destroyed
                                    // screen. The call runs on an io thread and results arrive on
                                    // the main thread.
                                    BbrAPI.getInstance()
                                            .getUserAPI()
                                            .updataMeInfo(member)
                                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new MyObserver<Member>(SettingsActivity.this) {

                                                @Override
                                                public void onMySubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(Member member) {
                                                    // The member returned by the server replaces the
                                                    // cached user. Errors are ignored, so the value
                                                    // already saved in preferences remains.
                                                    BbrManager.getInstance().updateUser(member);
                                                }

                                                @Override
                                                public void onError(ResponeThrowable throwable) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onConvertView(ViewHolder holder, BbrDialog bbrDialog) {
                                EditText phoneEt = holder.getView(R.id.edittext);
                                // This forces a numeric keyboard on the dialog's text field; it
                                // only changes the keyboard offered, not the length limits set
                                // above.
                                phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                        })
                        .show(getSupportFragmentManager(),SettingsActivity.this);
                break;

            case R.id.service_agreement://Service Agreement

                WebViewNO noService = new WebViewNO();
                noService.title = ResUtil.getString(R.string.service_agreement);
                // Non-Chinese locales get the English version of the agreement page, and others
                // get the Chinese one.
                noService.url = (AppUtil.isNotChinese() ? "https://h5.vendor.example/app/serviceagreement_en.html" : "https://h5.vendor.example/app/serviceagreement.html");
                noService.type = 1;
                //跳转到WebViewActivity
                NavigateManager.overlay(this, WebViewActivity.class,noService);
                break;

            case R.id.privacy_policy://Privacy Policy
                WebViewNO noPP = new WebViewNO();
                noPP.title = ResUtil.getString(R.string.privacy_policy);
                // The privacy page uses the same locale choice as the agreement page.
                noPP.url = (AppUtil.isNotChinese() ? "https://h5.vendor.example/app/privacypolicy_en.html" : "https://h5.vendor.example/app/privacypolicy.html");
                noPP.type = 1;
                //跳转到WebViewActivity
                NavigateManager.overlay(this, WebViewActivity.class,noPP);
                break;
            case R.id.logout://logout
                new BbrDialog()
                        .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                        .setMessage(ResUtil.getString(R.string.logout_confirm))
                        .setConfirmBtnText(ResUtil.getString(R.string.quiz))
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            // Confirming logout clears the session before the logout broadcast is
                            // sent, and the screen closes last.
                            @Override
                            public void onClickConfirm() {
                                //logout
                                BbrManager.getInstance().logout();
                                //send broadcast
                                BroadcastHelper.sendUserLogoutBroadcast(SettingsActivity.this);
                                //close page
                                finish();
                            }
                        })
                        .show(getSupportFragmentManager(),this);
                break;
        }
    }



    private void startDownload() {
    }







    //申请权限结果回调 permission@result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results go to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity, since it is passed as the callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //此方法的参数permission是requestPermission方法申请的权限 grantResult是权限申请之后的结果
        //参数顺序和permission同步递增
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog appears only when a permission is permanently denied; a plain denial does
        // nothing here, so the request can be made again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)) {
            //[desc]:提示去系统设置中去手动开启
            new AlertDialog.Builder(this)
                    .setMessage(ResUtil.getString(R.string.need_sdcard_permission_manually))
                    .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                    .setPositiveButton(ResUtil.getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The intent opens this app's page in system settings, identified by
                            // its package name, where the permission can be enabled by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }).setCancelable(true).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // This runs for any granted result, whatever the request code.
        startDownload();
    }
}
