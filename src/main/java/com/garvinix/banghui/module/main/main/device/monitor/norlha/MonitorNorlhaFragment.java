/*
 * Shows a Norlha device's battery level, speed mode, speed gear and two voice settings, and sends
 * the user's changes through the presenter. Clicks on buttons and radio buttons call presenter
 * methods. The presenter calls back updateBatteryInfo, updateDeviceInfo and updateTurnOn to redraw
 * the dashboard and controls. Current voice values are read from the shared SportDevice singleton,
 * and change flags are cleared on it. The speed gear is picked in a bottom dialog that is reused
 * across opens. The dialog follows the finger when dragged down from its top area, closes once
 * pulled past half its height, and otherwise springs back.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrDashBoard;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.module.main.main.device.ctrlhubmotor.CtrlHubMotorActivity;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrdevice.sport.entity.NorlhaDeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.xw.repo.BubbleSeekBar;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class MonitorNorlhaFragment extends BaseFragment<MonitorNorlhaView, MonitorVNorlhaPresenterImpl, MonitorNorlhaModelImpl> implements MonitorNorlhaView {
    /**
     * Local copy of enhanced speed mode. It is flipped by the mode button and overwritten by
     * changeMode whenever a report with a changed mode arrives.
     */
    private boolean speedMode = false;
    /**
     * Last gear released on the seek bar, starting at 1. It is shown in the gear button label and
     * seeds the seek bar when the dialog is built.
     */
    private int mSpeedGear = 1;

    @BindView(R.id.ll_settings)
    LinearLayout llSettings;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tv_soc)
    TextView tvSoc;
    @BindView(R.id.tv_remaining_battery_mileage)
    TextView tvRemainingBatteryMileage;
    @BindView(R.id.bbr_dashboard)
    BbrDashBoard bbrDashboard;
    @BindView(R.id.tv_percentage_unit)
    TextView tvPercentageUnit;
    @BindView(R.id.tv_speed_mode)
    TextView tvSpeedMode;
    @BindView(R.id.tv_adjust_speed_gear)
    TextView tvAdjustSpeed;
    @BindView(R.id.ll_soc_title)
    LinearLayout llSocTitle;
    @BindView(R.id.rb_volume_high)
    RadioButton rbVolumeHigh;
    @BindView(R.id.rb_volume_low)
    RadioButton rbVolumeLow;
    @BindView(R.id.rb_back_high)
    RadioButton rbBackHigh;
    @BindView(R.id.rb_back_low)
    RadioButton rbBackLow;
    @BindView(R.id.rb_back_middle)
    RadioButton rbBackMiddle;

    /**
     * Holds the gear dialog's views. Its tip methods do nothing until initView has run on the
     * inflated layout.
     */
    private GearControllerViewHolder gearControllerViewHolder = new GearControllerViewHolder();
    private GestureDetector mBottomDialogGestureDetector;
    /**
     * Edge flag so the vibration fires once each time the drag crosses into the close zone, and
     * can fire again only after the drag has left it.
     */
    private boolean mBottomDialogTriggerredToClose;
    /**
     * Layout id of the cached dialog. Asking for a different id builds a new dialog.
     */
    private int lastBottomDialogLayoutId;
    /**
     * Running sum of onScroll distanceY since the last reset in resetDialogParams.
     */
    private float bottomDialogScrollTotalY;
    /**
     * Content height captured in the show listener. It stays 0 until the dialog has been shown
     * once.
     */
    private float bottomDialogViewHeight;
    /**
     * Static, so it keeps the value computed at the last show. Before any show it is 0, so no
     * touch counts as inside the pull-down area.
     */
    private static int PullDownTriggerAreaHeight;
    /**
     * Current top offset of the dragged content, clamped so it is never below 0.
     */
    private float bottomDialogViewY;
    /**
     * Created lazily by showBottomDialog and kept for reuse between opens.
     */
    private Dialog mBottomDialog;

    @Override
    protected void onUserVisible(boolean isVisible) {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // Dismissing here also runs the dismiss listener, which resets the drag state and tells
        // the gear listener the dialog is gone.
        dismissBottomDialog();
    }

    @Override
    protected void initView2(View root) {
        Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(),"fonts/AgencyFB.ttf");
        // The label is the gear string with the number appended, so gear 1 shows the string
        // followed by "1".
        tvAdjustSpeed.setText(ResUtil.getString(R.string.adjust_speed_gear)+mSpeedGear);
        tvSoc.setTypeface(typeface);
        // Device info is handled at once. A getDeviceInfo request is then posted to tvSpeedMode's
        // handler, so it runs on the UI thread 600 ms later.
        presenter.handleDeviceInfo();
        tvSpeedMode.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MonitorVNorlhaPresenterImpl)presenter).getDeviceInfo();
            }
        }, 600);
    }

    @OnClick({R.id.tv_cutup_ble, R.id.back, R.id.tv_adjust_remote,R.id.iv_settings,R.id.tv_adjust_speed_gear})
    public void onViewClicked1(View view) {
        // Back hides the settings panel. The settings icon requests device info first and then
        // shows the panel.
        switch (view.getId()) {
            case R.id.back:
                llSettings.setVisibility(View.GONE);
                break;
            case R.id.iv_settings:
                presenter.getDeviceInfo();
                llSettings.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_adjust_remote:
                NavigateManager.overlay(getActivity(), CtrlHubMotorActivity.class);
                break;
            case R.id.tv_cutup_ble:
                LogUtil.logIDebug("gatt：在MonitorFragment中断开蓝牙");
                ServiceUtil.getBleService().disConnectBleGatt(false, 0);
                break;
            case R.id.tv_adjust_speed_gear:
                // The listener below is only used when the dialog is first built for this layout.
                // Later opens with the same layout reuse the first dialog, its callbacks and its
                // seek bar position.
                showBottomDialog(R.layout.layout_dialog_custom_bottomdialog_gear_controller, new OnBottomDialogListener() {
                    @Override
                    public void afterInit(View contentView) {
                        gearControllerViewHolder.initView(contentView);
                        gearControllerViewHolder.gearSeekbar.setProgress(mSpeedGear);
                        gearControllerViewHolder.gearSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                            @Override
                            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                                // Only a release sends a gear; intermediate values are just
                                // logged. Releasing at 3 sets the label, sends setGearControl(3)
                                // and stores 3 in mSpeedGear.
                                tvAdjustSpeed.setText(ResUtil.getString(R.string.adjust_speed_gear)+progress);
                                ((MonitorVNorlhaPresenterImpl)presenter).setGearControl(progress);
                                mSpeedGear = progress;
                            }

                            @Override
                            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                            }

                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                                LogUtil.logIDebug("lbf->wheelchair->speedmode:"+progress);
                            }
                        });
                    }

                    @Override
                    public void onShow() {
                        gearControllerViewHolder.isDisplayed = true;
                    }

                    @Override
                    public void onDismiss() {
                        gearControllerViewHolder.isDisplayed = false;
                    }
                });
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rb_volume_high, R.id.rb_volume_low, R.id.fl_volume_low, R.id.fl_volume_high})
    public void onViewClicked2(View view) {
        // Defaults to 1 for the high button and frame; the low ones send 0. This goes in the
        // second argument, while the first keeps the current voice1 from the shared device info,
        // so only the second value changes.
        int volume=1;
        switch (view.getId()) {
            case R.id.fl_volume_low:
            case R.id.rb_volume_low:
                volume=0;
                break;
        }
        presenter.setVoice(SportDevice.getInstance().getNorlhaDeviceInfo().getVoice1(), volume);
    }
    @OnClick({R.id.rb_back_high, R.id.rb_back_middle, R.id.rb_back_low, R.id.fl_back_high,
            R.id.fl_back_middle, R.id.fl_back_low})
    public void onViewClicked3(View view) {
        // Sends 100, 60 or 5 for high, middle and low as the first argument, keeping voice2 as it
        // is. These values sit at the top of checkVolumeUi's bands, so 60 maps back to the middle
        // button.
        int volume=100;
        switch (view.getId()) {
            case R.id.fl_back_middle:
            case R.id.rb_back_middle:
                volume=60;
                break;
            case R.id.fl_back_low:
            case R.id.rb_back_low:
                volume=5;
                break;
        }
        presenter.setVoice(volume,SportDevice.getInstance().getNorlhaDeviceInfo().getVoice2());
    }

    @OnClick({R.id.tv_speed_mode})
    public void onViewClickedCommon(View view) {
        switch (view.getId()) {
            case R.id.tv_speed_mode:
                // Turning on goes through a warning dialog. Its cancel button is the one that sets
                // speedMode and sends it, while confirm leaves the mode off. Turning off is sent
                // at once, without a dialog.
                if (!speedMode) {
                    BbrDialog bbrDialog = new BbrDialog();
                    bbrDialog.setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL).setTitle(ResUtil.getString(R.string.intro_for_use)).setMessage(ResUtil.getString(R.string.intro_for_use_tip)).setConfirmBtnText(ResUtil.getString(R.string.not_enabled)).setCancelBtnText(ResUtil.getString(R.string.understand_and_enable)).setOnMyDialogListener(new OnMyDialogListener() {
                        @Override
                        public void onClickConfirm() {
                        }

                        @Override
                        public void onClickCancel() {
                            // The flag is set locally before the device answers. The next changed
                            // mode in updateDeviceInfo replaces it through changeMode.
                            speedMode = true;
                            presenter.changeModel(speedMode);
                        }
                    }).show(getChildFragmentManager(), getActivity());
                } else {
                    speedMode = false;
                    presenter.changeModel(speedMode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateBatteryInfo(int batLevel) {
        // Every battery report also writes the current gear into the shared device info's speed
        // field.
        SportDevice.getInstance().getNorlhaDeviceInfo().setSpeed(mSpeedGear);
        bbrDashboard.setActive(true);
        tvSoc.setVisibility(View.VISIBLE);
        llSocTitle.setVisibility(View.VISIBLE);
        tvPercentageUnit.setVisibility(View.VISIBLE);
        tvRemainingBatteryMileage.setVisibility(View.VISIBLE);
        // Levels 0 to 5 map to 20 percent steps, so 3 shows 60, and level 6 shows 100. Any other
        // level leaves the previous text and gauge unchanged, though the views were still made
        // visible above. Levels 0–2 get the low tip, 3–4 the first high tip, and 5–6 the second
        // high tip.
        switch (batLevel)
        {
            case 0:
            case 1:
            case 2:
                tvSoc.setText((batLevel * 20) + "");
                bbrDashboard.setSoc(batLevel*20);
                tvRemainingBatteryMileage.setText(ResUtil.getString(R.string.low1_soc_tip));
                break;
            case 3:
            case 4:
                tvSoc.setText((batLevel * 20) + "");
                bbrDashboard.setSoc(batLevel*20);
                tvRemainingBatteryMileage.setText(ResUtil.getString(R.string.high1_soc_tip));
                break;
            case 5:
                tvSoc.setText((batLevel * 20) + "");
                bbrDashboard.setSoc(batLevel*20);
                tvRemainingBatteryMileage.setText(ResUtil.getString(R.string.high2_soc_tip));
                break;
            case 6:
                tvSoc.setText("100");
                bbrDashboard.setSoc(100);
                tvRemainingBatteryMileage.setText(ResUtil.getString(R.string.high2_soc_tip));
                break;
        }
    }

    @Override
    public void updateDeviceInfo(NorlhaDeviceInfo norlhaDeviceInfo) {
        // Each block runs only when the report flags that value as changed and the value is not
        // negative. The flag is then cleared on the shared SportDevice info so the change is
        // handled once. voice1 drives the back buttons (type 1) and voice2 the volume buttons
        // (type 0).
        if(norlhaDeviceInfo.isChangeVoice1()&&norlhaDeviceInfo.getVoice1()>-1)
        {
            SportDevice.getInstance().getNorlhaDeviceInfo().setChangeVoice1(false);
            checkVolumeUi(norlhaDeviceInfo.getVoice1(),1);
        }
        if(norlhaDeviceInfo.isChangeVoice2()&&norlhaDeviceInfo.getVoice2()>-1)
        {
            SportDevice.getInstance().getNorlhaDeviceInfo().setChangeVoice2(false);
            checkVolumeUi(norlhaDeviceInfo.getVoice2(),0);
        }
        if(norlhaDeviceInfo.isChangeModel()&&norlhaDeviceInfo.getSpeedMode()>-1)
        {
            // The mode is applied before the flag is cleared. A negative mode skips this block
            // entirely.
            changeMode(norlhaDeviceInfo.getSpeedMode());
            SportDevice.getInstance().getNorlhaDeviceInfo().setChangeModel(false);
        }
    }

    @Override
    public void updateTurnOn(boolean isTurnOn) {
        if(isTurnOn) {
            bbrDashboard.setActive(true);
        }
        else
        {
            bbrDashboard.setActive(false);
        }
    }

    private void changeMode(int mode) {
        // Modes above 79 count as enhanced: 80 gives the enhanced icon and text, and 79 gives
        // normal.
        if (mode > 79) {
            speedMode = true;
        } else {
            speedMode = false;
        }
        if (speedMode == true) {
            tvSpeedMode.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.gaosu, 0, 0);
            tvSpeedMode.setText(ResUtil.getString(R.string.enhance_mode));
        } else {
            tvSpeedMode.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.disu, 0, 0);
            tvSpeedMode.setText(ResUtil.getString(R.string.normal_mode));
        }
    }

    private void checkVolumeUi(int voice, int voiceType) {
        // Type 0 is the volume pair: a voice of 1 checks high and any other value checks low.
        // Other types band the value into high (61–100), middle (6–60) and low (0–5). A value
        // outside 0–100 leaves all three unchecked.
        if(voiceType==0)
        {
            // Every button in the group is cleared first, so at most one stays checked.
            rbVolumeHigh.setChecked(false);
            rbVolumeLow.setChecked(false);

            if(voice==1)
            {
                rbVolumeHigh.setChecked(true);
            }else
            {
                rbVolumeLow.setChecked(true);
            }

        }else
        {
            rbBackHigh.setChecked(false);
            rbBackMiddle.setChecked(false);
            rbBackLow.setChecked(false);

            if(voice>60&&voice<=100)
            {
                rbBackHigh.setChecked(true);
            }else if(voice>5&&voice<=60)
            {
                rbBackMiddle.setChecked(true);
            }else if(voice>=0&&voice<=5)
            {
                rbBackLow.setChecked(true);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_norlha;
    }

    @Override
    protected MonitorVNorlhaPresenterImpl createPresenter() {
        return new MonitorVNorlhaPresenterImpl();
    }

    /**
     * afterInit runs once when a dialog is built, with the inflated view. onShow and onDismiss
     * follow each show and dismiss of that dialog.
     */
    interface OnBottomDialogListener {
        void afterInit(View contentView);

        void onShow();

        void onDismiss();
    }

    /**
     * Requires the activity to be a BaseActivity that also implements CustomAdapt, or the casts
     * throw.
     */
    private void showBottomDialog(int layoutId, final OnBottomDialogListener listener) {
        // AutoSize is given the activity's screen size and the density is re-applied before
        // inflating, so the dialog layout is sized the same way as the activity.
        AutoSizeConfig.getInstance().setScreenWidth(((BaseActivity) getActivity()).getActivityScreenWidth());
        AutoSizeConfig.getInstance().setScreenHeight(((BaseActivity) getActivity()).getActivityScreenHeight());
        AutoSize.autoConvertDensityOfCustomAdapt(getActivity(), (CustomAdapt) getActivity());
        // A new dialog is built only when none exists or the layout differs. Otherwise the cached
        // dialog is just shown again.
        if (mBottomDialog == null || lastBottomDialogLayoutId != layoutId) {
            mBottomDialog = new Dialog(getActivity(), R.style.CustomBottomDialogStyle);
            // lastBottomDialogLayoutId is assigned inside the inflate call, so later calls with
            // the same id reuse this dialog.
            final View contentView = View.inflate(getActivity(), lastBottomDialogLayoutId = layoutId, null);

            GestureDetector.SimpleOnGestureListener gd = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent event0, MotionEvent event1, float distanceX, float distanceY) {
                    // GestureDetector reports distanceY as old Y minus new Y, so a downward drag
                    // adds negative amounts and increases the view's Y. The clamp stops the panel
                    // rising above its resting place.
                    bottomDialogScrollTotalY = bottomDialogScrollTotalY + distanceY;
                    bottomDialogViewY = contentView.getY() - bottomDialogScrollTotalY;
                    bottomDialogViewY = bottomDialogViewY < 0 ? 0 : bottomDialogViewY;

                    contentView.setY(bottomDialogViewY);
                    if (mBottomDialog.getWindow() != null) {
                        // The dim fades linearly from 0.5 at rest to 0 at a full-height drop. For
                        // example, height 800 at y 400 gives 0.25.
                        mBottomDialog.getWindow().setDimAmount(0.5f * (1 - bottomDialogViewY / bottomDialogViewHeight));
                    }

                    // The vibration fires only on the scroll that first crosses half height.
                    if (triggerBottomDialogPullDownClose(bottomDialogViewY, bottomDialogViewHeight)) {
                        VibratorUtil.vibrate(20L);
                    }
                    // The tip tells the user to lift the finger once a release would close the
                    // dialog. For example, y 500 of height 800 shows the lift tip, and y 300 shows
                    // the pull-down tip.
                    if (isBottomDialogShallClose(bottomDialogViewY, bottomDialogViewHeight)) {
                        gearControllerViewHolder.tipFingerUp();
                    } else {
                        gearControllerViewHolder.tipPullDown();
                    }

                    return true;
                }
            };

            mBottomDialogGestureDetector = new GestureDetector(gd);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Every event goes to the detector first, so the scroll sum keeps building
                    // even for touches outside the pull-down area.
                    boolean gestureRet = mBottomDialogGestureDetector.onTouchEvent(event);

                    boolean isActionUp = event.getAction() == MotionEvent.ACTION_UP;
                    LogUtil.logIDebug("lbf->gesture->onScroll->scrollTotalY:" + bottomDialogScrollTotalY + "->viewY:" + contentView.getY() + "->viewHeight:" + bottomDialogViewHeight + "->pulldownarea:" + PullDownTriggerAreaHeight + "->detectedUp:" + isActionUp + "->gestureretrun:" + gestureRet);
                    // 只处理顶部下拉区域内的触摸，手指抬起时决定关闭或回弹
                    if (canBottomDialogPullDownClose(event)) {
                        // A release acts only when the detector did not report handling it.
                        // Touches below the top area return false, leaving them to the view's
                        // normal handling.
                        if (!gestureRet && isActionUp) {
                            doWhenBottomDialogViewActionUp(view, bottomDialogViewY, bottomDialogViewHeight);
                        }
                        return true;
                    }
                    return false;
                }
            });
            mBottomDialog.setContentView(contentView);
            Window dialogWindow = mBottomDialog.getWindow();
            // Anchors the window to the bottom edge at full width, with height following the
            // content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Each dismiss restores the dim, offset and scroll sum, so the next show starts at
            // rest.
            mBottomDialog.setOnDismissListener(dialog -> {
                resetDialogParams(contentView);
                if (listener != null) {
                    listener.onDismiss();
                }
            });
            mBottomDialog.setOnShowListener(dialog -> {
                // The height is read in the show listener, after the window is shown. Until then
                // it stays 0.
                bottomDialogViewHeight = contentView.getHeight();
                // 将 100mm 转成 px
                PullDownTriggerAreaHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 100, getResources().getDisplayMetrics());
                if (listener != null) {
                    listener.onShow();
                }
            });

            // afterInit runs only on the path that builds a dialog, never on reuse.
            if (listener != null) {
                listener.afterInit(contentView);
            }
        }

        // The dialog is shown only when it is not already on screen.
        if (!mBottomDialog.isShowing()) {
            mBottomDialog.show();
        }
    }

    private void doWhenBottomDialogViewActionUp(View view, float viewY, float viewHeight) {
        LogUtil.logIDebug("lbf->gesture->doWhenGearControllerViewActionUp");
        // On release, a drop past half height dismisses the dialog. Otherwise the view's y is
        // animated back to 0 over 200 ms and the drag state is reset when the animation ends.
        if (isBottomDialogShallClose(viewY, viewHeight)) {
            dismissBottomDialog();
        } else {
            ObjectAnimator oa = ObjectAnimator.ofFloat(view, "y", viewY, 0);
            oa.setDuration(200);
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetDialogParams(view);
                }
            });
            oa.start();
        }
    }

    private boolean canBottomDialogPullDownClose(MotionEvent event) {
        // The event's Y is relative to the touched content, so the area is measured from the
        // panel's current top.
        return event.getY() < PullDownTriggerAreaHeight;
    }

    private boolean isBottomDialogShallClose(float viewY, float viewHeight) {
        // The test is strictly more than half: with height 800, y 401 closes but y 400 does not.
        return viewY > viewHeight / 2;
    }

    private boolean triggerBottomDialogPullDownClose(float viewY, float viewHeight) {
        // Returns true only on the step where the state turns from outside to inside the close
        // zone. Leaving the zone re-arms the flag.
        if (isBottomDialogShallClose(viewY, viewHeight)) {
            if (!mBottomDialogTriggerredToClose) {
                return mBottomDialogTriggerredToClose = true;
            }
        } else if (mBottomDialogTriggerredToClose) {
            mBottomDialogTriggerredToClose = false;
        }
        return false;
    }

    private void resetDialogParams(View contentView) {
        if (mBottomDialog.getWindow() != null) {
            mBottomDialog.getWindow().setDimAmount(0.5f);
        }
        // The offset and the scroll sum are zeroed together, so the next drag measures from the
        // resting position.
        bottomDialogViewY = bottomDialogScrollTotalY = 0;
        contentView.setY(0);
        gearControllerViewHolder.tipPullDown();
    }

    private void dismissBottomDialog() {
        if (null != mBottomDialog && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }
    }

    /**
     * Holds the gear dialog's seek bar and tip text, which are looked up once from each built
     * dialog's content.
     */
    class GearControllerViewHolder {
        public BubbleSeekBar gearSeekbar;
        public TextView tvPullDownTip;
        private boolean isInited;
        /**
         * Set true by the gear dialog's onShow callback and false by its onDismiss callback.
         */
        public boolean isDisplayed;

        public void initView(View contentView) {
            gearSeekbar = contentView.findViewById(R.id.gear_seekbar);
            tvPullDownTip = contentView.findViewById(R.id.tv_pull_down_tip);

            isInited = true;
        }

        /**
         * Calls made before initView has run are ignored, because the tip view is still unset.
         */
        public void tipFingerUp() {
            if (isInited) {
                tvPullDownTip.setText(ResUtil.getString(R.string.finger_up_to_close));
            }
        }

        public void tipPullDown() {
            if (isInited) {
                tvPullDownTip.setText(ResUtil.getString(R.string.pull_down_to_close));
            }
        }
    }
}
