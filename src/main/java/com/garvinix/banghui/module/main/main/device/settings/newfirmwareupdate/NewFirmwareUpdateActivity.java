/*
 * Drives the firmware update screen. It reads an update type passed in by navigation, then starts
 * the local version, node key and device ID queries. It also lets the user check the server for a
 * newer version and confirm an update. The presenter does the work and calls back through the
 * FirmwareUpdateView methods, which close progress dialogs, show the confirm dialog and draw
 * progress. While the progress panel shows, back presses ask for confirmation and abort through
 * the presenter instead of leaving.
 */
package com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrProgressCircle;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateActivity;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateView;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NewFirmwareUpdateActivity
        extends BaseActivity<FirmwareUpdateView, NewFirmwareUpdatePresenterImpl, NewFirmwareUpdateModelImpl>
        implements FirmwareUpdateView {


    @BindView(R.id.tv_device_version)TextView tvDeviceVersion;
    @BindView(R.id.bt_check_version) Button btCheckOrUpdate;
    @BindView(R.id.bbr_progress_circle)BbrProgressCircle bbrProgressCircle;
    @BindView(R.id.tv_progress) TextView tvProgress;
    @BindView(R.id.tv_progress_title)TextView tvProgressTitle;
    @BindView(R.id.rl_progress)RelativeLayout rlProgress;
    @BindView(R.id.tv_back_to_last_version)TextView tvBackToLastVersion;
    @BindView(R.id.tv_title)TextView tvTitle;
    @FirmwareUpdateActivity.UpdateType
    private int mUpdateType;
    /**
     * Static so NewFirmwareUpdateModelImpl.getServerVersion can read it without a reference to
     * this screen. It outlives the activity, so each new screen resets it to false before reading
     * the extra, and only type 3 sets it to true.
     */
    protected static boolean isChildVersion;
    public NewFirmwareUpdateActivity() {
        // Starting at 0 means a screen opened with no extra keeps type 0 and, as in case 0, hides
        // the rollback link.
        mUpdateType = 0;
    }

    @Override
    protected NewFirmwareUpdatePresenterImpl createPresenter() {
        return new NewFirmwareUpdatePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_firmware_update;
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // Rx streams bound with this transformer are stopped at the activity's DESTROY event.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // The panel is made visible when the user confirms an update and hidden by updateFinished;
        // only in that window does leaving need confirmation.
        if (rlProgress.getVisibility() == View.VISIBLE) {
            BbrDialog dialog = new BbrDialog();
            dialog.setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                    .setTitle(ResUtil.getString(R.string.abort_firmware_update_title))
                    .setMessage(ResUtil.getString(R.string.abort_firmware_update_tip))
                    .setConfirmBtnText(ResUtil.getString(R.string.confirm))
                    .setOnMyDialogListener(new OnMyDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            // Confirming does not close the screen here; it only asks the
                            // presenter to abort the remote update.
                            mPresenter.handleAbortRemoteUpdate(NewFirmwareUpdateActivity.this);
                        }
                    });
            dialog.show(getSupportFragmentManager(), this);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @OnClick({R.id.back, R.id.bt_check_version,R.id.tv_back_to_last_version,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Routed through onBackPressed so the on-screen back arrow gets the same abort
                // guard as the system back key.
                onBackPressed();
                break;
            case R.id.tv_back_to_last_version:
                break;
            case R.id.bt_check_version:
                // This dialog is closed in updateConfirmRemoteUpdate when the presenter reports a
                // version to offer.
                ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_checking_version), true, false);
                mPresenter.handleQueryServerVersion2();
                break;
            case R.id.tv_title:
                // The toast shows the head MCU type after "H" and the master MCU type after "M".
                ToastUtil.setToast("MCU: H"+DeviceVersionHelper.getInstance().getHeadMCUType()+"/M"+DeviceVersionHelper.getInstance().getMasterMCUType());
                break;

        }
    }


    @Override
    protected void otherCreateTasks() {
        isChildVersion = false;
        if (NavigateManager.getSerializableExtra(this)== null){
            //不支持更新上一个版本
            tvBackToLastVersion.setVisibility(View.GONE);
        }else{
            // The extra must be an Integer; the cast and unboxing fail on any other Serializable.
            mUpdateType = (Integer)NavigateManager.getSerializableExtra(this);
            // Types 1 and 2 show the underlined rollback link. Types 0, 3 and any other value hide
            // it. Only type 3 sets the child flag and retitles the screen.
            switch (mUpdateType){
                case 0:
                    tvBackToLastVersion.setVisibility(View.GONE);
                    isChildVersion = false;
                    break;
                case 1:
                case 2:
                    //普通的小程序或者端驱动更新
                    tvBackToLastVersion.setVisibility(View.VISIBLE);
                    //添加回退功能的下划线效果
                    tvBackToLastVersion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    isChildVersion = false;
                    break;
                case 3:
                    tvBackToLastVersion.setVisibility(View.GONE);
                    //儿童版本更新
                    tvTitle.setText("希望之星直升儿童版");
                    isChildVersion = true;
                    break;
                default:
                    //目前平台没有支持这类产品的更新
                    tvBackToLastVersion.setVisibility(View.GONE);
                    break;
            }
        }

        // The dialog opened here is closed by updateQueryLocalVersion once the local version
        // arrives.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), true, false);
        mPresenter.handleQueryLocalVersion();
        mPresenter.getNodeKeyInfo();
        mPresenter.handleQueryDeviceUniqueId();
    }

    @Override
    protected void otherDestroyTasks() {
        mPresenter.handleDestroyTasks();
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    public void updateConfirmRemoteUpdate(String newVersion, String changelog) {
        // Closes the checking dialog opened by the check button before the confirm dialog appears.
        ProgressDialogUtil.hideProgressDialog();
        BbrDialog dialog = new BbrDialog();
        dialog.setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle(String.format(ResUtil.getString(R.string.newversion_title), newVersion))
                .setMessage(ResUtil.getString(R.string.start_firmware_update_tip) + "\n" + changelog)
                .setConfirmBtnText(ResUtil.getString(R.string.update_now))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        // The panel is shown before the update starts, so the back-press guard is
                        // already active when the first progress callback arrives.
                        rlProgress.setVisibility(View.VISIBLE);
                        mPresenter.handleStartRemoteUpdate();
                    }
                });
        dialog.show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateConfirmRollbackVersion(String newVersion) {
    }

    @Override
    public void updateFinished() {
        // Hiding the panel switches off the back-press guard. The counters are reset so the next
        // run starts from zero, with the percentage reading "0.0%".
        rlProgress.setVisibility(View.GONE);
        bbrProgressCircle.setProgress(0);
        tvProgress.setText(String.format("%1$.1f%%", 0.0f));
        tvProgressTitle.setText(String.format(ResUtil.getString(R.string.firmware_update_title), 0, 0));
    }

    @Override
    public void updateIDQueryUniqueId(String deviceId) {
    }

    @Override
    public void updateProgress(int currentNode, int totalNode, float percent) {

        bbrProgressCircle.setProgress(percent);
        // One decimal place plus a percent sign, so 42.37f shows as "42.4%".
        tvProgress.setText(String.format("%1$.1f%%", percent));
        // The title resource receives the current node count and then the total, e.g. 2 then 5.
        tvProgressTitle.setText(String.format(ResUtil.getString(R.string.firmware_update_title), currentNode, totalNode));
    }

    @Override
    public void updateQueryLocalVersion(String version) {
        tvDeviceVersion.setText(version);
        ProgressDialogUtil.hideProgressDialog();
    }

}
