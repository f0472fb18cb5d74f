/*
 * Drives a screen where the user picks one of a device's motors by tab or by swipe, then jogs it
 * forward or backward with a line-style joystick; motor commands go to the presenter. At create
 * time the visible tabs are chosen from the device model and from presenter queries, then appended
 * to mTabs, and each TAB_* field records its index there. Selecting a tab moves the indicator,
 * swaps the images, locks the joystick and fades the overlay image. Only a fade that ends without
 * being cancelled shows the loading dialog and asks the presenter to select that motor. The
 * presenter answers through the update* methods, which re-enable control, hide loading and show
 * the position.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrLineStyleJoyStick;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrutil.AnimationUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

public class CtrlMotorActivity extends BaseActivity<CtrlMotorView, CtrlMotorPresenterImpl, CtrlMotorModelImpl>
        implements CtrlMotorView, BbrLineStyleJoyStick.OnLineStyleJoyStickChangedListener {

    @BindView(R.id.tv_foot_plate)
    TextView tvFootPlate;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.tv_upper_module)
    TextView tvUpperModule;
    @BindView(R.id.tv_belt)
    TextView tvBelt;
    @BindView(R.id.tv_swing_arm)
    TextView tvSwing;
    @BindView(R.id.v_indicator)
    View vIndicator;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_rev)
    TextView tvRev;
    @BindView(R.id.tv_fwd)
    TextView tvFwd;
    @BindView(R.id.bbr_line_style_joystick)
    BbrLineStyleJoyStick bbrLineStyleJoystick;
    @BindView(R.id.iv_device)
    ImageView ivDeivce;
    @BindView(R.id.iv_device2)
    ImageView ivDeivce2;

    /**
     * Positions in mTabs, assigned in otherCreateTasks as each tab is appended. The order of
     * appending is seat, belt, upper module, footplate, swing arm, so with all five shown they get
     * 0 to 4.
     */
    private int TAB_FOOTPLATE;
    private int TAB_SEAT;
    private int TAB_UPPER_MODULE;
    private int TAB_BELT;
    private int TAB_SWING_ARM;

    /**
     * Turns flings on the activity's own touch events into a move of one tab left or right through
     * mTabs.
     */
    private GestureDetector mGestureDetector;

    /**
     * 当前目标电机的index
     */
    private int mTargetTabIndex = TAB_FOOTPLATE;

    /**
     * 当前所有的绑定电机tab
     */
    private List<View> mTabs = new ArrayList<>();

    /**
     * The overlay fade that is running; it is non-null only between starting a fade and its end or
     * cancellation, and that is how otherPauseTasks knows a motor selection is still pending.
     */
    private AnimationUtil mValueAnimator;
    /**
     * Set by the cancel listener; the end listener checks it, clears it and returns without
     * selecting, so a cancelled fade does not trigger a motor selection.
     */
    private boolean mIsAnimatorCanceled;
    /**
     * Remembers across pause and resume that a fade was cut short, so otherResumeTasks replays the
     * selection of mTargetTabIndex.
     */
    private boolean mResumeTabFade;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ctrlmotor;
    }

    @Override
    protected CtrlMotorPresenterImpl createPresenter() {
        return new CtrlMotorPresenterImpl();
    }

    @Override
    public void onActivateFailure() {
        ToastUtil.setToast(ResUtil.getString(R.string.linestyle_joystick_tip));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it hands leaving the screen to the presenter's teardown, the
        // same call that pause and user-leave make.
        mPresenter.handleDestroyTasks();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    public void onMoveEnterCenterRange() {
        // Bringing the knob back to the centre stops the motor and clears both direction
        // highlights; a 20 ms buzz marks it, against 40 ms for leaving the centre.
        VibratorUtil.vibrate(20);
        LogUtil.logIDebug("onMoveEnterCenterRange:handleMotorStop");
        mPresenter.handleMotorStop();

        tvFwd.setSelected(false);
        tvRev.setSelected(false);
    }

    @Override
    public void onMoveOutsideCenterRange(int forwardOrReverse) {
        VibratorUtil.vibrate(40);
        LogUtil.logIDebug("onMoveOutsideCenterRange:" + forwardOrReverse);
        // The sign picks the direction: positive runs forward, negative runs reverse, and zero
        // highlights nothing and sends no command.
        if (forwardOrReverse > 0) {
            tvFwd.setSelected(true);
            mPresenter.handleMotorRunFwd();
        } else if (forwardOrReverse < 0) {
            tvRev.setSelected(true);
            mPresenter.handleMotorRunRev();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity only receives touches that no child view consumed, so flings on empty parts
        // of the screen reach the detector.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through home or recents also ends motor control, and the user is told why first.
        ToastUtil.setToast(ResUtil.getString(R.string.quit_motor_ctrl_page_when_user_leave_hint));
        mPresenter.handleDestroyTasks();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.tv_foot_plate, R.id.tv_seat, R.id.tv_upper_module, R.id.tv_belt, R.id.tv_swing_arm})
    public void onViewClicked1(final View view) {
        // All tabs are deselected before the clicked one is selected, so only that tab stays
        // highlighted.
        for (View mTab : mTabs) {
            mTab.setSelected(false);
        }
        view.setSelected(true);

        //移动指示器
        AnimationUtil valueAnimator1 = new AnimationUtil();
        // The target x centres the indicator under the tab. For example, a tab at x 100 with width
        // 200 and an indicator of width 40 gives 100 + (200 - 40) / 2 = 180. The width difference
        // is divided as ints, so any half pixel is dropped.
        valueAnimator1.ofFloat(vIndicator, "x", vIndicator.getX(), view.getX() + ((view.getWidth() - vIndicator.getWidth()) / 2))
                .setValueAnimatorDuration(200)
                .startValueAnimator();

        //清除Alpha, Tab移动时或许被修改过
        ivDeivce2.setAlpha(1.0f);

        // Each case sets the base and overlay images, records mTargetTabIndex and loads that
        // motor's direction labels. On SportLite and children's models, the footplate, upper
        // module and swing arm cases put one image in both views.
        switch (view.getId()) {
            case R.id.tv_foot_plate: {
                if (DeviceVersionHelper.getInstance().isSportLite()) {
                    ivDeivce.setImageResource(R.mipmap.shangceng_4k);
                    ivDeivce2.setImageResource(R.mipmap.shangceng_4k);
                } else if (DeviceVersionHelper.getInstance().isChildren()) {
                    ivDeivce.setImageResource(R.mipmap.child_icon);
                    ivDeivce2.setImageResource(R.mipmap.child_icon);
                } else {
                    ivDeivce.setImageResource(R.mipmap.jiaotaban);
                    ivDeivce2.setImageResource(R.mipmap.jiaotabanquan);
                }
                mTargetTabIndex = TAB_FOOTPLATE;

                tvFwd.setText(MotorDirectionDescriptionMode.FOOTPLATE_MOTOR.getFwdDescription());
                tvRev.setText(MotorDirectionDescriptionMode.FOOTPLATE_MOTOR.getRevDescription());
            }
            break;
            case R.id.tv_seat: {
                ivDeivce.setImageResource(R.mipmap.zuoyi);
                ivDeivce2.setImageResource(R.mipmap.zuoyiquan);
                mTargetTabIndex = TAB_SEAT;

                tvFwd.setText(MotorDirectionDescriptionMode.SEAT_MOTOR.getFwdDescription());
                tvRev.setText(MotorDirectionDescriptionMode.SEAT_MOTOR.getRevDescription());
            }
            break;
            case R.id.tv_upper_module: {
                if (DeviceVersionHelper.getInstance().isSportLite()) {
                    ivDeivce.setImageResource(R.mipmap.shangceng_4k);
                    ivDeivce2.setImageResource(R.mipmap.shangceng_4k);
                } else if (DeviceVersionHelper.getInstance().isChildren()) {
                    ivDeivce.setImageResource(R.mipmap.child_icon);
                    ivDeivce2.setImageResource(R.mipmap.child_icon);
                } else {
                    ivDeivce.setImageResource(R.mipmap.shangceng);
                    ivDeivce2.setImageResource(R.mipmap.shangcengquan);
                }
                mTargetTabIndex = TAB_UPPER_MODULE;

                tvFwd.setText(MotorDirectionDescriptionMode.UPPER_MODULE_MOTOR.getFwdDescription());
                tvRev.setText(MotorDirectionDescriptionMode.UPPER_MODULE_MOTOR.getRevDescription());
            }
            break;
            case R.id.tv_belt: {
                ivDeivce.setImageResource(R.mipmap.hutuidai);
                ivDeivce2.setImageResource(R.mipmap.hutuidaiquan);
                mTargetTabIndex = TAB_BELT;

                tvFwd.setText(MotorDirectionDescriptionMode.BELT_MOTOR.getFwdDescription());
                tvRev.setText(MotorDirectionDescriptionMode.BELT_MOTOR.getRevDescription());
            }
            break;
            case R.id.tv_swing_arm:{
                if (DeviceVersionHelper.getInstance().isSportLite()) {
                    ivDeivce.setImageResource(R.mipmap.shangceng_4k);
                    ivDeivce2.setImageResource(R.mipmap.shangceng_4k);
                } else if (DeviceVersionHelper.getInstance().isChildren()) {
                    ivDeivce.setImageResource(R.mipmap.child_icon);
                    ivDeivce2.setImageResource(R.mipmap.child_icon);
                } else {
                    ivDeivce.setImageResource(R.mipmap.baibi);
                    ivDeivce2.setImageResource(R.mipmap.baibiquan);
                }
                mTargetTabIndex = TAB_SWING_ARM;

                tvFwd.setText(MotorDirectionDescriptionMode.SWING_ARM_MOTOR.getFwdDescription());
                tvRev.setText(MotorDirectionDescriptionMode.SWING_ARM_MOTOR.getRevDescription());
            }
        }

        // The joystick is recentred and locked and the labels dimmed to 0.2 for the new motor;
        // updateAllowedCtrl(true) is what restores them.
        bbrLineStyleJoystick.resetView();
        bbrLineStyleJoystick.setEnabled(false);

        tvFwd.setAlpha(0.2f);
        tvRev.setAlpha(0.2f);
        //让当前图形动画播放
        if (mValueAnimator != null) {
            //如果在播放则停止
            mValueAnimator.cancelValueAnimator();
            mValueAnimator = null;
        }
        // The overlay fades from 1 to 0 over 500 ms after a 200 ms delay, the length of the
        // indicator slide, so a motor is selected about 700 ms after the tap. Any earlier fade was
        // cancelled just above, and its flag stops it from selecting its own motor.
        mValueAnimator = new AnimationUtil().ofFloat(ivDeivce2, "alpha", 1, 0)
                .setValueAnimatorDuration(500)
                .setValueAnimatorStartDelay(200)
                .setOnAnimatorCancelListener(new AnimationUtil.OnAnimatorCancelListener() {
                    @Override
                    public void onAnimatorCancel(Animator animation) {
                        mIsAnimatorCanceled = true;
                    }
                })
                .setOnAnimatorEndListener(new AnimationUtil.OnAnimatorEndListener() {
                    @Override
                    public void onAnimatorEnd(Animator animator) {
                        // A cancelled fade ends here, so in a quick burst of taps or swipes only
                        // the last tab reaches the presenter.
                        if (mIsAnimatorCanceled) {
                            mIsAnimatorCanceled = false;
                            return;
                        }
                        // Clearing mValueAnimator first tells otherPauseTasks that nothing is
                        // pending; the loading dialog then covers the switch until
                        // updateHideLoading.
                        mValueAnimator = null;
                        updateShowLoading();
                        // Dispatch uses the id of the captured tab view and maps each tab to its
                        // own presenter select call.
                        switch (view.getId()) {
                            case R.id.tv_belt:
                                mPresenter.handleSelectBeltMotor();
                                break;
                            case R.id.tv_foot_plate:
                                mPresenter.handleSelectFootplateMotor();
                                break;
                            case R.id.tv_seat:
                                mPresenter.handleSelectSeatMotor();
                                break;
                            case R.id.tv_swing_arm:
                                mPresenter.handleSelectSwingMotor();
                                break;
                            case R.id.tv_upper_module:
                                mPresenter.handleSelectUpperModuleMotor();
                                break;
                        }
                    }
                });
        mValueAnimator.startValueAnimator();
    }

    @Override
    protected void otherCreateTasks() {
        // The joystick reports centre entry and exit to this activity through
        // onMoveEnterCenterRange and onMoveOutsideCenterRange.
        bbrLineStyleJoystick.setOnLineStyleJoyStickChangedListener(this);

        //SportLite, 4K与童椅机型没有座椅与护腿带功能
        if (DeviceVersionHelper.getInstance().isSportLite() || DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isChildren()) {
            tvSeat.setVisibility(View.GONE);
            tvBelt.setVisibility(View.GONE);
        } else {
            tvSeat.setVisibility(View.VISIBLE);
            mTabs.add(tvSeat);
            TAB_SEAT = mTabs.size() - 1;

            tvBelt.setVisibility(View.VISIBLE);
            mTabs.add(tvBelt);
            TAB_BELT = mTabs.size() - 1;
        }

        //上层模块
        if (mPresenter.handleHasUpperModuleMotor()) {
            tvUpperModule.setVisibility(View.VISIBLE);
            mTabs.add(tvUpperModule);
            TAB_UPPER_MODULE = mTabs.size() - 1;
        } else {
            tvUpperModule.setVisibility(View.GONE);
        }

        //脚踏板
        if (mPresenter.handleHasFootplateMotor()) {
            tvFootPlate.setVisibility(View.VISIBLE);
            mTabs.add(tvFootPlate);
            TAB_FOOTPLATE = mTabs.size() - 1;
        } else {
            tvFootPlate.setVisibility(View.GONE);
        }

        //摆臂
        if (mPresenter.handleHasSwingArmMotor()) {
            tvSwing.setVisibility(View.VISIBLE);
            mTabs.add(tvSwing);
            TAB_SWING_ARM = mTabs.size() - 1;
        } else {
            tvSwing.setVisibility(View.GONE);
        }

        //设置触屏监听, 方便用户左右滑动来切换电机
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // Direction comes only from the sign of the horizontal travel; velocity and
                // vertical travel are ignored. A right swipe moves to the previous tab in mTabs
                // and a left swipe to the next, and nothing happens at either end.
                if (e2.getX() - e1.getX() > 0) {//右滑
                    if (mTargetTabIndex - 1 >= 0) {
                        onViewClicked1(mTabs.get(mTargetTabIndex - 1));
                    }
                } else {//左滑
                    if (mTargetTabIndex + 1 < mTabs.size()) {
                        onViewClicked1(mTabs.get(mTargetTabIndex + 1));
                    }
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        //默认选中座椅电机

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The default selection runs 200 ms later through a Handler on this thread. When
                // the seat tab is hidden, TAB_SEAT keeps its initial 0, so the first tab in mTabs
                // is chosen.
                onViewClicked1(mTabs.get(TAB_SEAT));
            }
        }, 200);
    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void otherPauseTasks() {
        // Pausing ends motor control as well. A tab fade still running is cancelled and runs again
        // on resume.
        if (mValueAnimator != null) {
            mValueAnimator.cancelValueAnimator();
            mValueAnimator = null;
            mResumeTabFade = true;
        }
        mPresenter.handleDestroyTasks();
    }

    @Override
    protected void otherResumeTasks() {
        if (mResumeTabFade) {
            mResumeTabFade = false;
            // Replays the whole selection for the current tab, so the indicator, the fade, the
            // loading dialog and the presenter select call all run again.
            onViewClicked1(mTabs.get(mTargetTabIndex));
        }
    }

    @Override
    public void updateAllowedCtrl(boolean isAllowed) {
        // Joystick state and label opacity change together: 1.0 when control is granted, and 0.2
        // otherwise, the same dim level that a tab change sets.
        if (isAllowed) {
            bbrLineStyleJoystick.setEnabled(true);
            tvFwd.setAlpha(1.0f);
            tvRev.setAlpha(1.0f);
        } else {
            bbrLineStyleJoystick.setEnabled(false);
            tvFwd.setAlpha(0.2f);
            tvRev.setAlpha(0.2f);
        }
    }

    @Override
    public void updateHideLoading() {
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updatePositioin(int pos) {
        // Appending to an empty string turns the int into its decimal text, so 35 shows as 35.
        tvPos.setText(pos + "");
    }

    @Override
    public void updateShowLoading() {
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.changing), true, false);
    }
}
