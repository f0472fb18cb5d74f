/*
 * Runs one motor calibration screen whose target (belt tightened, seat lowest or highest, fake
 * footplate lowest or highest) comes from an Integer navigation extra. On creation it sets the
 * title, image and tip for that target, then gives the presenter the motor and asks for its
 * parameters, in that order. The calibration button's label also holds the screen state: "next"
 * means calibration has not started, and "confirm" means it is running and the position can be
 * saved. Clicks and back presses go to the presenter, which answers through the update methods
 * that swap texts and images, show dialogs, hide the progress dialog or finish.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AnimationUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CalibMotorActivity extends BaseActivity<CalibMotorView, CalibMotorPresenterImpl, CalibMotorModelImpl> implements CalibMotorView {

    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @BindView(R.id.bt_calib)
    Button btCalib;

    /**
     * Selected calibration target, one of CalibMotorType. It is set only in otherCreateTasks, and
     * updateStartCalib later uses it to pick the in-progress image and tip.
     */
    @CalibMotorType
    private int mType;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tip_img)
    ImageView ivTipImg;
    @BindView(R.id.tv_device_unlocked_tip)
    TextView tvDeviceUnlockedTip;

    private AnimationUtil animationUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calib_motor;
    }

    @Override
    protected CalibMotorPresenterImpl createPresenter() {
        return new CalibMotorPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherCreateTasks() {
        // The extra is unboxed from Integer, so a null extra throws NullPointerException here. A
        // value outside 0 to 4 matches no case: the layout defaults stay on screen and mType stays
        // at 0, which is TYPE_CALIB_BELT_TIGHTENED_POS, so that motor is still sent to the
        // presenter.
        @CalibMotorType int key = (Integer) NavigateManager.getSerializableExtra(this);
        switch (key) {
            case CalibMotorType.TYPE_CALIB_BELT_TIGHTENED_POS:
                mType = CalibMotorType.TYPE_CALIB_BELT_TIGHTENED_POS;
                tvTitle.setText(ResUtil.getString(R.string.calib_belt_tightened_pos));
                ivTipImg.setImageResource(R.mipmap.hutuidaitwo);
                tvTipMsg.setText(ResUtil.getString(R.string.waiting_for_calib_belt_tightened_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_SEAT_HIGHEST_POS:
                mType = CalibMotorType.TYPE_CALIB_SEAT_HIGHEST_POS;
                tvTitle.setText(ResUtil.getString(R.string.calib_seat_highest_pos));
                ivTipImg.setImageResource(R.mipmap.zuoyitwo);
                tvTipMsg.setText(ResUtil.getString(R.string.waiting_for_calib_seat_hightest_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_SEAT_LOWEST_POS:
                mType = CalibMotorType.TYPE_CALIB_SEAT_LOWEST_POS;
                tvTitle.setText(ResUtil.getString(R.string.calib_seat_lowest_pos));
                ivTipImg.setImageResource(R.mipmap.zuoyitwo);
                tvTipMsg.setText(ResUtil.getString(R.string.waiting_for_calib_seat_lowest_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_LOWEST_POS:
                mType = CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_LOWEST_POS;
                tvTitle.setText(ResUtil.getString(R.string.calib_foot_zero_pos));
                ivTipImg.setImageResource(R.mipmap.zuoyitwo);
                tvTipMsg.setText(ResUtil.getString(R.string.waiting_for_calib_foot_zero_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_HIGHTEST_POS:
                mType = CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_HIGHTEST_POS;
                tvTitle.setText(ResUtil.getString(R.string.calib_foot_highest_pos));
                ivTipImg.setImageResource(R.mipmap.zuoyitwo);
                tvTipMsg.setText(ResUtil.getString(R.string.waiting_for_calib_foot_hight_pos_tip));
                break;

        }
        // Sends the chosen target first and then requests its parameters. Both calls run once per
        // creation, before any button can be pressed.
        mPresenter.handleSetTargetMotor(mType);
        mPresenter.handleQueryTargetMotorParm();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
    }

    @Override
    public void onBackPressed() {
        // Back is decided by the button label. With "next" nothing has started, so the screen
        // simply closes. With "confirm" calibration is running, so the user must confirm aborting.
        // Any other label makes back do nothing, and super.onBackPressed is never called.
        if (btCalib.getText().toString().equals(ResUtil.getString(R.string.next))) {
            finish();
        } else if (btCalib.getText().toString().equals(ResUtil.getString(R.string.confirm))) {
            new BbrDialog()
                    .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                    .setTitle(ResUtil.getString(R.string.on_abort_tip))
                    .setMessage(ResUtil.getString(R.string.on_calib_abort_tip_msg))
                    .setConfirmBtnText(ResUtil.getString(R.string.confirm))
                    .setCancelBtnText(ResUtil.getString(R.string.continue_ctrl_motor))
                    .setOnMyDialogListener(new OnMyDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            VibratorUtil.vibrate(20L);
                            // Nothing here finishes the activity, and the progress dialog stays up
                            // after the abort request. In this class, updateStopCalibImmediately
                            // is the method that both hides that dialog and finishes.
                            ProgressDialogUtil.showProgressDialog(CalibMotorActivity.this, ResUtil.getString(R.string.is_exiting), true, false);
                            mPresenter.handleAbortCalib();
                        }
                    })
                    .show(getSupportFragmentManager(), this);
        }
    }

    /**
     * Allowed calibration targets. Because retention is SOURCE, they are checked only at compile
     * time by lint. The values 0 to 4 are the keys otherCreateTasks expects in the navigation
     * extra.
     */
    @IntDef({CalibMotorType.TYPE_CALIB_BELT_TIGHTENED_POS, CalibMotorType.TYPE_CALIB_SEAT_LOWEST_POS, CalibMotorType.TYPE_CALIB_SEAT_HIGHEST_POS, CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_LOWEST_POS, CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_HIGHTEST_POS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CalibMotorType {
        int TYPE_CALIB_BELT_TIGHTENED_POS = 0;
        int TYPE_CALIB_SEAT_LOWEST_POS = 1;
        int TYPE_CALIB_SEAT_HIGHEST_POS = 2;
        int TYPE_CALIB_FAKE_FOOTPLATE_LOWEST_POS = 3;
        int TYPE_CALIB_FAKE_FOOTPLATE_HIGHTEST_POS = 4;
    }

    /**
     * The back view and the calibration button share this handler, which dispatches by view id.
     */
    @OnClick({R.id.back, R.id.bt_calib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_calib:
                VibratorUtil.vibrate(20L);
                // With "next", starts calibration behind a progress dialog. updateStartCalib hides
                // that dialog when it switches the label to "confirm".
                if (btCalib.getText().toString().equals(ResUtil.getString(R.string.next))) {
                    ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_starting_calib), true, false);
                    mPresenter.handleStartCalib();
                } else if (btCalib.getText().toString().equals(ResUtil.getString(R.string.confirm))) {
                    // With "confirm", asks the user to check the motor position first. Only the
                    // dialog's confirm callback is overridden, so only confirm calls handleCalib,
                    // and calibration otherwise keeps running.
                    new BbrDialog()
                            .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                            .setTitle(ResUtil.getString(R.string.on_calib_check_pos_tip))
                            .setMessage(ResUtil.getString(R.string.on_calib_check_pos_tip_msg))
                            .setConfirmBtnText(ResUtil.getString(R.string.confirm))
                            .setCancelBtnText(ResUtil.getString(R.string.continue_ctrl_motor))
                            .setOnMyDialogListener(new OnMyDialogListener() {
                                @Override
                                public void onClickConfirm() {
                                    VibratorUtil.vibrate(20L);
                                    ProgressDialogUtil.showProgressDialog(CalibMotorActivity.this, ResUtil.getString(R.string.is_setting), true, false);
                                    mPresenter.handleCalib();
                                }
                            })
                            .show(getSupportFragmentManager(), this);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDeviceLocked(boolean isDeviceLocked) {
        LogUtil.logIDebug("锁定状态发生变化:==2"+isDeviceLocked);
        // Acts only when the device becomes locked while the unlocked tip is visible: it clears
        // the tip's animation and removes it from the layout. Nothing in this class makes the tip
        // visible again, so a later unlock does not bring it back.
        if (isDeviceLocked && tvDeviceUnlockedTip.getVisibility() == View.VISIBLE) {
            tvDeviceUnlockedTip.clearAnimation();
            tvDeviceUnlockedTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateStartCalib(boolean success) {
        // Moves the screen into the running state: the title, the "confirm" label, and the
        // target's in-progress image and tip. The success flag is not read, so the switch happens
        // the same way whether or not the start succeeded. The belt target uses one image, and the
        // four seat and footplate targets share another.
        tvTipTitle.setText(ResUtil.getString(R.string.calibration_state));
        btCalib.setText(ResUtil.getString(R.string.confirm));
        switch (mType) {
            case CalibMotorType.TYPE_CALIB_BELT_TIGHTENED_POS:
                ivTipImg.setImageResource(R.mipmap.mianbanone);
                tvTipMsg.setText(ResUtil.getString(R.string.on_calib_belt_tightened_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_SEAT_LOWEST_POS:
                ivTipImg.setImageResource(R.mipmap.mianbantwo);
                tvTipMsg.setText(ResUtil.getString(R.string.on_calib_seat_lowest_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_SEAT_HIGHEST_POS:
                ivTipImg.setImageResource(R.mipmap.mianbantwo);
                tvTipMsg.setText(ResUtil.getString(R.string.on_calib_seat_highest_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_LOWEST_POS:
                ivTipImg.setImageResource(R.mipmap.mianbantwo);
                tvTipMsg.setText(ResUtil.getString(R.string.on_calib_foot_zero_pos_tip));
                break;
            case CalibMotorType.TYPE_CALIB_FAKE_FOOTPLATE_HIGHTEST_POS:
                ivTipImg.setImageResource(R.mipmap.mianbantwo);
                tvTipMsg.setText(ResUtil.getString(R.string.on_calib_foot_hight_pos_tip));
                break;
            default:
                break;
        }
        // Hides the progress dialog shown by the "next" click.
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateStopCalibImmediately() {
        // Closes the screen straight away, with no dialog, after hiding any progress dialog.
        ProgressDialogUtil.hideProgressDialog();
        finish();
    }

    @Override
    public void updateStopCalibWithNotification(boolean success) {
        ProgressDialogUtil.hideProgressDialog();
        // On failure only the progress dialog goes away. The label stays "confirm", so the user
        // can press the button again to retry.
        if (!success) {
            return;
        }
        // On success the screen closes only when the user acknowledges this dialog.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle(ResUtil.getString(R.string.calib_success))
                .setMessage(ResUtil.getString(R.string.calib_success_tip))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        CalibMotorActivity.this.finish();
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateCannotCalib(String msg) {
        ProgressDialogUtil.hideProgressDialog();
        // Shows the message supplied by the caller. No listener is attached, so acknowledging it
        // leaves the button label and the screen unchanged, and calibration stays in its current
        // state.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle(ResUtil.getString(R.string.calib_check_pos_result))
                .setMessage(msg)
                .setConfirmBtnText(ResUtil.getString(R.string.continue_ctrl_motor))
                .show(getSupportFragmentManager(), this);
    }
}
