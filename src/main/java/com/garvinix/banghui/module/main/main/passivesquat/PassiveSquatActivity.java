/*
 * Drives the passive squat screen. It reads a target angle and a repetition count from its launch
 * extras, asks the presenter for control of the swing-arm motor, and shows a loading panel until
 * the presenter reports whether control was granted. The presenter then pushes angle, count,
 * direction, pause and finish updates into the update methods, which only change views and the
 * isPaused and isFinished flags. Every way out goes through onBackPressed, where the
 * immediatelyExit flag chooses between closing at once and pausing to ask for confirmation. The
 * minimum trigger angle is kept in shared preferences across visits.
 */
package com.garvinix.banghui.module.main.main.passivesquat;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.widget.BbrCircleProgressBar;
import com.garvinix.banghui.common.widget.BbrWaveView;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Describe: 被动式深蹲
 */
public class PassiveSquatActivity extends BaseActivity<PassiveSquatView, PassiveSquatPresenterImpl, PassiveSquatModelImpl>
        implements PassiveSquatView {

    @BindView(R.id.bbr_wave_view) BbrWaveView bbrWaveView;
    @BindView(R.id.pb_progress) BbrCircleProgressBar pbProgress;
    @BindView(R.id.tv_current_angle) TextView tvAngle;
    @BindView(R.id.tv_tip) TextView tvTip;
    @BindView(R.id.iv_pause) ImageView ivPause;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_target_count) TextView tvTargetCount;
    @BindView(R.id.tv_pause_tip) TextView tvPauseTip;
    @BindView(R.id.ll_running) LinearLayout llRunning;
    @BindView(R.id.rl_ctrl) RelativeLayout rlCtrl;
    @BindView(R.id.fl_loading) FrameLayout flLoading;

    /**
     * Angle during standing up that triggers the descent, as the picker title puts it. It is kept
     * below targetAngle and saved under the passive squat min-angle key.
     */
    private int targetMinAngle;
    private int targetAngle;
    private int targetCount;

    /**
     * When true, onBackPressed closes at once. When false, it pauses and asks for confirmation.
     * Each caller sets it just before calling onBackPressed.
     */
    private boolean immediatelyExit;

    /**
     * Mirrors the presenter's last updatePause report, not the tap itself, so the pause button
     * toggles only after the presenter answers.
     */
    private boolean isPaused;
    /**
     * Set by updateTrainFinished and never cleared. Once set, the pause button finishes the
     * session and back leaves immediately.
     */
    private boolean isFinished;

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passive_squat;
    }

    @Override
    protected PassiveSquatPresenterImpl createPresenter() {
        return new PassiveSquatPresenterImpl();
    }

    @OnClick({R.id.back, R.id.iv_pause, R.id.iv_ctrl_motor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // After the training has finished there is nothing to abort, so back closes at
                // once; otherwise the confirmation path runs.
                if (isFinished) {
                    immediatelyExit = true;
                } else {
                    immediatelyExit = false;
                }
                onBackPressed();
                break;
            case R.id.iv_pause:
                VibratorUtil.vibrate(20);
                // The finished check comes first, so a finished session ignores the pause state.
                if (isFinished) {
                    mPresenter.handleFinish();
                } else if (isPaused) {
                    mPresenter.handleResume();
                } else {
                    mPresenter.handlePause();
                }
                break;
            case R.id.iv_ctrl_motor:
                // The picker has at most ten entries, 0° to 9°, or 0° up to targetAngle minus one
                // when the target is below ten; a target of 6 gives 0° to 5°. Every value is a
                // single digit, which the item handler relies on.
                int mMinAngle = 10;
                if (targetAngle < mMinAngle) {
                    mMinAngle = targetAngle;
                }
                String[] angles = new String[mMinAngle];
                for (int index = 0; index < mMinAngle; index++) {
                    angles[index] = index + "°";
                }
                List<String> angleList = Arrays.asList(angles);
                String curMinAngle = targetMinAngle + "°";
                // Position of the stored minimum angle in the list, used to preselect it.
                int curMinAngleIndex = angleList.indexOf(curMinAngle);
                new BbrDialog()
                        .setType(BbrDialog.TYPE_SCROLLVIEW)
                        .setDataList(angleList)
                        .setCurData(curMinAngle)
                        .setCurDataPosition(curMinAngleIndex)
                        .setTitle("请选择站起过程触发下降的角度值")
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickScrollViewItem(View view) {
                                // Reads the first character of the tapped item, so "4°" gives 4.
                                // It stores and persists that value as the new minimum, then
                                // resends all three settings to the presenter.
                                SpUtil.commitInt(SpKeyManager.getInstance().keyOfPassiveSquatMinAngle(),
                                        targetMinAngle = Integer.valueOf(((TextView) view).getText().subSequence(0, 1).toString()));
                                mPresenter.handleSetAngleAndCount(targetMinAngle, targetAngle, targetCount);
                            }
                        })
                        .show(getSupportFragmentManager(), this);
                break;
        }
    }

    @Override
    protected void otherCreateTasks() {
        // Launch extras are an int array: index 0 holds the target angle and index 1 the target
        // count.
        int[] data = (int[]) NavigateManager.getSerializableExtra(this);

        // Loads the AgencyFB font from assets for the live angle readout.
        final Typeface mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/AgencyFB.ttf");
        tvAngle.setTypeface(mTypeFace);

        pbProgress.setProgress(0);

        // Only the loading panel shows until updateRequestCtrlSwingArmMotor reports the result of
        // the control request.
        flLoading.setVisibility(View.VISIBLE);
        llRunning.setVisibility(View.GONE);
        rlCtrl.setVisibility(View.GONE);

        // Defaults to 1 when nothing is stored.
        targetMinAngle = SpUtil.getInt(SpKeyManager.getInstance().keyOfPassiveSquatMinAngle(), 1);
        targetAngle = data[0];
        // 保存的最小角度不小于目标角度时恢复默认值
        if (targetMinAngle >= targetAngle) {
            // Example: a saved 8 with a target of 5 becomes 1, and 1 is written back, so the next
            // visit also starts from 1.
            targetMinAngle = 1;
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfPassiveSquatMinAngle(), 1);
        }
        targetCount = data[1];

        // Angles and count reach the presenter before the motor control request is issued.
        mPresenter.handleSetAngleAndCount(targetMinAngle, targetAngle, targetCount);

        mPresenter.handleRequestCtrlSwingArmMotor();
    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    public void onBackPressed() {
        // Closing branch: the presenter runs its destroy handling before the default back
        // behaviour finishes the activity.
        if (immediatelyExit) {
            mPresenter.handleWhenDestroy();
            super.onBackPressed();
        } else {
            // Motion stays paused while the abort dialog is open; cancel resumes it.
            mPresenter.handlePause();
            new BbrDialog()
                    .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                    .setTitle(ResUtil.getString(R.string.on_abort_tip))
                    .setMessage(ResUtil.getString(R.string.on_passive_squat_abort_tip_message))
                    .setConfirmBtnText(ResUtil.getString(R.string.abort_and_exit))
                    .setCancelBtnText(ResUtil.getString(R.string.train_continue))
                    .setOnMyDialogListener(new OnMyDialogListener() {
                        @Override
                        public void onClickCancel() {
                            mPresenter.handleResume();
                        }

                        @Override
                        public void onClickConfirm() {
                            // Confirm stops the motor and shows a progress dialog for a fixed 1000
                            // ms. It then sets immediatelyExit and calls onBackPressed again,
                            // which this time takes the closing branch.
                            ProgressDialogUtil.showProgressDialog(PassiveSquatActivity.this, ResUtil.getString(R.string.is_exiting));
                            mPresenter.handleStopMotor();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialogUtil.hideProgressDialog();
                                    immediatelyExit = true;
                                    onBackPressed();
                                }
                            }, 1000);
                        }
                    })
                    .show(getSupportFragmentManager(), this);
        }
    }

    @Override
    public void updateCurrentAngle(int angle, float progress) {
        // The progress value goes unchanged to the circular bar; the presenter decides its scale.
        tvAngle.setText(angle + "°");
        pbProgress.setProgress(progress);
    }

    @Override
    public void updateCurrentCount(int currentCount, int totalCount) {
        // Shown in two views, for example "3" and "/ 10".
        tvCount.setText(currentCount + "");
        tvTargetCount.setText("/ " + totalCount);
    }

    @Override
    public void updateMoveUp() {
        tvTip.setText(ResUtil.getString(R.string.is_swing_arm_moving_up));
    }

    @Override
    public void updateMoveDown() {
        tvTip.setText(ResUtil.getString(R.string.is_swing_arm_moving_down));
    }

    @Override
    public void updateRequestCtrlSwingArmMotor(boolean isGranted) {
        // Granted: the running and control panels replace the loading panel.
        if (isGranted) {
            flLoading.setVisibility(View.GONE);
            llRunning.setVisibility(View.VISIBLE);
            rlCtrl.setVisibility(View.VISIBLE);
        } else {
            // Denied: shows a retry toast and leaves at once, skipping the abort dialog.
            ToastUtil.setToast("请求控制权失败，请重试");
            immediatelyExit = true;
            onBackPressed();
        }
    }

    @Override
    public void updateMotorCtrl(int ctrlState) {

    }

    @Override
    public void updateTrainFinished() {
        // Also swaps the pause icon for a check mark, so the next tap calls handleFinish.
        isFinished = true;
        tvTip.setText(ResUtil.getString(R.string.passive_squat_finish));
        ivPause.setImageResource(R.mipmap.check_mark);
        tvPauseTip.setText(ResUtil.getString(R.string.click_to_exit));
        VibratorUtil.vibrate(200);
    }

    @Override
    public void updateExit(boolean isImmediatelyExit) {
        // The presenter decides whether leaving skips the confirmation dialog.
        immediatelyExit = isImmediatelyExit;
        onBackPressed();
    }

    @Override
    public void updatePause(boolean isPaused) {
        this.isPaused = isPaused;
        // The icon shows what a tap will do: play while paused, pause while running.
        if (isPaused) {
            tvPauseTip.setText(ResUtil.getString(R.string.click_to_resume_swing_arm_motion));
            ivPause.setImageResource(R.mipmap.play);
        } else {
            tvPauseTip.setText(ResUtil.getString(R.string.click_to_pause_swing_arm_motion));
            ivPause.setImageResource(R.mipmap.pause);
        }
    }

    @Override
    public void updateWhenBleDisconn() {
        // Training cannot continue after the link drops, so confirming leaves immediately without
        // the abort question.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle(ResUtil.getString(R.string.train_is_aborted))
                .setMessage(ResUtil.getString(R.string.detected_ble_disconnected))
                .setConfirmBtnText(ResUtil.getString(R.string.click_to_exit))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        immediatelyExit = true;
                        onBackPressed();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateWhenDeviceIsTurnOff() {
        // Same flow as the disconnect dialog, for a device that was switched off.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle(ResUtil.getString(R.string.train_is_aborted))
                .setMessage(ResUtil.getString(R.string.detected_device_is_turnoff))
                .setConfirmBtnText(ResUtil.getString(R.string.click_to_exit))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        immediatelyExit = true;
                        onBackPressed();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateWhenIsCtrlingOnDevice() {
        // Same flow again, for when control is taken on the device itself.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle(ResUtil.getString(R.string.train_is_aborted))
                .setMessage(ResUtil.getString(R.string.detected_is_ctrling_on_device))
                .setConfirmBtnText(ResUtil.getString(R.string.click_to_exit))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        immediatelyExit = true;
                        onBackPressed();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateWhenPrepareToGotoStartingPosition() {
        // Changes only the tip; the angle and count views keep their last values.
        tvTip.setText(ResUtil.getString(R.string.is_goingto_starting_position));
    }
}
