/*
 * Shows and edits the device's LED settings: on/off, mode (normal, marquee or breathe) and colour
 * (white or a picked colour). On create, it hides rows according to device type and colourful-LED
 * support, wires up the colour picker, shows a progress dialog and asks the presenter for the
 * current LED state. The reply arrives in updateQueryStateLedUpdated, which sets the controls.
 * User taps turn the control state into a mode number (0, 1 or 2) and a colour (-1 for white),
 * sent through handleConfigLed. Dragging the picker resends the colour on each TimerManager tick
 * until the drag ends or the screen is destroyed.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.led;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrColorPicker;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.led.entity.LedInfo;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.TimerManager;

public class LedSettingActivity extends BaseActivity<LedSettingView, LedSettingPresenterImpl, LedSettingModelImpl> implements LedSettingView {

    @BindView(R.id.sw_open_led)
    Switch swOpenLed;
    @BindView(R.id.pb_led)
    ProgressBar pbOpenLed;
    @BindView(R.id.color_picker_led)
    BbrColorPicker bbrColorPickerLed;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_marquee)
    RadioButton rbMarquee;
    @BindView(R.id.rb_breathe)
    RadioButton rbBreathe;
    @BindView(R.id.rb_white)
    RadioButton rbWhite;
    @BindView(R.id.fl_mode_normal)
    FrameLayout flModeNormal;
    @BindView(R.id.fl_mode_marquee)
    FrameLayout flModeMarquee;
    @BindView(R.id.fl_mode_breathe)
    FrameLayout flModeBreathe;
    @BindView(R.id.rb_multicolor)
    RadioButton rbMulticolor;
    @BindView(R.id.fl_color_white)
    FrameLayout flColorWhite;
    @BindView(R.id.fl_color_multicolor)
    FrameLayout flColorMulticolor;
    @BindView(R.id.tv_mode_title)
    TextView tvModeTitle;
    @BindView(R.id.tv_color_title)
    TextView tvColorTitle;
    @BindView(R.id.ll_color_picker)
    LinearLayout llColorPicker;

    /**
     * Id of the running picker timer. Null or empty means no timer is running, which pairs each
     * drag start with its end and stops a second start from adding another timer.
     */
    private String colorPickerTimerId;
    /**
     * Static, so all instances of this screen share it. It is true only between a drag start that
     * created a timer and the drag end or destroy that stopped that timer.
     */
    public static boolean mIsCtrlingLedColor = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ledsetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click and checked-change handlers listed in
        // LedSettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected LedSettingPresenterImpl createPresenter() {
        return new LedSettingPresenterImpl();
    }

    @Override
    protected void otherCreateTasks() {
        // A wheelchair device gets no mode or colour choice: every mode row, every colour row and
        // both titles are hidden.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            flModeNormal.setVisibility(View.GONE);
            flModeMarquee.setVisibility(View.GONE);
            flModeBreathe.setVisibility(View.GONE);
            flColorWhite.setVisibility(View.GONE);
            flColorMulticolor.setVisibility(View.GONE);
            tvModeTitle.setVisibility(View.GONE);
            tvColorTitle.setVisibility(View.GONE);
        } else {
            // Otherwise the normal mode and white colour rows stay visible, and marquee, breathe
            // and multicolour appear only when the presenter reports colourful LED support.
            flModeMarquee.setVisibility(mPresenter.handleIsColorfulLedSupported() ? View.VISIBLE : View.GONE);
            flModeBreathe.setVisibility(mPresenter.handleIsColorfulLedSupported() ? View.VISIBLE : View.GONE);
            flColorMulticolor.setVisibility(mPresenter.handleIsColorfulLedSupported() ? View.VISIBLE : View.GONE);
        }
        // The picker shows on every device, so its colours are sent on every device.
        bbrColorPickerLed.setOnColorPickedListener(new BbrColorPicker.OnColorPickedListener() {
            @Override
            public void onColorPicked(int color) {

            }

            @Override
            public void onColorPickedEnd() {
                // Sends the final colour once more when the drag ends and only then stops the
                // timer, so the last picker position reaches the presenter even if no tick
                // followed it.
                int selectedColor = bbrColorPickerLed.getSelectedColor();
                mPresenter.handleConfigLed(getCurLedMode(), selectedColor, false);
                if (!TextUtils.isEmpty(colorPickerTimerId)) {
                    TimerManager.getInstance().stopTimer(colorPickerTimerId);
                    colorPickerTimerId = "";
                    mIsCtrlingLedColor = false;
                }
            }

            @Override
            public void onColorPickedStart() {
                // Only the first start of a drag creates a timer; a repeated start while one is
                // running is ignored, so ticks are never doubled.
                if (TextUtils.isEmpty(colorPickerTimerId)) {
                    mIsCtrlingLedColor = true;
                    colorPickerTimerId = TimerManager.getInstance().fetchTimerId();
                    TimerManager.getInstance().startTimer(colorPickerTimerId, new TimerManager.OnTimerListener() {
                        @Override
                        public void onTick() {
                            // Each tick reads the picker again, so updates follow the finger while
                            // it moves. The current mode is kept, and false is passed as the last
                            // argument, unlike the true sent from taps.
                            int selectedColor = bbrColorPickerLed.getSelectedColor();
                            mPresenter.handleConfigLed(getCurLedMode(), selectedColor, false);
                        }
                    }, 100L, 100L);
                }
            }
        });
        //需要询问一次，为了更新初始界面状态
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));
        // The reply comes back through updateQueryStateLedUpdated, which also closes the dialog
        // shown above.
        mPresenter.handleQueryLedInfo();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void otherDestroyTasks() {
        // Stops a timer left running if the screen closes mid-drag, so ticks no longer call the
        // presenter, and clears the shared static flag.
        if (!TextUtils.isEmpty(colorPickerTimerId)) {
            TimerManager.getInstance().stopTimer(colorPickerTimerId);
            colorPickerTimerId = "";
            mIsCtrlingLedColor = false;
        }
    }

    @OnClick(R.id.sw_open_led)
    public void onViewClicked1(View view) {
        int switchState;
        // The switch has already toggled when the click arrives, so isChecked is the new state:
        // turning it on sends 1 and turning it off sends 2.
        if (swOpenLed.isChecked()) {
            switchState = 1;
        } else {
            switchState = 2;
        }
        mPresenter.handleSwitchLed(switchState);
    }

    @OnCheckedChanged(R.id.rb_white)
    public void onViewCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every checked change of the white button, including setChecked from code.
        // Choosing white, or a query result of -1, hides the picker; choosing multicolour unchecks
        // white and shows it again.
        bbrColorPickerLed.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.fl_mode_normal, R.id.fl_mode_marquee, R.id.fl_mode_breathe, R.id.rb_normal, R.id.rb_marquee, R.id.rb_breathe, R.id.fl_color_white, R.id.rb_white, R.id.fl_color_multicolor, R.id.rb_multicolor})
    public void onViewClicked2(View view) {
        // Mode rows change the mode and keep the current colour; colour rows change the colour and
        // keep the current mode. Example: with multicolour checked and the picker on colour c,
        // tapping marquee sends mode 1 and colour c, and tapping white next sends mode 1 and -1.
        int mode = 0;
        int color = -1;
        switch (view.getId()) {
            case R.id.fl_mode_normal:
            case R.id.rb_normal:
                // The other mode buttons are unchecked here by hand, so only the tapped mode stays
                // checked.
                rbNormal.setChecked(true);
                rbMarquee.setChecked(false);
                rbBreathe.setChecked(false);
                mode = 0;
                color = getCurColor();
                break;
            case R.id.fl_mode_marquee:
            case R.id.rb_marquee:
                rbNormal.setChecked(false);
                rbMarquee.setChecked(true);
                rbBreathe.setChecked(false);
                mode = 1;
                color = getCurColor();
                break;
            case R.id.fl_mode_breathe:
            case R.id.rb_breathe:
                rbNormal.setChecked(false);
                rbMarquee.setChecked(false);
                rbBreathe.setChecked(true);
                mode = 2;
                color = getCurColor();
                break;
            case R.id.rb_white:
            case R.id.fl_color_white:
                rbWhite.setChecked(true);
                rbMulticolor.setChecked(false);
                mode = getCurLedMode();
                color = -1;
                break;
            case R.id.rb_multicolor:
            case R.id.fl_color_multicolor:
                rbWhite.setChecked(false);
                rbMulticolor.setChecked(true);
                mode = getCurLedMode();
                color = bbrColorPickerLed.getSelectedColor();
                break;
        }
        // Taps pass true as the last argument, while picker drags pass false.
        mPresenter.handleConfigLed(mode, color, true);
    }

    private int getCurColor() {
        // -1 stands for white throughout this screen. The picker colour is used only when
        // multicolour is checked and white is not.
        if (!rbWhite.isChecked() && rbMulticolor.isChecked()) {
            return bbrColorPickerLed.getSelectedColor();
        } else {
            return -1;
        }
    }

    private int getCurLedMode() {
        int mode;
        // The buttons are checked in the order normal, marquee, breathe, so the first checked one
        // wins; when none is checked, mode 0 is returned.
        if (rbNormal.isChecked()) {
            mode = 0;
        } else if (rbMarquee.isChecked()) {
            mode = 1;
        } else if (rbBreathe.isChecked()) {
            mode = 2;
        } else {
            mode = 0;
        }
        return mode;
    }

    @Override
    public void updateInfoUpdated(DeviceInfo deviceInfo) {
        // Only the on/off state is refreshed from general device info; mode and colour come from
        // the LED query.
        swOpenLed.setChecked(deviceInfo.isLedOpened());
    }

    @Override
    public void updateQueryStateLedUpdated(LedInfo ledInfo) {
        // An open state of 1 means on; any other value leaves the switch off.
        swOpenLed.setChecked(ledInfo.getOpenState() == 1);
        // Unknown mode values fall back to normal, the same default that getCurLedMode uses.
        switch (ledInfo.getLedMode()) {
            case 0:
                rbNormal.setChecked(true);
                rbMarquee.setChecked(false);
                rbBreathe.setChecked(false);
                break;
            case 1:
                rbNormal.setChecked(false);
                rbMarquee.setChecked(true);
                rbBreathe.setChecked(false);
                break;
            case 2:
                rbNormal.setChecked(false);
                rbMarquee.setChecked(false);
                rbBreathe.setChecked(true);
                break;
            default:
                rbNormal.setChecked(true);
                rbMarquee.setChecked(false);
                rbBreathe.setChecked(false);
                break;
        }
        // A colour of -1 selects white and leaves the picker where it is; any other value selects
        // multicolour and moves the picker to that colour. These setChecked calls also fire
        // onViewCheckedChanged, which updates the picker's visibility.
        if (ledInfo.getColor() == -1) {
            rbWhite.setChecked(true);
            rbMulticolor.setChecked(false);
        } else {
            rbWhite.setChecked(false);
            rbMulticolor.setChecked(true);
            bbrColorPickerLed.setSelectedColor(ledInfo.getColor());
        }
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateWaitingForSwitchLedFinished(boolean success) {
        // On success the switch is shown and the progress bar hidden; on failure the progress bar
        // is shown in place of the switch.
        if (success) {
            pbOpenLed.setVisibility(View.GONE);
            swOpenLed.setVisibility(View.VISIBLE);
        } else {
            pbOpenLed.setVisibility(View.VISIBLE);
            swOpenLed.setVisibility(View.GONE);
        }
    }
}
