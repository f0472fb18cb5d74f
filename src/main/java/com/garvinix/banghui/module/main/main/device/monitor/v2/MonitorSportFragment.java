/*
 * Runs the main dashboard page for a connected sport device. It shows battery level, power state,
 * speed or motion mode, LED or fold control, the remote-control entries, device alerts and, for
 * children devices, a drive-permission panel. Clicks call into the presenter, and the presenter
 * reports results back through the update* callbacks, which show, hide or restyle views according
 * to the device type reported by DeviceVersionHelper. Shared fields hold the last known power
 * state, speed gear, motion mode, the reusable drag-to-close bottom dialog, and two parallel lists
 * pairing device errors with their alert dialogs. Alerts raised after the instance state is saved
 * are held back and shown again in onStart.
 */
package com.garvinix.banghui.module.main.main.device.monitor.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrDashBoard;
import com.garvinix.banghui.common.widget.BbrLineStyleJoyStick;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.main.OnMainV2SlidableListener;
import com.garvinix.banghui.module.main.main.device.ctrlhubmotor.CtrlHubMotorActivity;
import com.garvinix.banghui.module.main.main.device.ctrlmotor.CtrlMotorActivity;
import com.garvinix.banghui.module.main.main.device.settings.DeviceSettingsV2Activity;
import com.garvinix.banghui.module.main.main.device.settings.hubmotorparm.config.DriveParamAnalyzer;
import com.garvinix.banghui.module.main.main.passivesquat.preparation.PassiveSquatPreparationActivity;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.IDeviceError;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorInfo;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.mode.SpeedMode;
import com.garvinix.baselibrary.bbrdevice.sport.entity.BbrChildrenDriveControlModeInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceOptionalAccessoriesInfo;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.StringUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.garvinix.baselibrary.manager.DeviceFlagManager;
import com.xw.repo.BubbleSeekBar;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements the view side of the presenter's contract. Almost every update* method first checks
 * the device type, because the same views are reused for different meanings on wheelchair,
 * children and other devices.
 */
public class MonitorSportFragment extends BaseFragment<MonitorSportFgView, MonitorSportFgPresenterImpl, MonitorSportFgModelImpl> implements MonitorSportFgView {
    @BindView(R.id.tv_device_version_name)
    TextView tvDeviceVersionName;
    @BindView(R.id.tv_adjust_speed_gear)
    TextView tvAdjustSpeedGear;

    @Override
    protected MonitorSportFgPresenterImpl createPresenter() {
        return new MonitorSportFgPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_sport;
    }

    @BindView(R.id.bbr_dashboard)
    BbrDashBoard bbrDashboard;
    @BindView(R.id.tv_soc)
    TextView tvSoc;
    @BindView(R.id.tv_percentage_unit)
    TextView tvPercentageUnit;
    @BindView(R.id.tv_remaining_battery_mileage)
    TextView tvRemainingBatteryMileage;
    @BindView(R.id.ll_soc_title)
    LinearLayout llSocTitle;
    @BindView(R.id.ll_led)
    LinearLayout llLed;
    @BindView(R.id.pb_led)
    ProgressBar pbLed;
    @BindView(R.id.iv_speed_mode)
    ImageView ivSpeedMode;
    @BindView(R.id.tv_speed_mode)
    TextView tvSpeedMode;
    @BindView(R.id.pb_speed_mode)
    ProgressBar pbSpeedMode;
    @BindView(R.id.ll_speed_mode)
    LinearLayout llSpeedMode;
    @BindView(R.id.iv_turnon)
    ImageView ivTurnon;
    @BindView(R.id.ll_turn_off)
    LinearLayout llTurnOff;
    @BindView(R.id.ll_adjusting_mode)
    LinearLayout llAdjustingMode;
    @BindView(R.id.iv_cut_ble)
    TextView ivCutBle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_led)
    TextView tvLed;
    @BindView(R.id.iv_led)
    ImageView ivLed;
    @BindView(R.id.tv_disconnected_tip)
    TextView tvDisconnectedTip;
    @BindView(R.id.tv_ctrl_hub_motor_title)
    TextView tvCtrlHubMotorTitle;
    @BindView(R.id.tv_ctrl_hub_motor_message)
    TextView tvCtrlHubMotorMessage;
    @BindView(R.id.iv_ctrl_hub_motor_logo)
    ImageView ivCtrlHubMotorLogo;
    @BindView(R.id.tv_wheelchair_errorcode)
    TextView tvWheelchairErrorcode;
    @BindView(R.id.bt_connect)
    Button btConnect;
    @BindView(R.id.bt_ctrl_hub_motor)
    FrameLayout flCtrlHubMotor;
    @BindView(R.id.bt_ctrl_motor)
    FrameLayout flCtrlMotor;
    @BindView(R.id.tv_ctrl_motor_title)
    TextView tvCtrlMotorTitle;
    @BindView(R.id.tv_ctrl_motor_message)
    TextView tvCtrlMotorMessage;
    @BindView(R.id.iv_ctrl_motor_logo)
    ImageView ivCtrlMotorLogo;
    @BindView(R.id.tv_disconnected_title)
    TextView tvDisconnectedTitle;
    @BindView(R.id.iv_motion_mode_question)
    ImageView ivMotionModeQuestion;
    @BindView(R.id.tv_remote_open_tip)
    TextView tvRemoteOpenTip;
    /**
     * A ViewStub can be inflated only once, so initView2 inflates it just for children devices and
     * keeps the result in bbrChildrenControlPanelViewHolder.
     */
    @BindView(R.id.vs_children_control_panel)
    ViewStub vsChildrenControlPanel;  //儿童控制面板ViewStub
    /**
     * One-based gear as shown to the user. updateHubMotorSpeedGear stores the device's gear plus
     * one, so a device gear of 2 is held and shown as 3.
     */
    private int mSpeedGear = 1;  //位挡级数
    /**
     * Last wheelchair error code shown. Zero hides the code label, and any other value shows the
     * label as the hex of its low byte.
     */
    private int mWheelChairErrorCode = 0;
    /**
     * Last power state received in updateTurnOn. It starts as true, and the remote-button layout
     * methods read it to decide whether the hub-motor button is shown.
     */
    private boolean mOpenOrClose = true;
    /**
     * Created with the fragment and used only for the 550 ms country-code retry loop.
     */
    private Handler handler = new Handler();

    /**
     * Stays null unless the device is a children device, so the children update callbacks depend
     * on initView2 having created it.
     */
    private BbrChildrenControlPanelViewHolder bbrChildrenControlPanelViewHolder = null;    //儿童控制面板
    /**
     * Set from the hub motor's maximum speed in updateHubMotorParm, from
     * updateWheelChairMotionMode, or by the user's toggle on the speed-mode row.
     */
    @MotionMode
    private int motionMode = MotionMode.UNKNOWN;

    //展示底部对话框
    private Dialog mBottomDialog;
    /**
     * Compared with the requested layout in showBottomDialog. A different id builds a new dialog,
     * and the same id reuses the existing one.
     */
    private int lastBottomDialogLayoutId;   //上一次显示的底部对话框的资源Id

    //用于滑动手势监测
    private GestureDetector mBottomDialogGestureDetector;
    /**
     * Captured in the dialog's show listener. Half of this height is the drag distance past which
     * a release closes the dialog.
     */
    private float bottomDialogViewHeight;  //底部对话框整体视图高度值
    /**
     * Running sum of the GestureDetector scroll distances for the current drag. resetDialogParams
     * sets it back to zero.
     */
    private float bottomDialogScrollTotalY;  //底部对话框累积滑动距离
    /**
     * Current downward offset of the dialog content. onScroll clamps it at zero so the panel
     * cannot be dragged above its resting place.
     */
    private float bottomDialogViewY;  //底部对话框位置
    /**
     * Keeps the close vibration to one per crossing. It is set when the drag passes half height
     * and cleared when the drag comes back above it.
     */
    private boolean mBottomDialogTriggerredToClose;   //标志底部对话框是否触发了震动提示效果

    /**
     * Errors currently on screen, in the order they were shown. The entry at each index pairs with
     * the dialog at the same index in myDialogValueList.
     */
    private List<IDeviceError> myDialogKeyList = new LinkedList<>();
    /**
     * Alert dialogs matching myDialogKeyList index for index. Both lists must be added to and
     * removed from together, or the pairing breaks.
     */
    private List<BbrDialog> myDialogValueList = new LinkedList<>();
    /**
     * Index of the first alert added while the state was saved. onStart shows every dialog from
     * this index to the end of the list, and -1 means nothing is waiting.
     */
    private int mDelayedShowingDialogIndex = -1;  //延迟展示的对话框索引
    /**
     * Set in onSaveInstanceState and cleared in onStart. Alerts created while it is true are
     * queued instead of shown.
     */
    private boolean mIsStateSaved = false;
    private boolean isForeverAllowDrive;
    private boolean isForeverAllowHighspeedDrive;

    //底部控制面板控制类
    private AutoFoldControllerViewHolder autoFoldControllerViewHolder = new AutoFoldControllerViewHolder();
    /**
     * Both holders are created once and reused. Their views are bound by initView only when the
     * matching bottom dialog is first built.
     */
    private GearControllerViewHolder gearControllerViewHolder = new GearControllerViewHolder();

    /**
     * Supplied by the host through setOnMainV2SlidableListener. The page-slide clicks check it for
     * null, so the arrows do nothing until it is set.
     */
    private OnMainV2SlidableListener mOnMainV2SlidableListener;

    /**
     * Order matters here. The font and device name are set first, then the presenter's queries
     * start, then the views are adjusted for the device type, and last the country-code retry loop
     * starts.
     */
    @Override
    protected void initView2(View view) {
        // The typeface is loaded from the app assets on every call to initView2 and is applied
        // only to the battery percentage.
        Typeface fromAsset = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AgencyFB.ttf");
        tvSoc.setTypeface(fromAsset);
        flCtrlMotor.setVisibility(View.GONE); //遥控器暂时不显示
        flCtrlHubMotor.setVisibility(View.GONE);
        //速度模式暂时不显示
        llSpeedMode.setVisibility(View.GONE);
        //显示设备名称
        String deviceName = SportDevice.getInstance().getName();
        handleDeviceName(deviceName);

        // These three calls start the heartbeat, the accessory query and the country-version
        // query. Their results come back later through callbacks such as
        // updateQueryDeviceOptionalAccessories.
        presenter.handleStartHeartbeat();
        presenter.handleQueryOptionalAccessories();
        presenter.handleCountryVersion();
        //显示设备版本名称
        tvDeviceVersionName.setText(ResUtil.getString(R.string.middot) + DeviceVersionHelper.getInstance().getVersionModel().getVersionName());
        // The turn-off row starts hidden, and updateTurnOn shows it once the device reports that
        // it is on.
        llTurnOff.setVisibility(View.GONE);

        //是否是电动轮椅控制仪表
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) { //电动轮椅仪表设置
            // The gear button is shown only if the device is already on. updateTurnOn toggles it
            // later as the power state changes.
            tvAdjustSpeedGear.setVisibility(SportDevice.getInstance().getInfo().isTurnOn() ? View.VISIBLE : View.GONE);
            ivSpeedMode.setImageResource(R.mipmap.disu);
            tvSpeedMode.setText(ResUtil.getString(R.string.normal_mode));
            ivMotionModeQuestion.setVisibility(View.VISIBLE);
            ivLed.setImageResource(R.mipmap.auto_fold);
            // Eight millimetres is converted to pixels through the display metrics, so the fold
            // icon keeps the same physical padding on every screen density.
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 8, getResources().getDisplayMetrics());
            ivLed.setPadding(padding, padding, padding, padding);
            tvLed.setText(ResUtil.getString(R.string.fold_controll));
            tvWheelchairErrorcode.setVisibility(View.GONE);
            // The text starts from the initial code of zero while the label is hidden.
            // updateQueryErrorCodeWheelChair replaces it once a non-zero code arrives.
            tvWheelchairErrorcode.setText(StringUtil.byteToHexString((byte) mWheelChairErrorCode));
            // The answer arrives in updateHubMotorParm, which derives motionMode from the reported
            // maximum speed.
            presenter.handleQueryHubMotorParm();
            llLed.setVisibility(View.GONE);//隐藏"折叠控制"
            // The RobooterY wheelchair variant never offers the speed-mode row or the gear button,
            // even after it turns on.
            if (DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()) {
                llSpeedMode.setVisibility(View.GONE);
                tvAdjustSpeedGear.setVisibility(View.GONE);
            }
        } else {
            tvWheelchairErrorcode.setVisibility(View.GONE);
            tvAdjustSpeedGear.setVisibility(View.GONE);
            ivMotionModeQuestion.setVisibility(View.GONE);
        }
        if (DeviceVersionHelper.getInstance().isChildren()) { //如果是儿童仪表
            // The null check keeps the stub from being inflated twice. A second inflate would
            // throw, because the stub has already left the view hierarchy.
            if (bbrChildrenControlPanelViewHolder == null) {
                bbrChildrenControlPanelViewHolder = new BbrChildrenControlPanelViewHolder(vsChildrenControlPanel.inflate());
            }
        }
        //如果是Debug版本APP，加入视图
        if (BaseApplication.getInstance().isDEBUG()) {
            llSpeedMode.setVisibility(View.VISIBLE);
        }
        llSpeedMode.setVisibility(View.GONE);

        // The first country-version query may come back with no code, so delayedMethod keeps
        // asking again until a code arrives.
        delayPostCode(); //延时再次查询国家代号
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {

    }

    /**
     * 延时550ms后执行delayedMethod
     */
    private void delayPostCode() {
        // Each call schedules exactly one run. delayedMethod may call this again, so the posts
        // form a loop and not a repeating timer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayedMethod();
            }
        }, 550);
    }

    /**
     * Returns at once when the bound view is null. Otherwise it re-queries while the country code
     * is still 0 and BLE is connected. For example, a code of 0 with a live link sends a query and
     * schedules another check 550 ms later, and the loop stops once the code is non-zero or the
     * link drops.
     */
    public void delayedMethod() {
        if (llSpeedMode == null) {
            return;
        }

        llSpeedMode.setVisibility(View.GONE);

        //如果国家代号还是为0，申请再次查询
        if (SportDevice.getInstance().countryCode == 0)
            if (ServiceUtil.getBleService().isConnectedState()) {
                presenter.handleCountryVersion();
                delayPostCode();
            }
    }

    @Override
    protected void otherResumeTasks() {
    }

    /**
     * The presenter's teardown runs here when the fragment is destroyed.
     */
    @Override
    protected void otherDestroyTasks() {
        presenter.handleDestroyTasks();
    }

    /**
     * Dismissing the dialog here also runs its onDismiss callback. For the fold panel, that
     * callback releases control of the fold motor when the page pauses.
     */
    @Override
    public void otherOnPauseTasks() {
        dismissBottomDialog();
    }


    /**
     * One handler serves all the listed ids. On wheelchair devices some of them, such as ll_led
     * and ll_speed_mode, open wheelchair controls instead of their plain function.
     */
    @OnClick({R.id.tv_title, R.id.iv_slide_to_right_page, R.id.iv_turnon, R.id.iv_slide_to_left_page, R.id.ll_speed_mode,
            R.id.iv_cut_ble, R.id.ll_led, R.id.ll_question, R.id.ll_turn_off, R.id.tv_adjust_speed_gear, R.id.iv_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:  //修改设备名称
                // A short 20 ms vibration confirms the tap before the rename dialog opens.
                VibratorUtil.vibrate(20);
                showEditDeviceNameDialog();
                break;
            case R.id.iv_cut_ble:
                presenter.handleDeleteConn();
                break;
            case R.id.iv_settings:
                NavigateManager.overlay(getActivity(), DeviceSettingsV2Activity.class);
                break;
            // Turning off is refused while a person is in position. If the device is already off,
            // the click does nothing.
            case R.id.ll_turn_off:
                if (DeviceFlagManager.getInstance().isPersonInPosition()) {
                    ToastUtil.setToast(ResUtil.getString(R.string.cannot_turnoff_inposition));
                    return;
                }
                if (SportDevice.getInstance().getInfo().isTurnOn()) { //如果设备是开机的
                    new BbrDialog().setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                            .setTitle(ResUtil.getString(R.string.confirm_turnoff))
                            .setMessage(ResUtil.getString(R.string.confirm_turn_off_device))
                            .setOnMyDialogListener(new OnMyDialogListener() {
                                @Override
                                public void onClickConfirm() {
                                    // The turning-off progress dialog is hidden again in
                                    // updateTurnOn when the new power state arrives. The heartbeat
                                    // is stopped only after the turn-off command has been sent.
                                    ProgressDialogUtil.showProgressDialog(getActivity(), ResUtil.getString(R.string.device_is_turningoff), false, false);
                                    presenter.handleTurnOff();
                                    //关闭蓝牙通讯心跳传输协议
                                    SportDevice.getInstance().getNetwork().stopHeartbeat();
                                }
                            })
                            .show(getChildFragmentManager(), getActivity());
                }
                break;
            case R.id.iv_slide_to_right_page:
                if (mOnMainV2SlidableListener != null) {
                    mOnMainV2SlidableListener.slideToRightPage();
                }
                break;
            case R.id.iv_turnon:
                // The progress dialog stays up until updateTurnOn reports the new power state.
                ProgressDialogUtil.showProgressDialog(getActivity(), ResUtil.getString(R.string.device_is_turningon), true, false);
                presenter.handleTurnOn();
                break;
            case R.id.iv_slide_to_left_page:
                if (mOnMainV2SlidableListener != null) {
                    mOnMainV2SlidableListener.slideToLeftPage();
                }
                break;
            case R.id.ll_speed_mode:    // 模式切换（切换骑行状态：高速，低速模式）
                if (DeviceVersionHelper.getInstance().isBbrWheelChair()) { //电动轮椅控制方式
                    // Normal mode toggles to Enhance. Any other value, including UNKNOWN, toggles
                    // to Normal, so a device whose maximum speed matched neither gear ends up in
                    // Normal after one tap.
                    @MotionMode int newMode = motionMode == MotionMode.NormalMode ? MotionMode.EnhanceMode : MotionMode.NormalMode;
                    if (newMode == MotionMode.EnhanceMode) {
                        // Enhance mode needs confirmation. The dialog's cancel button, labelled as
                        // understanding and enabling, applies the mode, and its confirm button,
                        // labelled not enabled, changes nothing.
                        new BbrDialog()
                                .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                                .setTitle(ResUtil.getString(R.string.intro_for_use))
                                .setMessage(ResUtil.getString(R.string.intro_for_use_tip))
                                .setConfirmBtnText(ResUtil.getString(R.string.not_enabled))
                                .setCancelBtnText(ResUtil.getString(R.string.understand_and_enable))
                                .setOnMyDialogListener(new OnMyDialogListener() {
                                    @Override
                                    public void onClickCancel() {
                                        motionMode = newMode;
                                        presenter.handleSetMotionMode(motionMode);
                                        ivSpeedMode.setImageResource(R.mipmap.gaosu);
                                    }

                                    @Override
                                    public void onClickConfirm() {
                                    }
                                }).show(getChildFragmentManager(), getActivity());
                    } else if (newMode == MotionMode.NormalMode) {
                        // Going back to Normal needs no confirmation and updates the local mode
                        // and icon at once.
                        motionMode = newMode;
                        presenter.handleSetMotionMode(motionMode);
                        ivSpeedMode.setImageResource(R.mipmap.disu);
                    }
                } else {
                    // Devices that are not wheelchairs switch speed mode in the presenter, and the
                    // result arrives through updateHighSpeedMode.
                    presenter.handleSwitchSpeedMode();
                }
                break;
            // The gear panel opens only when the device is on and not locked. If the device locks
            // while the panel is open, updateDeviceLocked closes it.
            case R.id.tv_adjust_speed_gear: //电动轮椅档位调节
                //先判断设备是否开机
                if (SportDevice.getInstance().getInfo().isTurnOn()) { //如果设备是开机的
                    if (SportDevice.getInstance().getInfo().isDeviceLocked()) {
                        ToastUtil.setToast(ResUtil.getString(R.string.cannot_ctrl_speedgear_when_wheelchair_locked));
                        break;
                    }
                    //展示档位调节面板
                    showBottomDialog(R.layout.layout_dialog_custom_bottomdialog_gear_controller, new OnBottomDialogListener() {
                        // This runs only when the dialog is first built for this layout. Later
                        // openings reuse the same views and the seekbar listener set up here.
                        @Override
                        public void afterInit(View contentView) {
                            gearControllerViewHolder.initView(contentView);
                            // The seekbar is seeded with the one-based gear, and
                            // updateHubMotorSpeedGear keeps it in step while the panel exists.
                            gearControllerViewHolder.gearSeekbar.setProgress(mSpeedGear);
                            gearControllerViewHolder.gearSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                                @Override
                                public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {
                                    LogUtil.logIDebug("dev->wheelchair->speedmode:" + progress);
                                }

                                @Override
                                public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
                                    // The gear command is sent only when the finger lifts, so a
                                    // drag across several gears sends one command with the final
                                    // position cast to a byte.
                                    presenter.handleSetBbrWheelChairSpeedMode(SpeedMode.valueOf((byte) progress));
                                }

                                @Override
                                public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat) {
                                }
                            });
                        }

                        @Override
                        public void onShow() {
                            // updateDeviceLocked reads this flag to close the panel when the
                            // device locks.
                            gearControllerViewHolder.isDisplayed = true;
                        }

                        @Override
                        public void onDismiss() {
                            LogUtil.logIDebug("dev200717->档位调节面板dismiss");
                            gearControllerViewHolder.isDisplayed = false;
                        }
                    });
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
                }
                break;
            // On wheelchairs this row opens the fold-motor panel, which needs the device on. On
            // other devices it toggles the LED, and the result comes back through updateLedOpened.
            case R.id.ll_led:  // LED灯切换
                if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
                    if (SportDevice.getInstance().getInfo().isTurnOn()) {
                        //展示电动轮椅自动折叠控制面板
                        showBottomDialog(R.layout.layout_dialog_custom_bottomdialog_autofold_controller, new OnBottomDialogListener() {
                            @Override
                            public void afterInit(View contentView) {
                                autoFoldControllerViewHolder.initView(contentView);
                                autoFoldControllerViewHolder.bbrLineStyleJoyStick.setOnLineStyleJoyStickChangedListener(new BbrLineStyleJoyStick.OnLineStyleJoyStickChangedListener() {
                                    @Override
                                    public void onMoveEnterCenterRange() {
                                        VibratorUtil.vibrate(20);
                                        presenter.handleStopAutoFoldMotor();
                                        autoFoldControllerViewHolder.cancelTextHighlight();
                                    }

                                    @Override
                                    public void onMoveOutsideCenterRange(int direction) {
                                        VibratorUtil.vibrate(40);
                                        // A positive direction runs the motor with false and a
                                        // negative one with true, each highlighting the matching
                                        // side. A direction of zero sends nothing.
                                        if (direction > 0) {
                                            presenter.handleAutoFoldMotorRun(false);
                                            autoFoldControllerViewHolder.highlight(false);
                                        } else if (direction < 0) {
                                            presenter.handleAutoFoldMotorRun(true);
                                            autoFoldControllerViewHolder.highlight(true);
                                        }
                                    }

                                    @Override
                                    public void onActivateFailure() {
                                        ToastUtil.setToast(ResUtil.getString(R.string.linestyle_joystick_tip));
                                    }
                                });
                            }

                            @Override
                            public void onShow() {
                                // Control of the fold motor is requested every time the panel
                                // shows. updateAutoFoldMotorRequestCtrl then switches the holder
                                // to its working state.
                                presenter.handleRequestCtrlForAutoFoldMotor();
                            }

                            @Override
                            public void onDismiss() {
                                LogUtil.logIDebug("dev200717->折叠控制面板dismiss->handleStopAndReleaseCtrlForAutoFoldMotor");
                                // Control is released on every dismissal, whether by drag, by
                                // pause or by updateExitAutoFoldControl.
                                presenter.handleStopAndReleaseCtrlForAutoFoldMotor();
                            }
                        });
                    } else {
                        ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly));
                    }
                } else {
                    presenter.handleSwitchLed();
                }
                break;
            // Only wheelchairs show the motion-mode help popup. For other devices the click is
            // ignored.
            case R.id.ll_question:
                //电动轮椅
                if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
                    //弹窗显示运动模式说明
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gear_controller_motionmode_popupwindow, null);
                    // The content is measured before the popup is shown. The background drawable
                    // lets this focusable popup close when the user touches outside it.
                    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    PopupWindow popupWindow = new PopupWindow(contentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.showAsDropDown(tvSpeedMode, 0, 0, Gravity.BOTTOM);
                }
                break;
        }

    }

    /**
     * Both remote entries need the presenter's permission check. If the current gear is above 3,
     * gear 3 is requested first, so gear 5 sends SpeedMode.valueOf(3) before the control screen
     * opens.
     */
    @OnClick({R.id.bt_ctrl_motor, R.id.bt_ctrl_hub_motor})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.bt_ctrl_motor:
                if (presenter.handleCheckRemoteControllable()) {
                    //档位高于3时先降到3档
                    if (mSpeedGear > 3) {
                        // The literal 03 is octal and equals decimal 3.
                        presenter.handleSetBbrWheelChairSpeedMode(SpeedMode.valueOf((byte) 03));
                    }
                    //进入底盘遥控控制界面
                    NavigateManager.overlay(getActivity(), CtrlMotorActivity.class);
                }
                break;
            case R.id.bt_ctrl_hub_motor:
                if (presenter.handleCheckRemoteControllable()) {
                    //档位高于3时先降到3档
                    if (mSpeedGear > 3) {
                        presenter.handleSetBbrWheelChairSpeedMode(SpeedMode.valueOf((byte) 03));
                    }
                    //进入轮毂电机遥控控制界面
                    NavigateManager.overlay(getActivity(), CtrlHubMotorActivity.class);
                }
                break;
        }
    }


    /**
     * 弹窗修改设备名称
     */
    private void showEditDeviceNameDialog() {
        // The name may be empty, since the minimum length is 0, and it is capped at 10 characters.
        // The same number 10 appears in the hint text.
        BbrDialog deviceNameDialog = new BbrDialog()
                .setType(BbrDialog.TYPE_EDITTEXT)
                .setEditTextMaxLength(10)
                .setEditTextMinLength(0)
                .setTitle(ResUtil.getString(R.string.modify_device_name))
                .setEditTextHint(String.format(ResUtil.getString(R.string.at_most_x_characters), 10))
                .setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onClickConfirmEditTextCallback(String deviceName) {
                        // The text is trimmed before saving, so input made only of spaces is
                        // stored as an empty name and shown as the set-name placeholder.
                        deviceName = deviceName.trim();
                        SportDevice.getInstance().setName(deviceName);
                        handleDeviceName(deviceName);
                        if (TextUtils.isEmpty(deviceName)) {
                            ToastUtil.setToast(ResUtil.getString(R.string.delete_device_name));
                        } else {
                            ToastUtil.setToast(ResUtil.getString(R.string.modify_device_name) + "：" + deviceName);
                        }
                    }
                })
                .setOutCancel(true);
        deviceNameDialog.show(getChildFragmentManager(), getActivity());
    }


    /**
     * Without this call the left and right slide arrows do nothing.
     */
    public void setOnMainV2SlidableListener(OnMainV2SlidableListener mOnMainV2SlidableListener) {
        this.mOnMainV2SlidableListener = mOnMainV2SlidableListener;
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.logIDebug("【f2//8//34-dev->test->onSaveInstanceState");
        // Alerts created from now until onStart are added to the lists but not shown.
        mIsStateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logIDebug("【f2//8//34-dev->test->onStart");
        // Alerts queued after the state was saved are shown in list order. For example, with a
        // delayed index of 2 and four dialogs, entries 2 and 3 are shown and earlier ones are left
        // alone. The flag and index are then reset.
        if (mIsStateSaved) {
            if (mDelayedShowingDialogIndex != -1) {
                for (int i = mDelayedShowingDialogIndex; i < myDialogValueList.size(); i++) {
                    myDialogValueList.get(i).show(getChildFragmentManager(), getActivity());
                    LogUtil.logIDebug("【f2//8//34-dev->test->show->index:" + i + "->"
                            + myDialogKeyList.get(i).getTitle()
                            + " + " + myDialogKeyList.get(i).getDescription());
                }
            }
            mIsStateSaved = false;
            mDelayedShowingDialogIndex = -1;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logIDebug("【f2//8//34-dev->test->onStop");
    }

    /**
     * Motion mode is derived by matching the reported maximum speed against
     * DriveParamAnalyzer.gearToValue for gear 4 (Enhance) and gear 3 (Normal), both with 1000 as
     * the first argument. Any other speed gives UNKNOWN. Devices that are not wheelchairs ignore
     * the callback.
     */
    @Override
    public void updateHubMotorParm(HubMotorParm parm) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            final int maxSpeed = parm.getMaxSpeed();
            if (DriveParamAnalyzer.gearToValue(1000, 4) == maxSpeed) {
                motionMode = MotionMode.EnhanceMode;
            } else if (DriveParamAnalyzer.gearToValue(1000, 3) == maxSpeed) {
                motionMode = MotionMode.NormalMode;
            } else {
                motionMode = MotionMode.UNKNOWN;
            }
            String motionModeName;
            int motionModeIvResId = R.mipmap.disu;
            // UNKNOWN is shown with the Normal mode name and the disu icon, so the user sees
            // Normal even when the speed matched neither gear.
            switch (motionMode) {
                case MotionMode.UNKNOWN:
                    motionModeName = MotionModeName.NormalMode;
                    break;
                case MotionMode.EnhanceMode:
                    motionModeName = MotionModeName.EnhanceMode;
                    motionModeIvResId = R.mipmap.gaosu;
                    break;
                case MotionMode.NormalMode:
                    motionModeName = MotionModeName.NormalMode;
                    break;
                default:
                    motionModeName = MotionModeName.UNKNOWN;
                    motionModeIvResId = R.mipmap.gaosu;
            }

            tvSpeedMode.setText(motionModeName);
            ivSpeedMode.setImageResource(motionModeIvResId);
        }
    }

    /**
     * Devices that are not wheelchairs ignore this callback. For wheelchairs it sets motionMode,
     * the icon and the label straight from the reported flag, without checking the maximum speed.
     */
    @Override
    public void updateWheelChairMotionMode(boolean isEnhancemotion) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) { //电动轮椅控制方式
            if (isEnhancemotion) { //增强模式开启，说明为高速模式
                motionMode = MotionMode.EnhanceMode;
                ivSpeedMode.setImageResource(R.mipmap.gaosu);
                tvSpeedMode.setText(ResUtil.getString(R.string.enhance_mode));
            } else { //增强模式关闭，为普通模式
                motionMode = MotionMode.NormalMode;
                ivSpeedMode.setImageResource(R.mipmap.disu);
                tvSpeedMode.setText(ResUtil.getString(R.string.normal_mode));
            }

        }
    }

    @Override
    public void updateIDQueryUniqueId(String uniqueId) {
        LogUtil.logIDebug("dev->id->" + uniqueId);
    }

    /**
     * Closing the panel here also runs its onDismiss, so leaving fold control releases the motor
     * as well.
     */
    @Override
    public void updateExitAutoFoldControl() {
        if (mBottomDialog != null && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }
    }

    @Override
    public void updateAutoFoldMotorCtrl(boolean isAutoFoldControlling) {
    }

    /**
     * Only a holder that is in its working state moves back to waiting and shows the release
     * toast. Later callbacks are ignored.
     */
    @Override
    public void updateAutoFoldMotorReleaseCtrl(boolean isCtrlFinishRelease) {
        if (autoFoldControllerViewHolder.isWorking()) {
            autoFoldControllerViewHolder.waiting();
            ToastUtil.setToast(ResUtil.getString(R.string.release_auto_fold_success));
        }
    }

    /**
     * The working state is applied only while a bottom dialog is visible, so a late answer after
     * the panel has closed changes nothing.
     */
    @Override
    public void updateAutoFoldMotorRequestCtrl(boolean isAutoFoldControlling) {
        if (mBottomDialog != null && mBottomDialog.isShowing()) {
            autoFoldControllerViewHolder.working();
        }
    }

    /**
     * Errors whose isNeedShow is false are ignored. An error equal to the last one in the list is
     * dropped. An equal error found earlier in the list is dismissed and removed, so the new copy
     * moves to the end. For example, with [A, B] a new A becomes [B, A]. Any exception is caught
     * and printed.
     */
    @Override
    public void updateShowAlertDialog(IDeviceError error) {
        try {
            if (error.isNeedShow()) {
                if (!myDialogKeyList.isEmpty()) {
                    if (isTheSameDeviceError(myDialogKeyList.get(myDialogKeyList.size() - 1), error)) {
                        return;
                    }
                }
                final IDeviceError deviceError = contains(myDialogKeyList, error);
                // With one entry the only match would be the last one, which has already caused a
                // return above. So removal happens only when there are at least two entries.
                if (deviceError != null && myDialogKeyList.size() > 1) {
                    myDialogValueList.get(myDialogKeyList.indexOf(deviceError)).dismiss();
                    myDialogValueList.remove(myDialogKeyList.indexOf(deviceError));
                    myDialogKeyList.remove(deviceError);
                }
                BbrDialog dialog = new BbrDialog().setType(BbrDialog.TYPE_DEV_ALERT).setOnMyDialogListener(new OnMyDialogListener() {
                    @Override
                    public void onConvertView(ViewHolder holder, BbrDialog dialog) {
                        holder.setText(R.id.name, error.getDescription());
                        holder.setText(R.id.desc, "");
                        holder.setText(R.id.title, error.getTitle());
                        // Levels 0, 1 and 2 choose the icon and the colour of the confirm button.
                        // Any other level keeps the layout's defaults.
                        switch (error.getLevel()) {
                            case 0://故障，红色
                                ImageView iv = (ImageView) holder.getView(R.id.icon);
                                iv.setImageResource(R.mipmap.sunhuai);
                                holder.setBackgroundResource(R.id.confirm, R.drawable.shape_solidde5241_corner5px);
                                break;
                            case 1://警告，黄色
                                ImageView iv1 = (ImageView) holder.getView(R.id.icon);
                                iv1.setImageResource(R.mipmap.tishi);
                                holder.setBackgroundResource(R.id.confirm, R.drawable.shape_solidf39c11_corner5px);
                                break;
                            case 2://安全，绿色
                                ImageView iv2 = (ImageView) holder.getView(R.id.icon);
                                iv2.setImageResource(R.mipmap.anquan);
                                holder.setBackgroundResource(R.id.confirm, R.drawable.shape_solid74c344_corner5px);
                                break;
                        }
                        // Confirming closes the dialog and removes its pair from both lists. The
                        // dialog index is looked up before the error is removed so both lists stay
                        // aligned.
                        holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                myDialogValueList.remove(myDialogKeyList.indexOf(error));
                                myDialogKeyList.remove(error);
                            }
                        });
                    }
                });
                // The error and its dialog are added together so their indexes stay aligned.
                myDialogKeyList.add(error);
                myDialogValueList.add(dialog);
                if (mIsStateSaved) { //状态已保存时，延迟到onStart再显示
                    // Only the first alert queued since the save sets the index. Later ones are
                    // reached because onStart shows everything from that index to the end.
                    if (mDelayedShowingDialogIndex == -1) {
                        mDelayedShowingDialogIndex = myDialogValueList.size() - 1;
                    }
                } else {
                    dialog.show(getChildFragmentManager(), getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors count as the same when their title, description, level and isNeedShow flag all match.
     * A null title or description throws here, and updateShowAlertDialog catches that.
     */
    private boolean isTheSameDeviceError(IDeviceError src, IDeviceError tar) {
        return src.getTitle().equals(tar.getTitle()) && src.getDescription().equals(tar.getDescription())
                && src.getLevel() == tar.getLevel() && src.isNeedShow() == tar.isNeedShow();
    }

    /**
     * Scans the list in order and returns the first equal entry, or null when none matches.
     */
    private IDeviceError contains(List<IDeviceError> deviceErrors, IDeviceError error) {
        for (IDeviceError deviceError : deviceErrors) {
            if (isTheSameDeviceError(deviceError, error)) {
                return deviceError;
            }
        }
        return null;
    }

    /**
     * The remote buttons depend on the device type and its accessories. On the four listed types
     * without any of the upper-module, footplate or swing-arm motors, only the hub-motor button is
     * kept, and only while the device is on. Otherwise both buttons show. The boolean passed to
     * updataIsEnglishShow records whether both buttons are visible.
     */
    @Override
    public void updateQueryDeviceOptionalAccessories(DeviceOptionalAccessoriesInfo e) {
        if ((DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isSportLite() || DeviceVersionHelper.getInstance().isBbrWheelChair() || DeviceVersionHelper.getInstance().isChildren())
                && !e.isHasUpperModuleMotor() && !e.isHasFootplateMotor() && !e.isHasSwingArmMotor()) {
            flCtrlMotor.setVisibility(View.GONE);
            flCtrlHubMotor.setVisibility(mOpenOrClose ? View.VISIBLE : View.GONE);
            updataIsEnglishShow(false);
        } else {
            flCtrlMotor.setVisibility(View.VISIBLE);
            flCtrlHubMotor.setVisibility(View.VISIBLE);
            updataIsEnglishShow(true);
        }
    }

    @Override
    public void updateTurnOn(boolean isTurnON) {
        // This stored state is later read by updateQueryDeviceOptionalAccessories and
        // updataIsEnglishShow.
        mOpenOrClose = isTurnON;
        LogUtil.logIDebug("开关机状态:" + mOpenOrClose);
        // This closes the progress dialog opened by either the turn-on or the turn-off click.
        ProgressDialogUtil.hideProgressDialog();
        // The views are switched as a group. Turning on shows the battery readout, the turn-off
        // row and the gear button and hides the turn-on icon. Turning off reverses this and also
        // hides the adjusting-mode and LED rows. The RobooterY variant keeps the LED row hidden
        // even when on.
        if (isTurnON) {
            llTurnOff.setVisibility(View.VISIBLE);
            bbrDashboard.setActive(true);
            llSocTitle.setVisibility(View.VISIBLE);
            tvSoc.setVisibility(View.VISIBLE);
            tvPercentageUnit.setVisibility(View.VISIBLE);
            tvRemainingBatteryMileage.setVisibility(View.VISIBLE);
            ivTurnon.setVisibility(View.GONE);
            tvCtrlHubMotorTitle.setVisibility(View.VISIBLE);
            tvAdjustSpeedGear.setVisibility(View.VISIBLE);
            if (DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()) {
                llLed.setVisibility(View.GONE);
            } else {
                llLed.setVisibility(View.VISIBLE);

            }
        } else {
            llTurnOff.setVisibility(View.GONE);
            bbrDashboard.setActive(false);
            llSocTitle.setVisibility(View.GONE);
            tvSoc.setVisibility(View.GONE);
            tvPercentageUnit.setVisibility(View.GONE);
            tvRemainingBatteryMileage.setVisibility(View.GONE);
            ivTurnon.setVisibility(View.VISIBLE);
            llAdjustingMode.setVisibility(View.GONE);
            tvCtrlHubMotorTitle.setVisibility(View.GONE);
            tvAdjustSpeedGear.setVisibility(View.GONE);
            llLed.setVisibility(View.GONE);
        }
    }

    /**
     * Does not act as a guard: countryVersion 1 hides the tip but still falls through and sets its
     * text. The text uses requestCode when it is positive, otherwise dayTime when that is
     * positive, otherwise RemoteOpenStatus. For example (0, 0, 5, 0) shows the tip with the
     * remote_close_tip1 text filled with 5.
     */
    public void updateRemoteOpenTip(int countryVersion, int requestCode, int dayTime, int RemoteOpenStatus) {
        LogUtil.logIDebug("updateRemoteOpenTip=openOrClose:" + countryVersion);
        LogUtil.logIDebug("updateRemoteOpenTip=days:" + requestCode);
        LogUtil.logIDebug("updateRemoteOpenTip=hours:" + dayTime);
        LogUtil.logIDebug("updateRemoteOpenTip=minutes:" + RemoteOpenStatus);
        if (countryVersion == 1) {
            tvRemoteOpenTip.setVisibility(View.GONE);
        } else if (countryVersion == 0 && requestCode == 0 && dayTime == 0 && RemoteOpenStatus == 0
                || countryVersion == 0 && requestCode == 0xff) {
            // Two combinations leave the tip untouched: all four values zero, or countryVersion 0
            // with requestCode 0xff.
            return;
        } else {
            tvRemoteOpenTip.setVisibility(View.VISIBLE);
        }
        if (requestCode > 0) {
            tvRemoteOpenTip.setText(String.format(ResUtil.getString(R.string.remote_close_tip), requestCode));
        } else {
            if (requestCode <= 0 && dayTime > 0) {
                tvRemoteOpenTip.setText(String.format(ResUtil.getString(R.string.remote_close_tip1), dayTime));
            } else {
                tvRemoteOpenTip
                        .setText(String.format(ResUtil.getString(R.string.remote_close_tip2), RemoteOpenStatus));
            }
        }

    }

    /**
     * On wheelchairs the LED views are used for fold control, so LED updates are ignored.
     */
    @Override
    public void updateLedOpened(boolean isLedOpened) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            return;
        }
        if (isLedOpened) {
            ivLed.setImageResource(R.mipmap.kaideng);
            tvLed.setText(ResUtil.getString(R.string.led_open));
        } else {
            ivLed.setImageResource(R.mipmap.guandeng);
            tvLed.setText(ResUtil.getString(R.string.led_close));
        }
    }

    /**
     * On wheelchairs the speed-mode views show motion mode, so updates about high-speed mode are
     * ignored.
     */
    @Override
    public void updateHighSpeedMode(boolean isHighSpeedMode) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            return;
        }
        if (isHighSpeedMode) {
            ivSpeedMode.setImageResource(R.mipmap.gaosu);
            tvSpeedMode.setText(ResUtil.getString(R.string.high_speed_mode));
        } else {
            ivSpeedMode.setImageResource(R.mipmap.disu);
            tvSpeedMode.setText(ResUtil.getString(R.string.low_speed_mode));
        }
    }

    /**
     * Shows the adjusting-mode row while the device is adjusting and hides it otherwise.
     */
    @Override
    public void updateAdjustingMode(boolean isAdjusting) {
        if (isAdjusting) {
            llAdjustingMode.setVisibility(View.VISIBLE);
        } else {
            llAdjustingMode.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is true when both remote buttons are shown and false when only the hub-motor button
     * is. The layout depends on that and on whether the interface language is Chinese. All sizes
     * are in millimetres converted to pixels.
     */
    @Override
    public void updataIsEnglishShow(boolean isEnglish) {
        //如果是英文界面
        if (AppUtil.isNotChinese()) {
            // For a non-Chinese interface with both buttons, the two titles are vertically centred
            // at 50 mm and 90 mm from the left, and the message texts are hidden.
            if (isEnglish) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = 0;
                lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, getResources().getDisplayMetrics());
                lp.gravity = Gravity.CENTER_VERTICAL;
                tvCtrlMotorTitle.setLayoutParams(lp);

                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp1.bottomMargin = 0;
                lp1.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 90, getResources().getDisplayMetrics());
                lp1.gravity = Gravity.CENTER_VERTICAL;
                tvCtrlHubMotorTitle.setLayoutParams(lp1);

                tvCtrlMotorMessage.setVisibility(View.GONE);
                tvCtrlHubMotorMessage.setVisibility(View.GONE);
            } else {
                //如果是开机状态
                if (mOpenOrClose) {
                    // For a non-Chinese interface with only the hub-motor button, the button is
                    // restyled and centred horizontally only while the device is on.
                    flCtrlHubMotor.setBackground(getResources().getDrawable(R.drawable.yaokong2));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    flCtrlHubMotor.setLayoutParams(lp);
                }
            }
        } else {
            if (isEnglish) {
                //如果是儿童
                if (DeviceVersionHelper.getInstance().isChildren()) {
                    // On children devices both buttons are set to 110 mm high, the messages are
                    // hidden, and the titles and logos are vertically centred with no top margin.
                    // The existing layout params are edited here instead of replaced.
                    final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flCtrlMotor.getLayoutParams();
                    lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 110, getResources().getDisplayMetrics());
                    flCtrlMotor.setLayoutParams(lp);

                    final RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) flCtrlHubMotor.getLayoutParams();
                    lp1.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 110, getResources().getDisplayMetrics());
                    flCtrlHubMotor.setLayoutParams(lp1);

                    tvCtrlMotorMessage.setVisibility(View.GONE);
                    tvCtrlHubMotorMessage.setVisibility(View.GONE);

                    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) tvCtrlMotorTitle.getLayoutParams();
                    lp2.topMargin = 0;
                    lp2.gravity = Gravity.CENTER_VERTICAL;
                    tvCtrlMotorTitle.setLayoutParams(lp2);

                    FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) ivCtrlMotorLogo.getLayoutParams();
                    lp3.topMargin = 0;
                    lp3.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    ivCtrlMotorLogo.setLayoutParams(lp3);

                    FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) tvCtrlHubMotorTitle.getLayoutParams();
                    lp4.topMargin = 0;
                    lp4.gravity = Gravity.CENTER_VERTICAL;
                    tvCtrlHubMotorTitle.setLayoutParams(lp4);

                    FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams) ivCtrlHubMotorLogo.getLayoutParams();
                    lp5.topMargin = 0;
                    lp5.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    ivCtrlHubMotorLogo.setLayoutParams(lp5);
                } else {
                    // On other devices the titles sit 40 mm from the top at 50 mm and 90 mm from
                    // the left, and the message texts are shown.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 40, getResources().getDisplayMetrics());
                    lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, getResources().getDisplayMetrics());
                    tvCtrlMotorTitle.setLayoutParams(lp);

                    FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp1.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 40, getResources().getDisplayMetrics());
                    lp1.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 90, getResources().getDisplayMetrics());
                    tvCtrlHubMotorTitle.setLayoutParams(lp1);

                    tvCtrlMotorMessage.setVisibility(View.VISIBLE);
                    tvCtrlHubMotorMessage.setVisibility(View.VISIBLE);
                }

            } else {
                if (DeviceVersionHelper.getInstance().isChildren()) {
                    flCtrlHubMotor.setBackground(getResources().getDrawable(R.drawable.yaokong2));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 110, getResources().getDisplayMetrics());
                    flCtrlHubMotor.setLayoutParams(lp);
                    tvCtrlHubMotorMessage.setVisibility(View.GONE);
                }
                // With a single hub-motor button, it becomes a transparent full-width frame 100 mm
                // high with 40 mm side margins and a 20 mm bottom margin. Its title fills the
                // frame and its logo is hidden. These params replace whatever the children branch
                // set just before.
                flCtrlHubMotor.setBackgroundResource(R.color.transparent);
                //透明
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 100, getResources().getDisplayMetrics());
                lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 40, getResources().getDisplayMetrics());
                lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 40, getResources().getDisplayMetrics());
                lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 20, getResources().getDisplayMetrics());
                flCtrlHubMotor.setLayoutParams(lp);
                tvCtrlHubMotorMessage.setVisibility(View.GONE);

                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp1.gravity = Gravity.CENTER;
                tvCtrlHubMotorTitle.setLayoutParams(lp1);
                // The text size is set in pixels after converting 36 mm, so the text keeps the
                // same physical size across densities.
                tvCtrlHubMotorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 36, getResources().getDisplayMetrics()));
                tvCtrlHubMotorTitle.setGravity(Gravity.CENTER);
                tvCtrlHubMotorTitle.setBackgroundResource(R.drawable.shape_btn_solidaccent_corner60px);
                ivCtrlHubMotorLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches between the LED spinner and the LED icon. On wheelchairs the LED icon shows fold
     * control, so this is skipped there.
     */
    @Override
    public void updateWaitingForLedLoadingFinished(boolean finished) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            return;
        }
        if (finished) {
            pbLed.setVisibility(View.GONE);
            ivLed.setVisibility(View.VISIBLE);
        } else {
            pbLed.setVisibility(View.VISIBLE);
            ivLed.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateQueryErrorCodeWheelChair(int wheelChairErrorCode) {
        // Views are touched only when the code changes. The cast keeps the low byte, so for
        // example 0x1FF is shown as the hex of 0xFF.
        if (mWheelChairErrorCode != wheelChairErrorCode) {
            mWheelChairErrorCode = wheelChairErrorCode;
            tvWheelchairErrorcode.setVisibility(mWheelChairErrorCode == 0 ? View.GONE : View.VISIBLE);
            tvWheelchairErrorcode.setText(StringUtil.byteToHexString((byte) mWheelChairErrorCode));
        }
    }

    /**
     * While a speed-mode switch is pending, a spinner replaces the speed-mode icon, and the icon
     * returns when the switch finishes.
     */
    @Override
    public void updateWaitingForSwitchSpeedModeFinished(boolean finished) {
        if (finished) {
            pbSpeedMode.setVisibility(View.GONE);
            ivSpeedMode.setVisibility(View.VISIBLE);
        } else {
            pbSpeedMode.setVisibility(View.VISIBLE);
            ivSpeedMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateHubMotorSpeedGear(HubMotorInfo info) {
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            // The device reports a zero-based gear, so a value of 2 is stored and shown as gear 3.
            // The label is rebuilt only on change, and the seekbar is moved only if the gear panel
            // has already been built.
            if (mSpeedGear != info.getHubMotorSpeedGear() + 1) {
                mSpeedGear = info.getHubMotorSpeedGear() + 1;
                tvAdjustSpeedGear.setText(Html.fromHtml(String.format(ResUtil.getString(R.string.current_speed_gear), "" + mSpeedGear)));
                if (gearControllerViewHolder.gearSeekbar != null) {
                    gearControllerViewHolder.gearSeekbar.setProgress(mSpeedGear);
                }
            }
        }
    }

    /**
     * The battery level picks the dial colour, the text colour and the message. 0–24 uses error
     * colours, 25–49 the tip colour, 50–74 green and 75–100 the accent colour. For example 60
     * gives green with high1_soc_tip. Values below 0 or above 100 keep the defaults, which are the
     * same as the lowest band.
     */
    @Override
    public void updateBatteryInfo(BatteryInfo info) {
        int soc = info.getSoc();
        tvSoc.setText("" + soc);
        bbrDashboard.setSoc(soc);
        int scaleMarkColor = ResUtil.getColor(R.color.bbr_error);
        int surplusGoldTextColor = ResUtil.getColor(R.color.bbr_error);
        String low2SocTip = ResUtil.getString(R.string.low2_soc_tip);
        if (0 <= soc && soc < 25) {
            scaleMarkColor = ResUtil.getColor(R.color.bbr_error);
            surplusGoldTextColor = ResUtil.getColor(R.color.bbr_error);
            low2SocTip = ResUtil.getString(R.string.low2_soc_tip);
        } else if (25 <= soc && soc < 50) {
            scaleMarkColor = ResUtil.getColor(R.color.bbr_tip);
            surplusGoldTextColor = ResUtil.getColor(R.color.dark_text);
            low2SocTip = ResUtil.getString(R.string.low1_soc_tip);
        } else if (50 <= soc && soc < 75) {
            scaleMarkColor = ResUtil.getColor(R.color.bbr_green);
            surplusGoldTextColor = ResUtil.getColor(R.color.dark_text);
            low2SocTip = ResUtil.getString(R.string.high1_soc_tip);
        } else if (75 <= soc && soc <= 100) {
            scaleMarkColor = ResUtil.getColor(R.color.colorAccent);
            surplusGoldTextColor = ResUtil.getColor(R.color.dark_text);
            low2SocTip = ResUtil.getString(R.string.high2_soc_tip);
        }
        // The variable named low2SocTip holds whichever message the band chose, not only the low
        // one.
        bbrDashboard.setScaleMarkColor(scaleMarkColor);
        tvRemainingBatteryMileage.setTextColor(surplusGoldTextColor);
        tvRemainingBatteryMileage.setText(low2SocTip);
    }

    @Override
    public void updateDeviceLocked(boolean e) {
        //如果被锁定了，但gearControllerViewHolder.isDisplayed为打开状态，需要将他关闭
        if (e && gearControllerViewHolder.isDisplayed) {
            // Only the gear panel is closed on lock. Locking while the fold panel is open leaves
            // it open, because isDisplayed is set only by the gear panel.
            dismissBottomDialog();
        }

    }

    @Override
    public void updateBbrChildrenForeverAllowDrive(boolean isForeverAllowDrive) {
        this.isForeverAllowDrive = isForeverAllowDrive;
        // Relies on the children panel holder, which initView2 creates only for children devices.
        // The stored flag is shown by making the switch visible and setting its checked state.
        bbrChildrenControlPanelViewHolder.tvAllowDriveMessage.setText(ResUtil.getString(R.string.allow_device_drive));
        bbrChildrenControlPanelViewHolder.tvCancelForeverAllowDrive.setVisibility(View.GONE);
        bbrChildrenControlPanelViewHolder.swAllowDrive.setVisibility(View.VISIBLE);
        bbrChildrenControlPanelViewHolder.swAllowDrive.setChecked(isForeverAllowDrive);
    }

    @Override
    public void updateBbrChildrenAllowDrive(boolean isBbrChildrenAllowDrive) {
    }

    /**
     * Same pattern as the drive permission, using the high-speed switch and message.
     */
    @Override
    public void updateBbrChildrenForeverAllowHighspeedDrive(boolean isForeverAllowHighspeedDrive) {
        this.isForeverAllowHighspeedDrive = isForeverAllowHighspeedDrive;
        bbrChildrenControlPanelViewHolder.tvAllowHighspeedDriveMessage.setText(ResUtil.getString(R.string.allow_device_highspeed_drive));
        bbrChildrenControlPanelViewHolder.tvCancelForeverAllowHighspeedDrive.setVisibility(View.GONE);
        bbrChildrenControlPanelViewHolder.swAllowHighspeedDrive.setVisibility(View.VISIBLE);
        bbrChildrenControlPanelViewHolder.swAllowHighspeedDrive.setChecked(isForeverAllowHighspeedDrive);
    }

    @Override
    public void updateBbrChildrenAllowHighspeedDrive(boolean isAllowHighspeedDrive) {
    }

    /**
     * Holds display names, not an annotation in use. The two names are read through ResUtil once,
     * when the type is first initialised, and then stay fixed for the life of the process.
     */
    public @interface MotionModeName {
        public final static String UNKNOWN = "";
        public final static String EnhanceMode = ResUtil.getString(R.string.enhance_mode);
        public final static String NormalMode = ResUtil.getString(R.string.normal_mode);
    }

    /**
     * Placed on int fields and locals as a marker. It has no IntDef, so nothing checks that only
     * these three values are assigned.
     */
    public @interface MotionMode {
        public final static int UNKNOWN = 0;
        public final static int EnhanceMode = 1;
        public final static int NormalMode = 2;
    }

    /**
     * Wires the children panel. The two switches share the onClickListener field, while the cancel
     * texts, the squat entry and the title are handled by this class's onClick.
     */
    class BbrChildrenControlPanelViewHolder implements View.OnClickListener {
        private View root;
        private TextView tvGotoPassiveSquatTrain;
        private TextView tvTitle;
        private Switch swAllowDrive;
        private Switch swAllowHighspeedDrive;
        private TextView tvAllowDriveMessage;
        private TextView tvAllowHighspeedDriveMessage;
        private TextView tvCancelForeverAllowDrive;
        private TextView tvCancelForeverAllowHighspeedDrive;
        /**
         * Builds a complete drive-mode record from the device's current flags and overrides only
         * the forever flag of the switch that was tapped, using its new checked state. Toggling
         * the drive switch therefore resends the high-speed flags unchanged.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceInfo deviceInfo = SportDevice.getInstance().getInfo();
                BbrChildrenDriveControlModeInfo info = new BbrChildrenDriveControlModeInfo();
                info.setAllowDrive(deviceInfo.isBbrChildrenAllowDrive());
                info.setAllowHighspeedDrive(deviceInfo.isBbrChildrenAllowHighspeedDrive());
                info.setForeverAllowDrive(deviceInfo.isBbrChildrenForeverAllowDrive());
                info.setForeverAllowHighspeedDrive(deviceInfo.isBbrChildrenForeverAllowHighspeedDrive());
                switch (view.getId()) {
                    case R.id.sw_allow_drive:
                        Switch sw = (Switch) view;
                        boolean checked = sw.isChecked();
                        info.setForeverAllowDrive(checked);
                        break;
                    case R.id.sw_allow_highspeed_drive:
                        sw = (Switch) view;
                        checked = sw.isChecked();
                        info.setForeverAllowHighspeedDrive(checked);
                        break;
                }
                // The whole record is sent on every switch tap, not only the changed flag.
                SportDevice.getInstance().setBbrChildrenDriveControlMode(info);
            }
        };

        public BbrChildrenControlPanelViewHolder(View root) {
            this.root = root;
            tvGotoPassiveSquatTrain = root.findViewById(R.id.tv_goto_passive_squat_train);
            tvTitle = root.findViewById(R.id.tv_title);
            tvGotoPassiveSquatTrain.setOnClickListener(this);
            tvTitle.setOnClickListener(this);

            swAllowDrive = root.findViewById(R.id.sw_allow_drive);
            swAllowHighspeedDrive = root.findViewById(R.id.sw_allow_highspeed_drive);
            swAllowDrive.setOnClickListener(onClickListener);
            swAllowHighspeedDrive.setOnClickListener(onClickListener);

            tvAllowDriveMessage = root.findViewById(R.id.tv_allow_drive_message);
            tvAllowHighspeedDriveMessage = root.findViewById(R.id.tv_allow_highspeed_drive_message);
            tvCancelForeverAllowDrive = root.findViewById(R.id.tv_cancel_forever_allow_drive);
            tvCancelForeverAllowDrive.setOnClickListener(this);
            tvCancelForeverAllowHighspeedDrive = root.findViewById(R.id.tv_cancel_forever_allow_highspeed_drive);
            tvCancelForeverAllowHighspeedDrive.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Each cancel sends the current flags with just the matching forever permission
                // cleared.
                case R.id.tv_cancel_forever_allow_drive:
                    DeviceInfo deviceInfo = SportDevice.getInstance().getInfo();
                    BbrChildrenDriveControlModeInfo info = new BbrChildrenDriveControlModeInfo();
                    info.setAllowDrive(deviceInfo.isBbrChildrenAllowDrive());
                    info.setAllowHighspeedDrive(deviceInfo.isBbrChildrenAllowHighspeedDrive());
                    info.setForeverAllowDrive(false);
                    info.setForeverAllowHighspeedDrive(deviceInfo.isBbrChildrenForeverAllowHighspeedDrive());
                    SportDevice.getInstance().setBbrChildrenDriveControlMode(info);
                    break;
                case R.id.tv_cancel_forever_allow_highspeed_drive:
                    DeviceInfo deviceInfo1 = SportDevice.getInstance().getInfo();
                    BbrChildrenDriveControlModeInfo info1 = new BbrChildrenDriveControlModeInfo();
                    info1.setAllowDrive(deviceInfo1.isBbrChildrenAllowDrive());
                    info1.setAllowHighspeedDrive(deviceInfo1.isBbrChildrenAllowHighspeedDrive());
                    info1.setForeverAllowDrive(deviceInfo1.isBbrChildrenForeverAllowDrive());
                    info1.setForeverAllowHighspeedDrive(false);
                    SportDevice.getInstance().setBbrChildrenDriveControlMode(info1);
                    break;
                case R.id.tv_goto_passive_squat_train:
                    VibratorUtil.vibrate(5);
                    // The squat training screen opens only when the presenter reports it is
                    // available. A 5 ms vibration happens before that check.
                    if (presenter.handleCheckPassiveSquatAvailable()) {
                        NavigateManager.overlay(getActivity(), PassiveSquatPreparationActivity.class);
                    }
                    break;
                case R.id.tv_title:
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bbr_children_control_panel_popupwindow, null);
                    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    PopupWindow popupWindow = new PopupWindow(contentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    // A negative vertical offset places the popup above the title. For example a
                    // 200 px popup over a 50 px title gives an offset of -320 px from the title's
                    // bottom edge.
                    popupWindow.showAsDropDown(tvTitle, 0, -popupWindow.getContentView().getMeasuredHeight() - tvTitle.getHeight()
                            - 70
                    );
                    break;
            }
        }
    }

    /**
     * Height in pixels of the top strip of the dialog content where a drag may close it. It is 0
     * until a bottom dialog first shows, so before that no touch qualifies. It is static, so all
     * instances share it.
     */
    private static int PullDownTriggerAreaHeight;


    /**
     * 展示底部对话框
     */
    private void showBottomDialog(int bottomDialogLayoutId, OnBottomDialogListener orchestrator) {
        //UI适配
        AutoSizeConfig.getInstance().setScreenWidth(((BaseActivity) getActivity()).getActivityScreenWidth());
        // AutoSize is given the activity's screen size and the activity is cast to CustomAdapt.
        // The host activity must be both a BaseActivity and a CustomAdapt, or these casts throw.
        AutoSizeConfig.getInstance().setScreenHeight(((BaseActivity) getActivity()).getActivityScreenHeight());
        AutoSize.autoConvertDensityOfCustomAdapt(getActivity(), (CustomAdapt) getActivity());
        // The dialog is built only when none exists or the layout changed. A reused dialog keeps
        // the listener passed when it was built, so a later listener passed with the same layout
        // id is ignored.
        if (mBottomDialog == null || lastBottomDialogLayoutId != bottomDialogLayoutId) {
            mBottomDialog = new Dialog(getMContext(), R.style.CustomBottomDialogStyle);
            lastBottomDialogLayoutId = bottomDialogLayoutId;
            final View contentView = View.inflate(getMContext(), lastBottomDialogLayoutId, null);
            GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // Scroll distances are positive when moving up, so subtracting them moves the
                    // panel down. The result is clamped at 0 so the panel cannot rise above its
                    // rest position.
                    bottomDialogScrollTotalY += distanceY;
                    bottomDialogViewY = contentView.getY() - bottomDialogScrollTotalY;
                    contentView.setY(bottomDialogViewY = bottomDialogViewY < 0 ? 0 : bottomDialogViewY);
                    if (mBottomDialog.getWindow() != null) {
                        // The dim fades as the panel drops. With a height of 400 px and an offset
                        // of 200 px, the dim becomes 0.5 × (1 − 0.5) = 0.25.
                        mBottomDialog.getWindow().setDimAmount(0.5f * (1 - bottomDialogViewY / bottomDialogViewHeight));
                    }
                    // Vibrates only on the scroll that first crosses half height, not on every
                    // scroll past it.
                    if (triggerBottomDialogPullDownClose(bottomDialogViewY, bottomDialogViewHeight)) {
                        VibratorUtil.vibrate(20);
                    }
                    // Both holders update their hint text, telling the user either to lift the
                    // finger to close or to keep pulling down.
                    if (isBottomDialogShallClose(bottomDialogViewY, bottomDialogViewHeight)) {
                        gearControllerViewHolder.tipFingerUp();
                        autoFoldControllerViewHolder.tipFingerUp();
                    } else {
                        gearControllerViewHolder.tipPullDown();
                        autoFoldControllerViewHolder.tipPullDown();
                    }
                    return true;
                }
            };
            mBottomDialogGestureDetector = new GestureDetector(simpleOnGestureListener);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every event goes to the detector, but the touch is consumed only inside the
                    // top drag strip. A release there that the detector did not consume either
                    // closes the panel or springs it back.
                    boolean result = mBottomDialogGestureDetector.onTouchEvent(event);
                    boolean actionUp = event.getAction() == MotionEvent.ACTION_UP;
                    if (canBottomDialogPullDownClose(event)) {
                        if (!result && actionUp) {
                            doWhenBottomDialogViewActionUp(v, bottomDialogViewY, bottomDialogViewHeight);
                        }
                        return true;
                    }
                    return false;
                }
            });
            mBottomDialog.setContentView(contentView);
            Window window = mBottomDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.CustomBottomDialogAnimStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dismissal first restores the position, offsets and dim, so a reused dialog opens at
            // rest. Then it runs the caller's onDismiss.
            mBottomDialog.setOnDismissListener(dialog -> {
                resetDialogParams(contentView);
                if (orchestrator != null) {
                    orchestrator.onDismiss();
                }
            });
            mBottomDialog.setOnShowListener(dialog -> {
                // The height is read when the dialog shows, and later drag decisions compare
                // against half of it.
                bottomDialogViewHeight = contentView.getHeight();
                // The drag strip is recomputed as 100 mm in pixels on every show.
                PullDownTriggerAreaHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 100, getResources().getDisplayMetrics());
                if (orchestrator != null) {
                    orchestrator.onShow();
                }
            });
            // afterInit runs once per built dialog, before it is first shown.
            if (orchestrator != null) {
                orchestrator.afterInit(contentView);
            }
        }
        // Calling this again while the dialog is open does not show it a second time.
        if (!mBottomDialog.isShowing()) {
            mBottomDialog.show();
        }
    }

    /**
     * 底部对话框视图手势滑动松开回弹动画
     *
     * @param view                  底部对话框填充的视图
     * @param bottomDialogViewY     底部对话框Y坐标
     * @param bottomDialogViewHeight 底部对话框整体视图高度值
     */
    private void doWhenBottomDialogViewActionUp(final View view, final float bottomDialogViewY, final float bottomDialogViewHeight) {
        // On release, an offset past half the panel height closes the dialog. Otherwise the panel
        // animates from its offset back to 0 over 200 ms, then the drag state is reset.
        LogUtil.logIDebug("dev->gesture->doWhenGearControllerViewActionUp");
        if (isBottomDialogShallClose(bottomDialogViewY, bottomDialogViewHeight)) {
            dismissBottomDialog();
        } else {
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "y", bottomDialogViewY, 0);
            objectAnimator.setDuration(200);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetDialogParams(view);
                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Restores the 0.5 dim and zero offsets and sets both hints back to pull-down. Both the
     * dismiss listener and the spring-back animation rely on this.
     */
    private void resetDialogParams(View contentView) {
        if (mBottomDialog.getWindow() != null) {
            mBottomDialog.getWindow().setDimAmount(0.5f);
        }
        bottomDialogScrollTotalY = 0;
        bottomDialogViewY = 0;
        contentView.setY(0);
        gearControllerViewHolder.tipPullDown();
        autoFoldControllerViewHolder.tipPullDown();
    }


    /**
     * 该点是否能按下拉触发关闭底部对话框
     */
    private boolean canBottomDialogPullDownClose(MotionEvent e2) {
        // The event's Y is relative to the content view, so only touches in the top
        // PullDownTriggerAreaHeight pixels can start a close drag.
        return e2.getY() < PullDownTriggerAreaHeight;
    }

    /**
     * 判断触发关闭
     */
    private boolean triggerBottomDialogPullDownClose(float bottomDialogViewY, float bottomDialogViewHeight) {
        // Returns true only on the transition into the close zone, then re-arms once the drag
        // returns above half height. With a height of 400, offsets of 210 then 250 return true
        // then false.
        boolean isBottomDialogShallClose = isBottomDialogShallClose(bottomDialogViewY, bottomDialogViewHeight);
        if (isBottomDialogShallClose) {
            if (!mBottomDialogTriggerredToClose) {
                mBottomDialogTriggerredToClose = true;
                return true;
            }
        } else {
            if (mBottomDialogTriggerredToClose) {
                mBottomDialogTriggerredToClose = false;
            }
        }
        return false;
    }


    /**
     * 底部对话框视图手势滑动松开判断是否应关闭底部对话框
     *
     * @param bottomDialogViewY     底部对话框Y坐标
     * @param bottomDialogViewHeight 底部对话框整体视图高度值
     */
    private boolean isBottomDialogShallClose(float bottomDialogViewY, float bottomDialogViewHeight) {
        //下拉距离超过面板高度的一半时，面板应关闭
        return bottomDialogViewY > bottomDialogViewHeight / 2;
    }

    /**
     * 关闭底部对话框
     */
    private void dismissBottomDialog() {
        // Safe to call at any time. It does nothing when no dialog has been built or it is already
        // hidden.
        if (mBottomDialog != null && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }
    }

    private void handleDeviceName(String deviceName) {
        // An empty name shows the set-name placeholder in the lighter colour. Any other name is
        // shown in the title-bar colour.
        if (TextUtils.isEmpty(deviceName)) {
            tvTitle.setText(ResUtil.getString(R.string.click_to_set_device_name));
            tvTitle.setTextColor(ResUtil.getColor(R.color.colorLightPrimary));
        } else {
            tvTitle.setText(deviceName);
            tvTitle.setTextColor(ResUtil.getColor(R.color.bbr_titlebar_textcolor_lighttheme));
        }
    }

    /**
     * Callbacks for showBottomDialog. afterInit runs once when the dialog is built, and onShow and
     * onDismiss run on every show and dismissal.
     */
    interface OnBottomDialogListener {
        void afterInit(View contentView);

        void onShow();

        void onDismiss();
    }
}
