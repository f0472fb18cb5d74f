/*
 * Screen for checking, installing and rolling back device firmware, split between view and
 * presenter: the activity only draws state and hands user choices to mPresenter, which answers
 * through the FirmwareUpdateView methods below. On creation it reads an optional integer extra
 * into mUpdateType, which decides whether the rollback link shows and what confirming a rollback
 * does. It then shows a busy dialog and asks the presenter for the local version. Each presenter
 * request is paired with a busy dialog that the matching callback hides. While rlProgress is
 * visible an update is taken as running, so back asks before aborting.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrProgressCircle;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FirmwareUpdateActivity extends
        BaseActivity<
                FirmwareUpdateView,
                FirmwareUpdatePresenterImpl,
                FirmwareUpdateModelImpl
                > implements FirmwareUpdateView {

    @BindView(R.id.tv_device_version)
    TextView tvDeviceVersion;
    @BindView(R.id.bt_check_version)
    Button btCheckOrUpdate;
    @BindView(R.id.bbr_progress_circle)
    BbrProgressCircle bbrProgressCircle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_progress_title)
    TextView tvProgressTitle;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_back_to_last_version)
    TextView tvBackToLastVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Mode picked at creation from the intent extra. It stays NORMAL when no extra is passed. The
     * rollback dialog's confirm handler reads it to choose what to do.
     */
    @UpdateType
    private int mUpdateType = UpdateType.NORMAL;

    @Override
    protected FirmwareUpdatePresenterImpl createPresenter() {
        return new FirmwareUpdatePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmwareupdate;
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // Presenter-side Rx subscriptions stay alive through pause and stop and end only when the
        // activity is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // The visible progress panel is the only in-progress signal here. It is shown when an
        // update or rollback is confirmed and hidden in updateFinished. While it shows, back opens
        // a confirm dialog whose confirm asks the presenter to abort, and the screen is not closed
        // by this call.
        if (rlProgress.getVisibility() == View.VISIBLE) {
            BbrDialog bbrDialog = new BbrDialog();
            bbrDialog.setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                    .setTitle(ResUtil.getString(R.string.abort_firmware_update_title))
                    .setMessage(ResUtil.getString(R.string.abort_firmware_update_tip))
                    .setConfirmBtnText(ResUtil.getString(R.string.confirm))
                    .setOnMyDialogListener(new OnMyDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            mPresenter.handleAbortRemoteUpdate(FirmwareUpdateActivity.this);
                        }
                    }).show(getSupportFragmentManager(), this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    /**
     * The on-screen back view goes through onBackPressed, so the in-progress guard applies to it
     * as well as to the system back key.
     */
    @OnClick({R.id.back, R.id.tv_title, R.id.bt_check_version, R.id.tv_back_to_last_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_check_version:
                // The busy dialog stays up until a presenter callback, such as
                // updateConfirmRemoteUpdate, hides it.
                ProgressDialogUtil.showProgressDialog(this
                        , ResUtil.getString(R.string.is_checking_version)
                        , true, false);
                mPresenter.handleQueryServerVersion();
                break;
            case R.id.tv_back_to_last_version: {
                // Inflated fresh on each click, so the three check boxes start from their layout
                // defaults every time the dialog opens.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_version_rollback, null, false);
                CheckBox cbHead = FindViewUtil.findView(dialogView, R.id.cb_head);
                CheckBox cbMaster = FindViewUtil.findView(dialogView, R.id.cb_master);
                CheckBox cbDrive = FindViewUtil.findView(dialogView, R.id.cb_drive);

                new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .setTitle(ResUtil.getString(R.string.version_rollback))
                        .setMessage(ResUtil.getString(R.string.version_rollback_tip))
                        .setPositiveButton(ResUtil.getString(R.string.confirm_rollback)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only SIMPLE_ROLLBACK passes the check box states to the
                                        // presenter. The argument order is drive, master, head,
                                        // which differs from the order of the lookups above.
                                        if (mUpdateType == UpdateType.SIMPLE_ROLLBACK) {
                                            ProgressDialogUtil.showProgressDialog(FirmwareUpdateActivity.this
                                                    , ResUtil.getString(R.string.is_rolling_back_version)
                                                    , true, false);
                                            mPresenter.handleVersionRollback(cbDrive.isChecked()
                                                    , cbMaster.isChecked(), cbHead.isChecked());
                                        } else if (mUpdateType == UpdateType.COMPLEX_ROLLBACK) {
                                            ProgressDialogUtil.showProgressDialog(FirmwareUpdateActivity.this
                                                    , ResUtil.getString(R.string.is_checking_version)
                                                    , true, false);
                                        }
                                    }
                                })
                        .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                        .setCancelable(true)
                        .show();
                break;
            }
            case R.id.tv_title:
                // Shows a short diagnostic toast such as "MCU: H2/M5", built from the head and
                // master MCU types held by the shared DeviceVersionHelper instance.
                ToastUtil.setToast("MCU: H" + DeviceVersionHelper.getInstance().getHeadMCUType()
                        + "/M" + DeviceVersionHelper.getInstance().getMasterMCUType());
                break;
            default:
                break;
        }
    }

    @Override
    protected void otherCreateTasks() {
        // No extra means a plain update screen: the rollback link is hidden and mUpdateType keeps
        // NORMAL.
        if (NavigateManager.getSerializableExtra(this) == null) {
            tvBackToLastVersion.setVisibility(View.GONE);
        } else {
            // The extra must be an Integer. Any other Serializable type throws ClassCastException
            // at this cast.
            mUpdateType = (Integer) NavigateManager.getSerializableExtra(this);
            switch (mUpdateType) {
                case UpdateType.SIMPLE_ROLLBACK:
                case UpdateType.COMPLEX_ROLLBACK:
                    tvBackToLastVersion.setVisibility(View.VISIBLE);
                    // setFlags replaces the paint's flags with the underline flag rather than
                    // adding it to them.
                    tvBackToLastVersion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // isChildEdition is static, so the value set here is shared across instances
                    // and readable elsewhere in the package.
                    isChildEdition = false;
                    break;
                case UpdateType.NORMAL:
                    tvBackToLastVersion.setVisibility(View.GONE);
                    isChildEdition = false;
                    break;
                case UpdateType.BIN_SPORTLITE_TO_CHID:
                    tvBackToLastVersion.setVisibility(View.GONE);
                    // Only this mode replaces the screen title, using a fixed text.
                    tvTitle.setText("希望之星直升儿童版");
                    isChildEdition = true;
                    break;
                default:
                    tvBackToLastVersion.setVisibility(View.GONE);
            }
        }

        // Runs in every mode, with or without an extra. updateQueryLocalVersion hides this dialog
        // when the presenter answers.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying)
                , true, false);
        mPresenter.handleQueryLocalVersion();
    }

    @Override
    protected void otherDestroyTasks() {
        // Lets the presenter release its own resources when the screen goes away.
        mPresenter.handleDestroyTasks();
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    /**
     * 确认是否从远程升级固件
     *
     * @param version1 新版本号
     * @param message  消息
     */
    @Override
    public void updateConfirmRemoteUpdate(String version1, String message) {
        // Hides the busy dialog left by the version check. version1 is formatted into the
        // newversion_title string. Only confirm shows the progress panel and starts the update;
        // cancel leaves the screen idle.
        ProgressDialogUtil.hideProgressDialog();
        BbrDialog bbrDialog = new BbrDialog();
        bbrDialog.setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle(String.format(ResUtil.getString(R.string.newversion_title), version1))
                .setMessage(ResUtil.getString(R.string.start_firmware_update_tip))
                .setConfirmBtnText(ResUtil.getString(R.string.update_now))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        rlProgress.setVisibility(View.VISIBLE);
                        mPresenter.handleStartRemoteUpdate();
                    }
                }).show(getSupportFragmentManager(), this);
    }

    /**
     * 存在可回退的版本，更新对话框信息
     *
     * @param message 消息信息
     */
    @Override
    public void updateConfirmRollbackVersion(String message) {
        ProgressDialogUtil.hideProgressDialog();
        BbrDialog bbrDialog = new BbrDialog();
        bbrDialog.setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle(ResUtil.getString(R.string.version_rollback))
                .setMessage(message)
                .setConfirmBtnText(ResUtil.getString(R.string.confirm_rollback))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        // A confirmed rollback uses the same presenter call,
                        // handleStartRemoteUpdate, and the same progress panel as a normal update.
                        rlProgress.setVisibility(View.VISIBLE);
                        mPresenter.handleStartRemoteUpdate();
                    }
                }).show(getSupportFragmentManager(), this);
    }

    /**
     * 更新固件升级或固件回退完成的信息
     */
    @Override
    public void updateFinished() {
        // Puts the panel back to a zero state, for example "0.0%" and the title formatted with 0
        // and 0, so the next run starts from zero. Hiding it also lets back close the screen
        // directly again.
        rlProgress.setVisibility(View.GONE);
        bbrProgressCircle.setProgress(0);
        tvProgress.setText(String.format("%1$.1f%%", 0.0f));
        tvProgressTitle.setText(String.format(ResUtil.getString(R.string.firmware_update_title),
                0, 0));
    }

    @Override
    public void updateIDQueryUniqueId(String id) {
    }

    @Override
    public void updateProgress(int currentPacket, int sumPacket, float percentage) {
        // The percentage is shown with one decimal place: 37.5f renders as "37.5%". The title
        // receives the current and total packet counts, for example 15 and 40.
        bbrProgressCircle.setProgress(percentage);
        tvProgress.setText(String.format("%1$.1f%%", percentage));
        tvProgressTitle.setText(String.format(ResUtil.getString(R.string.firmware_update_title),
                currentPacket, sumPacket));
    }

    @Override
    public void updateQueryLocalVersion(String message) {
        tvDeviceVersion.setText(message);
        // Hides the busy dialog opened in otherCreateTasks.
        ProgressDialogUtil.hideProgressDialog();
    }

    /**
     * The four modes that the launch extra can carry. The IntDef lets lint check that only these
     * values are assigned to mUpdateType.
     */
    @IntDef({UpdateType.NORMAL, UpdateType.SIMPLE_ROLLBACK, UpdateType.COMPLEX_ROLLBACK
            , UpdateType.BIN_SPORTLITE_TO_CHID})
    public @interface UpdateType {
        int NORMAL = 0;
        int SIMPLE_ROLLBACK = 1;
        int COMPLEX_ROLLBACK = 2;
        int BIN_SPORTLITE_TO_CHID = 3;
    }

    /**
     * Set by the rollback, normal and child-edition branches of otherCreateTasks. Because it is
     * static, it outlives any single activity instance.
     */
    protected static boolean isChildEdition;

}
