/*
 * Screen that calibrates one of two swing-arm positions, squat or stand, chosen by an integer
 * extra passed at launch. On create it fills the title, tip and image for that position and hands
 * the type to the presenter. It then shows a progress dialog and asks the presenter to start
 * calibration. The settings button runs the calibration itself, and back offers to abort it.
 * Presenter replies come through the view methods below, which hide the dialog and either close
 * the screen or show a success dialog that closes it.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PositionSettingActivity extends BaseActivity<PositionSettingView, PositionSettingPresenterImpl, PositionSettingModelImpl> implements PositionSettingView {

    /**
     * Source-only marker for the int the launcher passes as the extra. 0 picks the squat position
     * and 1 the stand position, and the presenter switches on the same values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SquatTrainPositionType {
        int TYPE_SQUAT_POSITION = 0;
        int TYPE_STAND_POSITION = 1;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_device)
    ImageView ivDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_positionsetting;
    }

    @Override
    protected PositionSettingPresenterImpl createPresenter() {
        return new PositionSettingPresenterImpl();
    }

    @Override
    protected void otherCreateTasks() {
        // The extra is unboxed to an int, so the launcher must pass an Integer;
        // TrainSettingActivity passes one of the two constants above.
        @SquatTrainPositionType int type = (Integer) NavigateManager.getSerializableExtra(PositionSettingActivity.this);
        // A value matching neither case leaves the layout's default texts and image, and is still
        // passed on to the presenter.
        switch (type) {
            case SquatTrainPositionType.TYPE_SQUAT_POSITION:
                tvTitle.setText(ResUtil.getString(R.string.set_squat_identification_position));
                tvTip.setText(ResUtil.getString(R.string.set_squat_identification_position_tip));
                ivDevice.setImageResource(R.mipmap.baibixia);
                break;
            case SquatTrainPositionType.TYPE_STAND_POSITION:
                tvTitle.setText(ResUtil.getString(R.string.set_stand_identification_position));
                tvTip.setText(ResUtil.getString(R.string.set_stand_identification_position_tip));
                ivDevice.setImageResource(R.mipmap.baibishang);
                break;
        }
        // Must run before any calibration call, since the presenter stores the type and motor
        // reference that handleCalib and handleAbortCalib use.
        mPresenter.handleSelectTargetPosition(type);

        // This dialog stays up until updateStartCalib hides it when the device answers the start
        // request.
        ProgressDialogUtil.showProgressDialog(PositionSettingActivity.this, ResUtil.getString(R.string.is_setting), true, false);
        mPresenter.handleStartCalib();
    }

    @OnClick({R.id.back, R.id.bt_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_setting:
                VibratorUtil.vibrate(20);
                // Each press shows the dialog again, and updateStopCalibWithNotification hides it
                // once the presenter's calibrate-then-stop sequence completes.
                ProgressDialogUtil.showProgressDialog(PositionSettingActivity.this, ResUtil.getString(R.string.is_setting), true, false);
                mPresenter.handleCalib();
                break;
            default:
                break;
        }
    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    /**
     * Back never leaves directly. Only confirming starts the abort, and its completion reaches
     * updateStopCalibImmediately, which closes the screen; cancelling keeps calibration running.
     */
    @Override
    public void onBackPressed() {
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle(ResUtil.getString(R.string.on_abort_tip))
                .setMessage(ResUtil.getString(R.string.on_calib_abort_tip_msg))
                .setConfirmBtnText(ResUtil.getString(R.string.confirm))
                .setCancelBtnText(ResUtil.getString(R.string.continue_ctrl_motor))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        VibratorUtil.vibrate(20);
                        ProgressDialogUtil.showProgressDialog(PositionSettingActivity.this, ResUtil.getString(R.string.is_exiting), true, false);
                        mPresenter.handleAbortCalib();
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateStartCalib(boolean success) {
        // Hides the dialog shown on create, whatever the success flag.
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateStopCalibImmediately() {
        ProgressDialogUtil.hideProgressDialog();
        finish();
    }

    @Override
    public void updateStopCalibWithNotification(boolean success) {
        ProgressDialogUtil.hideProgressDialog();
        // On failure the dialog is only hidden and the screen stays open, so the settings button
        // can be pressed again.
        if (!success) {
            return;
        }
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle(ResUtil.getString(R.string.calib_success))
                .setMessage(ResUtil.getString(R.string.calib_success_tip))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        finish();
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    @Override
    protected void onCreateCrashTasks() {

    }
}
