/*
 * Runs a camera QR scanner and turns a decoded code into a device ID. The camera opens and
 * spotting starts in onStart, and both stop in onStop. A non-empty ID is handled according to
 * task_type, which is read from the launching intent. Type 1 returns the ID at once. Type 2000
 * asks for confirmation first and returns it with the QR-connection result code. An empty ID or a
 * parse exception restarts spotting after one second and shows a toast. If the camera cannot open,
 * a dialog leading to this app's settings is shown, and an underlined tip is revealed that reopens
 * the dialog.
 */
package com.garvinix.banghui.module.main.main.device.connection.qrconnect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Settings;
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
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.module.main.main.device.connection.ConnectionPreparationHelper;
import com.garvinix.banghui.module.main.main.me.mybinddevice.MyBindDeviceActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceQRCodeHelper;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

public class ZXingActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Read once in otherCreateTasks from the intent's serializable extra. It selects how a scanned
     * ID is returned.
     */
    private int task_type;
    /**
     * Created in otherCreateTasks. Both the camera-error callback and the tip click show it, and
     * they rely on it existing by then.
     */
    private AlertDialog mCameraAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxing;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateCrashTasks() {

    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.logIDebug("dev->qrcode->result:" + result);
        VibratorUtil.vibrate(200);
        try {
            // 解析二维码数据，得到设备 ID
            final String shouldAddDeviceId = new DeviceQRCodeHelper().loadQRScanResult(result).getQRCodeDeviceId();
            if (!TextUtils.isEmpty(shouldAddDeviceId)) {
                //确认添加
                mQRCodeView.stopSpotAndHiddenRect();
                switch (task_type) {
                    //从绑定设备页面发起的识别
                    case 1:
                        // Scan started from the bound-device page: the ID goes back with RESULT_OK
                        // and no confirmation.
                        NavigateManager.setResult(
                                ZXingActivity.this,
                                MyBindDeviceActivity.class,
                                Activity.RESULT_OK,
                                shouldAddDeviceId
                        );
                        break;
                    //扫描设备 ID 发起的识别
                    case 2000:
                        // Scan for a connection: the user either confirms, returning the ID with
                        // the QR-connection result code, or rescans.
                        new BbrDialog()
                                .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                                .setTitle(ResUtil.getString(R.string.scan_device_qr_success))
                                .setMessage(ResUtil.getString(R.string.scan_device_qr_success_msg) + "：" + shouldAddDeviceId + "？")
                                .setCancelBtnText(ResUtil.getString(R.string.rescan_qr))
                                .setConfirmBtnText(ResUtil.getString(R.string.connect_device))
                                .setOnMyDialogListener(new OnMyDialogListener() {
                                    @Override
                                    public void onClickConfirm() {
                                        NavigateManager.setResult(
                                                ZXingActivity.this,
                                                MainV2Activity.class,
                                                ConnectionPreparationHelper.RESULT_CODE_QR_CONNECTION,
                                                shouldAddDeviceId
                                        );
                                    }

                                    @Override
                                    public void onClickCancel() {
                                        // Rescan shows the scan frame again and resumes spotting
                                        // after 500 ms.
                                        mQRCodeView.showScanRect();
                                        mQRCodeView.startSpotDelay(500);
                                    }
                                })
                                .setOutCancel(false)
                                .show(getSupportFragmentManager(), this);
                        break;

                }
            } else {
                // Waits one second before spotting again, so the same unusable code is not
                // reported repeatedly at once.
                mQRCodeView.startSpotDelay(1000);
                ToastUtil.setToast(ResUtil.getString(R.string.scan_qr_code));
            }
        } catch (Exception e) {
            mQRCodeView.startSpotDelay(1000);
            ToastUtil.setToast(ResUtil.getString(R.string.scan_qr_code));
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The isShowing check keeps a repeated camera error from stacking the dialog.
        if (!mCameraAlertDialog.isShowing()) {
            mCameraAlertDialog.show();
        }
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void otherCreateTasks() {
        mQRCodeView.setDelegate(this);
        // The first call replaces all paint flags with anti-aliasing only, and the next line ORs
        // in the underline. Swapping the two lines would drop the underline.
        tvTip.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);   //抗锯齿
        tvTip.getPaint().setFlags(tvTip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);   //下划线
        // The unboxing cast requires the extra to be an Integer.
        task_type = (Integer) NavigateManager.getSerializableExtra(getIntent());
        LogUtil.logIDebug("task_type:" + task_type);

        mCameraAlertDialog = new AlertDialog.Builder(this)
                .setMessage(ResUtil.getString(R.string.need_camera_permission_manually))
                .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                .setPositiveButton(ResUtil.getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this package's application details page in system settings, where
                        // the camera permission can be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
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
        // Releases the scanner view when the activity is destroyed.
        mQRCodeView.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is held only between onStart and onStop, so it is released whenever the
        // activity is not visible.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    /**
     * Both clicks reach here through the debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.back, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_tip:
                VibratorUtil.vibrate(20);
                if (!mCameraAlertDialog.isShowing()) {
                    mCameraAlertDialog.show();
                }
                break;
        }
    }
}
