/*
 * Runs a camera QR scanner and a manual entry dialog. Either path hands a device id to
 * handleSetUniqueId, which registers a reply listener and asks SportDevice to write the id. The
 * camera is started in onStart and stopped in onStop, and recognition is paused while a scanned id
 * is pending. A rejected id restarts recognition. One camera-permission dialog, built at create
 * time, is reused for camera errors and for taps on the tip text.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.zxinguniqueid;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceQRCodeHelper;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

/**
 * Gets a device unique id by QR scan or typed input and sends it to the device. The screen closes
 * when the device reports success.
 */
public class ZXingUniqueIdActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_manually_input)
    TextView tvManuallyInput;

    private AlertDialog mCameraAlertDialog;
    private IDeviceListener deviceListener;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen talks to SportDevice directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxing_unique_id;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        mQRCodeView.setDelegate(ZXingUniqueIdActivity.this);
        // setFlags replaces every flag, so this line first leaves only anti-aliasing and the next
        // line ORs the underline flag on top of it; swapping the two lines would drop the
        // underline.
        tvTip.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        tvTip.getPaint().setFlags(tvTip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Built once and reused. The positive button opens this app's system details page, where
        // camera permission can be granted; the negative button only dismisses.
        mCameraAlertDialog = new AlertDialog.Builder(ZXingUniqueIdActivity.this)
                .setMessage(ResUtil.getString(R.string.need_camera_permission_manually))
                .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                .setPositiveButton(ResUtil.getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到应用设置界面
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).create();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // Releases the scanner and detaches the latest reply listener, so a late device reply does
        // not act on a destroyed screen.
        mQRCodeView.onDestroy();
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 这里必须调用startCamera()和startSpotAndShowRect()
        // -前者会实例化并打开相机，
        // -后者会有红点和扫码柱
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // 关闭相机
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @OnClick({R.id.back, R.id.tv_manually_input, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.tv_manually_input: {
                BbrDialog bbrDialog = new BbrDialog();
                // Max and min length are both 9, so the dialog is set up for exactly nine
                // characters; the hint shows the same 9.
                bbrDialog
                        .setType(BbrDialog.TYPE_EDITTEXT)
                        .setEditTextMaxLength(9)
                        .setEditTextMinLength(9)
                        .setTitle(ResUtil.getString(R.string.set_device_unique_id))
                        .setEditTextHint(String.format(ResUtil.getString(R.string.limited_x_characters),
                                9))
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickConfirmEditTextCallback(String str) {
                                // Leading and trailing whitespace is dropped before the id is
                                // sent.
                                String finalInput = str.trim();
                                handleSetUniqueId(finalInput);
                            }
                        })
                        .setOutCancel(false)
                        .show(getSupportFragmentManager(), this);
            }
            break;

            case R.id.tv_tip: {
                // A short 20 ms vibration as tap feedback. The isShowing check keeps the shared
                // permission dialog from being shown twice.
                VibratorUtil.vibrate(20);
                if (!mCameraAlertDialog.isShowing()) {
                    mCameraAlertDialog.show();
                }
            }
            break;
        }
    }

    /**
     * @desc 打开相机异常
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // 打开相机出错
        if (!mCameraAlertDialog.isShowing()) {
            mCameraAlertDialog.show();
        }
        // Shows the tip, so the user can reopen the permission dialog after dismissing it.
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 扫码成功后的震动
        LogUtil.logIDebug("lbf->qrcode->result:" + result);
        // Vibrates 200 ms on every decode, before the content is checked, so even an unusable code
        // gives feedback.
        VibratorUtil.vibrate(200);
        try {
            DeviceQRCodeHelper deviceQRCodeHelper = new DeviceQRCodeHelper();
            // An empty or null id and a parse exception caught below both lead to the same retry
            // path.
            String scanResult = deviceQRCodeHelper.loadQRScanResult(result).getQRCodeDeviceId();
            if (TextUtils.isEmpty(scanResult)) {
                // Resumes recognition after 1000 ms rather than at once, while the toast asks the
                // user to scan a code.
                mQRCodeView.startSpotDelay(1000);
                ToastUtil.setToast(ResUtil.getString(R.string.scan_qr_code));
            } else {
                // Stops recognition and hides the frame, so no second id is sent while this one is
                // pending; a rejected reply turns it back on.
                mQRCodeView.stopSpotAndHiddenRect();
                handleSetUniqueId(scanResult);
            }
        } catch (Exception e) {
            mQRCodeView.startSpotDelay(1000);
            ToastUtil.setToast(ResUtil.getString(R.string.scan_qr_code));
        }

    }

    /**
     * @param result
     * @desc 设置UniqueId
     */
    private void handleSetUniqueId(String result) {
        // Each submission replaces deviceListener with a new listener. On success its reply
        // handler shows a toast and leaves the screen; otherwise scanning resumes.
        if (deviceListener != null) {
            SportDevice.getInstance().removeDeviceListener(deviceListener);
        }
        deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onIDSetUniqueId(boolean isUpdatedSuccess) {
                if (!isUpdatedSuccess) {
                    // Restarts recognition after a rejected id. A typed id uses this same
                    // listener, so this also happens for it.
                    mQRCodeView.startSpotAndShowRect();
                    return;
                }
                ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
                // The listener stays registered after success until the next submission or
                // otherDestroyTasks removes it.
                onBackPressed();
            }

            @Override
            public void onRemoteOpenSwitchTip(int i, int i1, int i2, int i3) {
            }
        };
        // The listener is added before the request is sent, so a reply that comes back quickly
        // still has a handler.
        SportDevice.getInstance().addDeviceListener(deviceListener);
        SportDevice.getInstance().updateUniqueId(result);
    }
}
