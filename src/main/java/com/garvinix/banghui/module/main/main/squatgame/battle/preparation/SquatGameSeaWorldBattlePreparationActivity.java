/*
 * Runs the step before a squat sea-world battle: it switches on the swing-arm sensor, waits up to
 * about one second for a reading, and then either asks the user to retry or offers to start.
 * Sensor readings come in through the model's device listener, pass through the presenter and
 * reach updateQuerySwingArmSensorData, which sets the received flag that a background polling
 * thread reads. From the start prompt the user can go to the battle activity with the GameBattle
 * taken from the launch, or open a bottom sheet to recalibrate or exit. Recalibration stores the
 * next reading as the vertical position and derives the horizontal position from it.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.module.main.main.squatgame.battle.SquatGameSeaWorldBattleActivity;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class SquatGameSeaWorldBattlePreparationActivity extends BaseActivity<SquatGameSeaWorldBattlePreparationView, SquatGameSeaWorldBattlePreparationPresenterImpl, SquatGameSeaWorldBattlePreparationModelImpl> implements SquatGameSeaWorldBattlePreparationView {
    /**
     * Read from the launch navigation in otherCreateTasks and passed unchanged to the battle
     * activity when the user confirms the start prompt.
     */
    private GameBattle mGameBattle;

    private BbrDialog mCheckTurnOnStateDialog;

    /**
     * Written by the sensor callback and read by the polling thread in checkBbrDeviceTurnOnState,
     * so it is volatile to make the write visible there. Nothing here sets it back to false, so
     * once any reading has arrived, later checks pass after their first 200 ms poll.
     */
    private volatile boolean mHasRcvSwingArmData;
    private boolean mIsCalibingSwingArmVerticalPosition = false;//是否正在校准摆臂偏角传感器-重力位
    /**
     * Set together with the calibration flag when calibration is started from the other-options
     * sheet; both are cleared once one reading has been stored.
     */
    private boolean mIsModifyCalibingSwingArmVerticalPosition = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_squatgame_sea_world_battle_preparation;
    }

    @Override
    protected SquatGameSeaWorldBattlePreparationPresenterImpl createPresenter() {
        return new SquatGameSeaWorldBattlePreparationPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // Must be read before the check starts, because the start prompt's confirm action forwards
        // this value.
        mGameBattle = (GameBattle) NavigateManager.getParcelableExtra(this);

        checkBbrDeviceTurnOnState();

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
     * 开机查询协议，看能否查询到数据
     */
    private void checkBbrDeviceTurnOnState() {
        // Sensor data transfer is switched on first so that a reading can arrive while the thread
        // below is polling.
        mPresenter.openSwingArmPosition();

        // Polling runs off the UI thread so the sleeps don't block it; each outcome is handed back
        // with runOnUiThread because the dialogs must be shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;//0.2*5= 1s
                // The loop sleeps before its first check, so there is always at least one 200 ms
                // wait. If a reading arrives during the third sleep, the loop ends with count 3
                // after about 600 ms; otherwise it stops at count 5, about one second.
                do {
                    try {
                        Thread.sleep(200);//200毫秒检测一次数据；
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count++;
                }
                while (!mHasRcvSwingArmData && count < 5);

                // The flag still being false means the loop used up all its polls without data.
                if (!mHasRcvSwingArmData) {//1s内无数据的情况
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is built once and reused, so every retry shows the same
                            // instance with the same listener.
                            if (mCheckTurnOnStateDialog == null) {
                                mCheckTurnOnStateDialog = new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                                        .setTitle(ResUtil.getString(R.string.not_receiving_device_data))
                                        .setMessage("请确认邦邦车已开机后点击“重试”")
                                        .setConfirmBtnText("重试").setCancelBtnText("退出游戏")
                                        .setOnMyDialogListener(new OnMyDialogListener() {
                                            @Override
                                            public void onClickCancel() {
                                                exitBattle();
                                            }

                                            @Override
                                            public void onClickConfirm() {
                                                // Retry switches the sensor on again and starts a
                                                // new one-second poll; the received flag is not
                                                // cleared first, so the retry succeeds only if a
                                                // reading has come in by then.
                                                checkBbrDeviceTurnOnState();
                                            }

                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                super.onDismiss(dialog);
                                                // Full-screen mode is restored each time the dialog
                                                // closes.
                                                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldBattlePreparationActivity.this);
                                            }
                                        });

                            }
                            mCheckTurnOnStateDialog.show(getSupportFragmentManager(), SquatGameSeaWorldBattlePreparationActivity.this);

                        }
                    });
                } else {//1s内收到数据的情况
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Logs the stored vertical and horizontal calibration values for the
                            // connected Bluetooth device, with 0 when none has been saved.
                            LogUtil.logIDebug("lbf->potentiometer:" + SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), 0) + "->" + SpUtil.getInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), 0));
                            prepareGameBattle();
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * 其它选项
     */
    private void doWhenOtherOptions() {
        // A bottom sheet built from a plain Dialog: bottom gravity, its own animation, full width
        // and content height.
        final Dialog dialog = new Dialog(this, R.style.CustomBottomDialogStyle);
        View view = View.inflate(this, R.layout.layout_dialog_custom_bottomdialog_startgame_other_options, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.tv_modify_game_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                new BbrDialog().setType(BbrDialog.TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL)
                        .setTitle("更改游戏校准设置").setImgRes(R.mipmap.device_stand)
                        .setMessageCharSeq(Html.fromHtml(ResUtil.getString(R.string.calib_swing_arm_tip_before_game)))
                        .setConfirmBtnText("我已站好").setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        // Calibration is armed before the sensor is switched on so the reading
                        // that follows is stored by updateQuerySwingArmSensorData instead of only
                        // setting the received flag.
                        mIsCalibingSwingArmVerticalPosition = true;
                        mIsModifyCalibingSwingArmVerticalPosition = true;
                        mPresenter.openSwingArmPosition();
                    }

                }).show(getSupportFragmentManager(), SquatGameSeaWorldBattlePreparationActivity.this);

            }
        });

        dialog.findViewById(R.id.tv_exit_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitBattle();//退出游戏
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 退出挑战
     */
    private void exitBattle() {
        // The confirm button keeps the user in the game and does nothing; only the cancel button
        // leaves.
        new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle("退出挑战？").setMessage("频繁退出正在进行的挑战，下次可能就不带你玩了哦~")
                .setConfirmBtnText("继续游戏").setCancelBtnText("狠心离开！").setOnMyDialogListener(new OnMyDialogListener() {
            @Override
            public void onClickCancel() {
                // Leaving switches sensor data transfer off and stops the socket client, and only
                // then finishes this activity.
                mPresenter.closeSwingArmPosition();//禁用摆臂偏角传感器
                mPresenter.handleDestroySocket();
                finish();
            }

            @Override
            public void onClickConfirm() {
            }

        }).show(getSupportFragmentManager(), this);
    }

    /**
     * 开始游戏
     */
    private void prepareGameBattle() {
        // Start prompt: confirm forwards to the battle activity, and cancel opens the
        // other-options sheet.
        new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle("准备进入挑战？").setMessageVisiable(false).setConfirmBtnText("准备好了").setCancelBtnText("其他选项")
                .setDefaultDismiss(false)//点击确定是否默认消失；
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickCancel() {
                        doWhenOtherOptions();
                    }

                    @Override
                    public void onClickConfirm() {
                        // Forwards the GameBattle read at creation to the battle screen.
                        NavigateManager.forward(SquatGameSeaWorldBattlePreparationActivity.this, SquatGameSeaWorldBattleActivity.class, mGameBattle);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldBattlePreparationActivity.this);
                    }
                }).show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateQuerySwingArmSensorData(int data) {
        // Every reading marks data as received, which ends the polling loop at its next check.
        mHasRcvSwingArmData = true;

        // Readings are stored only while calibration is armed. The reading becomes the vertical
        // position, and the horizontal position is the reading plus a range from app meta-data,
        // picked by whether the device is the sport version. For example, a reading of 500 with a
        // range of 300 stores 500 and 800, both keyed by the connected Bluetooth device.
        if (mIsCalibingSwingArmVerticalPosition) {
            //重力线位置
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), data);//重力线位置
            //水平位置
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), data + (DeviceVersionHelper.getInstance().isSport() ? AppUtil.getAppMetaDataInt("squat_potentiometer_val_range_of_sport") : AppUtil.getAppMetaDataInt("squat_potentiometer_val_range_of_sportlite")));

            ToastUtil.setToast(ResUtil.getString(R.string.setting_success));

            if (mIsModifyCalibingSwingArmVerticalPosition) {
                prepareGameBattle();
            } else {
                prepareGameBattle();
            }

            // Cleared after storing so later readings only set the received flag and don't
            // overwrite the saved calibration.
            mIsCalibingSwingArmVerticalPosition = false;
            mIsModifyCalibingSwingArmVerticalPosition = false;
        }

    }
}
