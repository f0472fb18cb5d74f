/*
 * Runs the setup screen for a single-player squat game: the player picks one of four roles, can
 * read a six-page play guide, and starts a game once a device check passes. The chosen role is
 * saved in shared preferences so it survives restarts, and each role picks a background track. A
 * start click goes to the presenter's device-ready check. Its callback shows a progress dialog and
 * asks the presenter to create the game, and the presenter answers through the view methods here,
 * which either open the game screen with the returned record or show dialogs for failure, no
 * strength, no connection or no sensor data. Media is muted on pause, unmuted on resume and
 * released on destroy.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.widget.MyViewPager;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.module.main.main.device.connection.scanconnect.ScanActivity;
import com.garvinix.banghui.module.main.main.squatgame.SquatGameRole;
import com.garvinix.banghui.module.main.main.squatgame.common.AudioMappingScene;
import com.garvinix.banghui.module.main.main.squatgame.single.SquatGameSeaWorldSingleActivity;
import com.garvinix.baselibrary.bbrble.BleHelper;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.manager.MediaManager;
import com.garvinix.baselibrary.manager.TimerManager;
import com.rd.PageIndicatorView;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * Acts as the view of a view–presenter–model trio. The base class supplies mPresenter, the
 * lifecycle hooks overridden below and isPause, which is passed to every sound call.
 */
public class SquatGameSeaWorldSinglePreparationActivity extends BaseActivity<SquatGameSeaWorldSinglePreparationView, SquatGameSeaWorldSinglePreparationPresenterImpl, SquatGameSeaWorldSinglePreparationModelImpl>
        implements SquatGameSeaWorldSinglePreparationView {

    @BindView(R.id.fl_role_1)
    ImageView flRole1;
    @BindView(R.id.fl_role_2)
    ImageView flRole2;
    @BindView(R.id.fl_role_3)
    ImageView flRole3;
    @BindView(R.id.fl_role_4)
    ImageView flRole4;
    @BindView(R.id.tv_role_tip)
    TextView tvRoleTip;
    @BindView(R.id.vs_play_guide)
    ViewStub vsPlayGuide;

    /**
     * Built on first use by doWhenOtherOptions and reused afterwards, so its click listeners are
     * wired only once.
     */
    private Dialog mOtherOptionsDialog = null;
    /**
     * Null until the play guide is first shown; the holder keeps the view inflated from the
     * ViewStub for every later showing.
     */
    private PlayGuideViewHolder mPlayGuideViewHolder;

    /**
     * Holds -1 when no role is picked, otherwise 0 to 3 for the four role images in order; the
     * same value is written to and read from shared preferences.
     */
    private @SquatGameRole
    int mRoleType;

    /**
     * Stops a second game from being created while a request is in flight; it is set after the
     * create request is sent and cleared only on failure or when strength runs out.
     */
    private boolean isCreatingGame = false;

    /**
     * Both dialogs are created lazily in updateWhenNoSwingArmSensorData and reused on later calls:
     * one for a missing BLE connection, one for a connected device that sends no data.
     */
    private BbrDialog mCheckBleConnectionDialog;
    private BbrDialog mCheckTurnOnStateDialog;

    // 中断游戏
    private void doWhenAbortSingleGame() {
        // The buttons are swapped against their types: confirm keeps playing and only closes the
        // dialog, while cancel reports the abort to the presenter and then finishes the activity.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                .setTitle("确定要退出游戏？")
                .setMessageVisiable(false)
                .setConfirmBtnText("继续游戏")
                .setCancelBtnText("下次再来")
                .setOutCancel(true)
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickCancel() {
                        SquatGameSeaWorldSinglePreparationActivity.this.mPresenter.handleAbortSingleGame();
                        finish();
                    }

                    @Override
                    public void onClickConfirm() {
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        super.onDismiss(dialogInterface);
                        // Each dialog in this activity re-hides the navigation and status bars
                        // when dismissed, so the screen returns to full-screen after it closes.
                        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale this screen by its height rather than its width
        // when it applies the custom adaptation.
        return false;
    }

    private void doWhenOtherOptions() {
        LogUtil.logIDebug(
                "\n【BottomDialog】"
                        + "\ndev->autosize->screenWidth:" + getActivityScreenWidth()
                        + "\n->screenHeight:" + getActivityScreenHeight()
                        + "\n->getSizeInDp:" + getSizeInDp()
                        + "\n->className:" + getLocalClassName()
                        + "\n->横屏："+ DisplayUtil.isScreenLandscape(this) + isLandscape);

        LogUtil.logIDebug("\n[CustomAdapt-Info]【" + getLocalClassName() + "】" +
                "\ndev->autosize->bottomdialog->isBaseOnWidth:" + isBaseOnWidth() +
                "->getSizeInDp:" + getSizeInDp());

        // The AutoSize config is set to this activity's own screen size and density is re-applied
        // before the dialog is inflated, so the bottom sheet is scaled by the same rules as the
        // screen behind it.
        AutoSizeConfig.getInstance().setScreenWidth(getActivityScreenWidth());
        AutoSizeConfig.getInstance().setScreenHeight(getActivityScreenHeight());
        AutoSize.autoConvertDensityOfCustomAdapt(this, this);

        if (mOtherOptionsDialog == null) {
            mOtherOptionsDialog = new Dialog(this, R.style.CustomBottomDialogStyle);
            View rootView = View.inflate(this, R.layout.layout_dialog_custom_bottomdialog_startgame_other_options, null);
            mOtherOptionsDialog.setContentView(rootView);
            Window dialogWindow = mOtherOptionsDialog.getWindow();
            // Anchored to the bottom, full width and content height, with its own enter and exit
            // animation style.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Cancel and dismiss both re-hide the system bars; on an Android Dialog a cancel is
            // followed by a dismiss, so the two listeners overlap.
            mOtherOptionsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                }

            });
            mOtherOptionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                }
            });

            // 修改设置
            mOtherOptionsDialog.findViewById(R.id.tv_modify_game_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SquatGameSeaWorldSinglePreparationActivity.this.mOtherOptionsDialog.dismiss();
                    // The options sheet closes before the calibration dialog opens, so only the
                    // new dialog is on screen.
                    SquatGameSeaWorldSinglePreparationActivity.this.updateConfirmCalibSwingArm();
                }
            });
            // 查看玩法
            mOtherOptionsDialog.findViewById(R.id.tv_play_guide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SquatGameSeaWorldSinglePreparationActivity.this.mOtherOptionsDialog.dismiss();
                    // Reopening the guide rebuilds its pager from page 0 each time (see showView).
                    showPlayGuideView();
                }
            });
            // 退出游戏
            mOtherOptionsDialog.findViewById(R.id.tv_exit_game).setVisibility(View.GONE);

            // 取消
            mOtherOptionsDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SquatGameSeaWorldSinglePreparationActivity.this.mOtherOptionsDialog.dismiss();
                }
            });
        }

        // A sheet already on screen is not shown again, so repeated taps on the settings button
        // have no extra effect.
        if (!mOtherOptionsDialog.isShowing()) mOtherOptionsDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; it always opens the
        // quit confirmation first.
        doWhenAbortSingleGame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press plays the touch sound, so moves and releases stay silent; the
        // event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MediaManager.playSound(AudioMappingScene.TOUCH.getMediaControllerId(), AudioMappingScene.TOUCH.getAudioRawId(),
                    false, isPause, null);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_squatgame_sea_world_single_preparation;
    }

    @Override
    protected SquatGameSeaWorldSinglePreparationPresenterImpl createPresenter() {
        return new SquatGameSeaWorldSinglePreparationPresenterImpl();
    }

    @Override
    protected void otherCreateTasks() {
        // -1 is the fallback when no role was ever saved, which leaves all four role images
        // visible.
        mRoleType = SpUtil.getInt(SpKeyManager.getInstance().keyOfSquatGameSeaWorldRole(), -1);
        updateViewByCurrentRole(mRoleType);
        // With no saved role, mappingAudio falls into its default and plays START_SCENE_BG_0. The
        // third argument is true for every role track and false for the touch and button sounds.
        MediaManager.playSound(mappingAudio(mRoleType).getMediaControllerId(), mappingAudio(mRoleType).getAudioRawId(),
                true, isPause, null);

        // 操作指引教程 --start
        if (SpUtil.getBoolean(SpKeyManager.getInstance().keyOfNotAutoTipSquatgamePlayGuideAnyMore(), false)) {
            mPresenter.handleCheckBbrDeviceReady(null);
            // has shown play guide and tick "not anymore"
        } else {
            // Otherwise the guide is shown first, and the device check waits for the start button.
            showPlayGuideView();
        }
    }

    private void showPlayGuideView() {
        // A ViewStub replaces itself once inflated and can be inflated only once, so its result is
        // wrapped a single time and the holder is reused.
        if (mPlayGuideViewHolder == null) {
            mPlayGuideViewHolder = new PlayGuideViewHolder(vsPlayGuide.inflate());
        }
        mPlayGuideViewHolder.showView();
    }

    @Override
    protected void otherResumeTasks() {
        // Undoes the muteAll from otherPauseTasks.
        MediaManager.disableMuteAll();

        // The toast confirms an existing BLE connection on each resume, including a return from
        // the scan screen.
        if (BleHelper.isBleConnected()) {
            ToastUtil.setToast(ResUtil.getString(R.string.has_connected_bbr_device));
        }
    }

    @Override
    protected void otherPauseTasks() {
        MediaManager.muteAll();
    }

    @Override
    protected void otherDestroyTasks() {
        MediaManager.releaseAll();

        // The guide's first page runs a repeating timer, which must be stopped when the activity
        // is destroyed. The adapter is always set once the holder exists, because
        // showPlayGuideView calls showView right after creating it.
        if (mPlayGuideViewHolder != null) {
            ((SimplePagerAdapter) mPlayGuideViewHolder.viewPager.getAdapter()).stopImgSwitch();
        }

        mPresenter.handleDestroyTasks();
    }


    @OnClick({R.id.iv_game_back, R.id.iv_game_settings, R.id.iv_start_game})
    public void onViewClicked(View view) {
        // click button
        MediaManager.playSound(AudioMappingScene.BUTTON_SELECTED.getMediaControllerId(), AudioMappingScene.BUTTON_SELECTED.getAudioRawId(),
                false, isPause, null);

        switch (view.getId()) {
            case R.id.iv_game_back:
                onBackPressed();
                break;
            case R.id.iv_game_settings:
                doWhenOtherOptions();
                break;

            case R.id.iv_start_game:
                // Starting needs a role; with mRoleType at -1 the player only sees a toast.
                if (!isRoleSelected(mRoleType)) {
                    ToastUtil.setToast(ResUtil.getString(R.string.select_game_role_first));
                    return;
                }

                mPresenter.handleCheckBbrDeviceReady(new SquatGameSeaWorldSinglePreparationPresenterImpl.OnCheckReadyListener() {
                    @Override
                    public void onCheckReady(boolean isReady) {

                        if (isReady) {

                            // Ready results that arrive while a game is being created are ignored,
                            // so repeated taps cannot send two create requests; a not-ready result
                            // still shows its toast.
                            if (!isCreatingGame) {
                                ToastUtil.setToast(ResUtil.getString(R.string.is_ready));

                                ProgressDialogUtil.showProgressDialog(SquatGameSeaWorldSinglePreparationActivity.this,
                                        ResUtil.getString(R.string.is_preparing_battle));

                                mPresenter.handleCreateSingleGame();
                                // Stays true on success, when this screen moves on to the game;
                                // updateCreateSingleGame and updateNoStrength reset it on failure.
                                isCreatingGame = true;
                            }

                        } else {
                            ToastUtil.setToast(ResUtil.getString(R.string.is_unready));
                        }
                    }
                });
                break;
        }
    }

    private boolean isRoleSelected(@SquatGameRole int roleType) {

        // Only -1 counts as unselected; any other value, even one outside 0 to 3, counts as a
        // selection.
        if (roleType == -1) {
            return false;

        } else {
            return true;
        }
    }


    @OnClick({R.id.fl_role_1, R.id.fl_role_2, R.id.fl_role_3, R.id.fl_role_4})
    public void onViewClicked1(View view) {
        // click sth
        MediaManager.playSound(AudioMappingScene.TOUCH.getMediaControllerId(), AudioMappingScene.TOUCH.getAudioRawId(),
                false, isPause, null);

        // Works as a toggle: while a role is selected only its image is visible, so tapping it
        // clears the selection to -1, shows all four images again and plays no new track.
        if (isRoleSelected(mRoleType)) {
            mRoleType = -1;

        } else {
            // Example: tapping fl_role_3 with nothing selected sets mRoleType to 2, plays
            // START_SCENE_BG_2 and hides the other three images.
            switch (view.getId()) {
                case R.id.fl_role_1:
                    mRoleType = 0;
                    break;
                case R.id.fl_role_2:
                    mRoleType = 1;
                    break;
                case R.id.fl_role_3:
                    mRoleType = 2;
                    break;
                case R.id.fl_role_4:
                    mRoleType = 3;
                    break;

            }

            // role audio sync the role type
            MediaManager.playSound(mappingAudio(mRoleType).getMediaControllerId(), mappingAudio(mRoleType).getAudioRawId(),
                    true, isPause, null);
        }

        // Saved on every tap, including a clear to -1, so the next launch restores the state left
        // here.
        SpUtil.commitInt(SpKeyManager.getInstance().keyOfSquatGameSeaWorldRole(), mRoleType);

        updateViewByCurrentRole(mRoleType);
    }

    private AudioMappingScene mappingAudio(@SquatGameRole int type) {

        // Roles 1 to 3 have their own tracks; role 0, -1 and any other value all fall to
        // START_SCENE_BG_0.
        switch (type) {
            case 1:
                return AudioMappingScene.START_SCENE_BG_1;

            case 2:
                return AudioMappingScene.START_SCENE_BG_2;

            case 3:
                return AudioMappingScene.START_SCENE_BG_3;

            default:
                return AudioMappingScene.START_SCENE_BG_0;
        }
    }

    private void updateViewByCurrentRole(@SquatGameRole int roleType) {

        // With nothing selected, all four images are shown with a tip to pick a role. Once a role
        // is picked, only its image stays and the tip invites a change.
        if (!isRoleSelected(roleType)) {
            tvRoleTip.setText(ResUtil.getString(R.string.select_game_role_first));

            flRole1.setVisibility(View.VISIBLE);
            flRole2.setVisibility(View.VISIBLE);
            flRole3.setVisibility(View.VISIBLE);
            flRole4.setVisibility(View.VISIBLE);

        } else {
            tvRoleTip.setText(ResUtil.getString(R.string.change_selected_game_role));

            // A selected value outside 0 to 3 matches no case, so the images keep their visibility
            // while the tip text changes.
            switch (roleType) {
                case 0:
                    flRole1.setVisibility(View.VISIBLE);
                    flRole2.setVisibility(View.GONE);
                    flRole3.setVisibility(View.GONE);
                    flRole4.setVisibility(View.GONE);
                    break;
                case 1:
                    flRole1.setVisibility(View.GONE);
                    flRole2.setVisibility(View.VISIBLE);
                    flRole3.setVisibility(View.GONE);
                    flRole4.setVisibility(View.GONE);
                    break;
                case 2:
                    flRole1.setVisibility(View.GONE);
                    flRole2.setVisibility(View.GONE);
                    flRole3.setVisibility(View.VISIBLE);
                    flRole4.setVisibility(View.GONE);
                    break;
                case 3:
                    flRole1.setVisibility(View.GONE);
                    flRole2.setVisibility(View.GONE);
                    flRole3.setVisibility(View.GONE);
                    flRole4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void updateConfirmCalibSwingArm() {
        // Reached from the settings sheet. The tip is HTML text from resources, and confirming
        // starts the presenter's vertical-position calibration of the swing arm, whose success
        // arrives through updateCalibSwingArmVerticalPositionSuccess.
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL)
                .setTitle("游戏前的校准设置")
                .setImgRes(R.mipmap.device_stand)
                .setMessageCharSeq(Html.fromHtml(ResUtil.getString(R.string.calib_swing_arm_tip_before_game)))
                .setConfirmBtnText("我已站好")

                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        mPresenter.handleStartCalibSwingArmVerticalPosition();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        super.onDismiss(dialogInterface);
                        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateCalibSwingArmVerticalPositionSuccess() {
        ToastUtil.setToast(ResUtil.getString(R.string.setting_success));
    }

    @Override
    public Context getMContext() {
        // Returns the activity itself as the Context for callers of the view interface.
        return this;
    }

    @Override
    public void updateCreateSingleGame(boolean isSuccess, GameRecord record) {

        // On success the progress dialog closes and the game screen opens with the record. On
        // failure the flag is reset so a later start tap can try again, and a network error toast
        // is shown.
        if (isSuccess) {
            ProgressDialogUtil.hideProgressDialog();

            NavigateManager.forward(this, SquatGameSeaWorldSingleActivity.class, record);
        } else {

            isCreatingGame = false;
            ProgressDialogUtil.hideProgressDialog();
            ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
        }
    }

    @Override
    public void updateNoStrength() {

        // Resetting the flag lets a later start tap try again; the system bars are re-hidden and
        // the progress dialog closed before the notice appears.
        isCreatingGame = false;
        DisplayUtil.hideNavigationBarAndStatusBar(this);
        ProgressDialogUtil.hideProgressDialog();
        new BbrDialog()
                .setType(BbrDialog.TYPE_ALERT_CONFIRM)
                .setTitle("体力不足...o(╥﹏╥)o")
                .setMessage(ResUtil.getString(R.string.remain_strengh_val_zero_tip_for_source_user))
                .setConfirmBtnText(ResUtil.getString(R.string.i_know))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        super.onDismiss(dialogInterface);
                        DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                    }
                })
                .show(getSupportFragmentManager(), this);
    }

    @Override
    public void updateWhenNoSwingArmSensorData() {
        // Picks the prompt by connection state: without BLE the player is sent to connect; with
        // BLE but no sensor data the player is asked to switch the device on and retry.
        if (!BleHelper.isBleConnected()) {

            LogUtil.logIDebug("dev->cycle->mCheckBleConnectionDialog:" + mCheckBleConnectionDialog);

            // Each dialog is built once, and later calls show the same instance again.
            if (mCheckBleConnectionDialog == null) {
                mCheckBleConnectionDialog = new BbrDialog()
                        .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                        .setTitle("温馨提示")
                        .setMessage("不连接邦邦车的话玩不了游戏哦~")
                        .setConfirmBtnText("前往连接")
                        .setCancelBtnText("退出游戏")
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickCancel() {
                                // Exit leads to the same quit confirmation as the back button, so
                                // the player can still choose to keep playing.
                                doWhenAbortSingleGame();
                            }

                            @Override
                            public void onClickConfirm() {
                                // Opens the scan screen over this one; the trailing 1 is passed to
                                // NavigateManager.overlay as given.
                                NavigateManager.overlay(SquatGameSeaWorldSinglePreparationActivity.this, ScanActivity.class, 1);
                            }

                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                super.onDismiss(dialogInterface);
                                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                            }
                        });
            }
            mCheckBleConnectionDialog.show(getSupportFragmentManager(), this);

        } else {

            LogUtil.logIDebug("dev->cycle->mCheckTurnOnStateDialog:" + mCheckTurnOnStateDialog);
            if (mCheckTurnOnStateDialog == null) {
                mCheckTurnOnStateDialog = new BbrDialog()
                        .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                        .setTitle(ResUtil.getString(R.string.not_receiving_device_data))
                        .setMessage("请确认邦邦车已开机后再点击“重试”")
                        .setConfirmBtnText("重试")
                        .setCancelBtnText("退出游戏")
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onClickCancel() {
                                doWhenAbortSingleGame();
                            }

                            @Override
                            public void onClickConfirm() {
                                // Retry repeats the device check with a null listener, as at
                                // startup.
                                mPresenter.handleCheckBbrDeviceReady(null);
                            }

                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                super.onDismiss(dialogInterface);
                                DisplayUtil.hideNavigationBarAndStatusBar(SquatGameSeaWorldSinglePreparationActivity.this);
                            }
                        });
            }
            mCheckTurnOnStateDialog.show(getSupportFragmentManager(), this);
        }
    }

    /**
     * Wraps the inflated guide overlay: close, previous and next buttons, a pager of guide pages
     * and a checkbox that stops the guide from opening on its own.
     */
    class PlayGuideViewHolder implements View.OnClickListener {

        public View vPlayGuideView;
        public MyViewPager viewPager;
        public PageIndicatorView pageIndicator;
        public CheckBox cbNotTipAnymore;
        public ImageView ivClose;

        public PlayGuideViewHolder(View view) {
            vPlayGuideView = view;
            // init subviews
            ivClose = view.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(this);

            viewPager = view.findViewById(R.id.vp_play_guide);
            viewPager.setSlidable(true);
            pageIndicator = view.findViewById(R.id.page_indicator);
            pageIndicator.setRadius(DisplayUtil.px2dp(5.0f));

            cbNotTipAnymore = view.findViewById(R.id.cb_not_tip_anymore);

            view.findViewById(R.id.iv_last_play_guide).setOnClickListener(this);
            view.findViewById(R.id.iv_next_play_guide).setOnClickListener(this);
        }

        public void showView() {
            // A new adapter each time starts at page 0 with an empty page cache and no timer id;
            // hideView has already stopped the previous adapter's timer.
            viewPager.setAdapter(new SimplePagerAdapter(vPlayGuideView.getContext()));
            viewPager.setCurrentItem(0, false);

            // The checkbox mirrors the saved flag and is hidden once the flag is set, so it is
            // offered only to players who still get the guide automatically.
            boolean notTipAnymore = SpUtil.getBoolean(SpKeyManager
                            .getInstance().keyOfNotAutoTipSquatgamePlayGuideAnyMore(),
                    false);
            cbNotTipAnymore.setChecked(notTipAnymore);
            if (notTipAnymore) {
                cbNotTipAnymore.setVisibility(View.GONE);
            } else {
                cbNotTipAnymore.setVisibility(View.VISIBLE);
            }

            vPlayGuideView.setVisibility(View.VISIBLE);
        }

        public void hideView() {
            ((SimplePagerAdapter) viewPager.getAdapter()).stopImgSwitch();

            // The flag is saved only when the visible checkbox is ticked; a hidden checkbox means
            // it was saved earlier, so the toast is not repeated.
            if (cbNotTipAnymore.isChecked() && cbNotTipAnymore.getVisibility() == View.VISIBLE) {
                SpUtil.commitBoolean(SpKeyManager
                        .getInstance().keyOfNotAutoTipSquatgamePlayGuideAnyMore(), true);
                ToastUtil.setToast(ResUtil.getString(R.string.review_play_guide));
            }
            vPlayGuideView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

            MediaManager.playSound(AudioMappingScene.TOUCH.getMediaControllerId(), AudioMappingScene.TOUCH.getAudioRawId(),
                    false, isPause, null);

            switch (view.getId()) {
                case R.id.iv_close:
                    hideView();
                    break;

                case R.id.iv_last_play_guide:
                    // Previous stops at page 0.
                    if (viewPager.getCurrentItem() > 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                    }
                    break;

                case R.id.iv_next_play_guide:
                    // 5 is the last index of the six pages (PageCounts - 1), so Next stops on the
                    // final page.
                    if (viewPager.getCurrentItem() < 5) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                    break;
            }
        }
    }

    /**
     * Supplies the six fixed guide pages, inflating each one once and caching it in views so that
     * later requests for the same position reuse that view.
     */
    class SimplePagerAdapter extends PagerAdapter {

        /**
         * Must match the upper bound used by the Next button in PlayGuideViewHolder.
         */
        private final int PageCounts = 6;
        private View[] views;

        private String mImgSwitchTimerId;
        /**
         * Records which cover the first page shows; false means the standing image is up.
         */
        private boolean imgSwitchFlag;
        private Context context;

        public SimplePagerAdapter(Context context) {

            views = new View[PageCounts];
            this.context = context;
        }

        @Override
        public int getCount() {
            return PageCounts;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns each page's view as its key object, so an identity check is
            // enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A cached page is reused as it is, so its image, text and tag are set only the first
            // time.
            View item = views[position];

            if (item == null) {
                item = LayoutInflater.from(context).inflate(R.layout.layout_squatgame_play_guide_subpage, container, false);

                final ImageView cover = item.findViewById(R.id.iv_cover);
                TextView tvDesc = item.findViewById(R.id.tv_desc);
                TextView tvSubDesc = item.findViewById(R.id.tv_sub_desc);

                if (position == 0) {
                    cover.setImageResource(R.mipmap.play_guide_1_stand);
                    tvDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_1));

                    // alternate the first page's cover between standing and sitting
                    if (TextUtils.isEmpty(mImgSwitchTimerId)) {

                        mImgSwitchTimerId = TimerManager.getInstance().fetchTimerId();
                        TimerManager.getInstance().startTimer(
                                mImgSwitchTimerId,
                                new TimerManager.OnTimerListener() {
                                    @Override
                                    public void onTick() {

                                        // The image swap is posted to the main thread, whatever
                                        // thread onTick is called on.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Each tick flips the image: the first tick shows
                                                // sitting (flag false to true), the next standing,
                                                // and so on. Both timing arguments passed to
                                                // startTimer are 1000.
                                                if (imgSwitchFlag) {
                                                    imgSwitchFlag = false;
                                                    cover.setImageResource(R.mipmap.play_guide_1_stand);
                                                } else {
                                                    imgSwitchFlag = true;
                                                    cover.setImageResource(R.mipmap.play_guide_1_sit);
                                                }
                                            }
                                        });
                                    }
                                },
                                1000L, 1000L);
                    }

                } else if (position == 1) {
                    cover.setImageResource(R.mipmap.play_guide_2);
                    tvDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_2));
                } else if (position == 2) {
                    cover.setImageResource(R.mipmap.play_guide_3);
                    tvDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_3));
                } else if (position == 3) {
                    cover.setImageResource(R.mipmap.play_guide_4);
                    tvDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_4));
                } else if (position == 4) {
                    cover.setImageResource(R.mipmap.play_guide_5);
                    tvDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_5));
                } else if (position == 5) {
                    cover.setImageResource(R.mipmap.play_guide_6);
                    tvDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_6));
                    // Only the last page fills the secondary description line.
                    tvSubDesc.setText(ResUtil.getString(R.string.squatgame_play_guide_6_sub));
                }

                item.setTag(position);
                views[position] = item;
            }

            // The cached view is added back to the container each time the pager asks for it;
            // destroyItem removes it but keeps it in the cache.
            container.addView(item);

            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view by position from the cache instead of using the given object; both
            // refer to the same view.
            container.removeView(views[position]);
        }

        public void stopImgSwitch() {

            // A second call does nothing, since the id is cleared to empty after the timer is
            // stopped.
            if (!TextUtils.isEmpty(mImgSwitchTimerId)) {
                TimerManager.getInstance().stopTimer(mImgSwitchTimerId);
                mImgSwitchTimerId = "";
            }
        }
    }
}
