/*
 * Screen for reading and changing a hub motor's drive parameters through a presenter. On creation
 * it shows a querying dialog, hides the seekbar panel and asks the presenter for the current
 * parameters and the battery capacity. The presenter answers through updateParm, updateSpeedComp
 * and the show and hide dialog callbacks. updateParm converts each raw value to a bar position
 * with DriveParamAnalyzer and records that position in mParmAndGearMap. Each seekbar sends a new
 * position to a presenter setter only after it has been clicked, and a rejected change snaps the
 * bar back to the position held in that map, while radio buttons send fixed speed-compensation
 * codes and direct-compensation modes straight to the presenter.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubmotorparm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.hubmotorparm.config.DriveParamAnalyzer;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.hubmotor.entity.HubMotorParm;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.xw.repo.BubbleSeekBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 轮毂电机参数设置
 */
public class HubMotorParmActivity extends BaseActivity<HubMotorParmView, HubMotorParmPresenterImpl, HubMotorParmModelImpl>
        implements HubMotorParmView {

    //最大速度
    BubbleSeekBar maxSpeedSeekbar;
    //转向速度
    @BindView(R.id.turn_speed_seekbar)
    BubbleSeekBar turnSpeedSeekbar;
    //加速
    @BindView(R.id.acc_seekbar)
    BubbleSeekBar accSeekbar;
    //减速
    @BindView(R.id.volume_seekbar)
    BubbleSeekBar decSeekbar;
    //直行补偿
    BubbleSeekBar directCompSeekbar;

    //直行补偿方向
    @BindView(R.id.cb_comp)
    RadioGroup cbComp;
    /**
     * Direct-compensation mode buttons. Their group cbComp is made visible only for wheelchair
     * devices, and both onViewClicked1 and updateParm map them as none 0, left 1, right 2.
     */
    @BindView(R.id.cb_none_comp)
    RadioButton cbNoneComp;
    @BindView(R.id.cb_right_comp)
    RadioButton cbRightComp;
    @BindView(R.id.cb_left_comp)
    RadioButton cbLeftComp;
    //速度补偿
    @BindView(R.id.rg_comp)
    RadioGroup rgComp;
    /**
     * Nine speed-compensation buttons, each tied to one fixed code that is sent in onViewClicked
     * and matched back in updateSpeedComp. Only one is left checked because clearSpeedCompChecks
     * unchecks all nine before a single one is set.
     */
    @BindView(R.id.rb_0percent)
    RadioButton rb0Percent;
    @BindView(R.id.rb_1percent)
    RadioButton rb1Percent;
    @BindView(R.id.rb_2percent)
    RadioButton rb2Percent;
    @BindView(R.id.rb_3percent)
    RadioButton rb3Percent;
    @BindView(R.id.rb_4percent)
    RadioButton rb4Percent;
    @BindView(R.id.rb_5percent)
    RadioButton rb5Percent;
    @BindView(R.id.rb_d2percent)
    RadioButton rbd2Percent;
    @BindView(R.id.rb_d4percent)
    RadioButton rbd4Percent;
    @BindView(R.id.rb_d6percent)
    RadioButton rbd6Percent;

    //速度档位
    @BindView(R.id.speedgear_seekbar)
    BubbleSeekBar speedgearSeekbar;
    //恢复出厂参数
    @BindView(R.id.tv_resume_out_of_factory)
    TextView tvResumeOutFactory;

    /**
     * Row holding the speed-compensation buttons; otherCreateTasks hides it in debug builds.
     */
    @BindView(R.id.ll_speed_comp)
    LinearLayout llSpeedComp;
    /**
     * This row and the two after it are made visible only in the debug branch of otherCreateTasks;
     * no branch here hides them.
     */
    @BindView(R.id.ll_speed_seekbar)
    LinearLayout llSpeedSeekbar;
    @BindView(R.id.ll_acc_seekbar)
    LinearLayout llAccSeekbar;
    @BindView(R.id.ll_volume_seekbar)
    LinearLayout llVolumeSeekbar;
    //maxspeed gear
    @BindView(R.id.ll_max_speed)
    LinearLayout llMaxSpeed;
    /**
     * Speed-gear row, shown for other devices and hidden for wheelchairs at the end of
     * otherCreateTasks.
     */
    @BindView(R.id.ll_speed_grade)
    LinearLayout llSpeedGrade;
    /**
     * Panel hidden while the first query runs and shown again when updateParm delivers values.
     */
    @BindView(R.id.seekbar_panel)
    LinearLayout seekbarPanel;

    /**
     * Last accepted position of each seekbar, keyed by the bar's view id. updateParm seeds it with
     * the device values, and each listener overwrites its entry when the presenter accepts a
     * change, so a rejected change can be rolled back to it. A missing key means no rollback
     * happens.
     */
    private Map<Integer, Integer> mParmAndGearMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hubmotorparm;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // Lets the presenter release what it holds when the screen is destroyed.
        mPresenter.handleDestoryTasks();
    }

    @Override
    protected HubMotorParmPresenterImpl createPresenter() {
        return new HubMotorParmPresenterImpl();
    }

    /**
     * Unchecks every speed-compensation button, so that a stale selection does not stay on before
     * exactly one button is checked.
     */
    void clearSpeedCompChecks() {
        rb5Percent.setChecked(false);
        rb4Percent.setChecked(false);
        rb3Percent.setChecked(false);
        rb2Percent.setChecked(false);
        rb1Percent.setChecked(false);
        rb0Percent.setChecked(false);
        rbd2Percent.setChecked(false);
        rbd4Percent.setChecked(false);
        rbd6Percent.setChecked(false);
    }

    /**
     * Handles back, the nine speed-compensation buttons and factory reset. Each speed button
     * clears all nine, checks itself and sends a fixed code: rb5Percent through rb0Percent send
     * -62 down to -72 in steps of 2, and rbd2, rbd4 and rbd6 send -73, -74 and -75. The result of
     * handleSetSpeedComp is not looked at, so the button stays checked whatever the presenter
     * does.
     */
    @OnClick({R.id.back, R.id.rb_5percent, R.id.rb_4percent, R.id.rb_3percent,
            R.id.rb_2percent, R.id.rb_1percent, R.id.rb_0percent,
            R.id.rb_d2percent,R.id.rb_d4percent,R.id.rb_d6percent,
            R.id.tv_resume_out_of_factory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.rb_5percent:
                clearSpeedCompChecks();
                rb5Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-62);
                break;
            case R.id.rb_4percent:
                clearSpeedCompChecks();
                rb4Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-64);
                break;
            case R.id.rb_3percent:
                clearSpeedCompChecks();
                rb3Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-66);
                break;
            case R.id.rb_2percent:
                clearSpeedCompChecks();
                rb2Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-68);
                break;
            case R.id.rb_1percent:
                clearSpeedCompChecks();
                rb1Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-70);
                break;
            case R.id.rb_0percent:
                clearSpeedCompChecks();
                rb0Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-72);
                break;
            case R.id.rb_d2percent:
                clearSpeedCompChecks();
                rbd2Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-73);
                break;
            case R.id.rb_d4percent:
                clearSpeedCompChecks();
                rbd4Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-74);
                break;
            case R.id.rb_d6percent:
                clearSpeedCompChecks();
                rbd6Percent.setChecked(true);
                mPresenter.handleSetSpeedComp(-75);
                break;
            case R.id.tv_resume_out_of_factory:
                mPresenter.handleResumeFactory();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the direct-compensation mode for the tapped button: none 0, left 1, right 2. Unlike
     * the seekbars, this choice has no stored value and no rollback.
     */
    @OnClick({R.id.cb_right_comp, R.id.cb_left_comp, R.id.cb_none_comp})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.cb_right_comp:
                mPresenter.handleSetDirectCompMode(2);
                break;
            case R.id.cb_left_comp:
                mPresenter.handleSetDirectCompMode(1);
                break;
            case R.id.cb_none_comp:
                mPresenter.handleSetDirectCompMode(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void otherCreateTasks() {
        // The querying dialog stays up until the presenter calls updateHideSetting. The panel
        // stays hidden until updateParm shows it, so the bars cannot be used before they hold
        // device values.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), true, false);
        seekbarPanel.setVisibility(View.GONE);
        mPresenter.handleQueryParm();
        mPresenter.handleQueryBatteryCapacity(true);

        // maxSpeedSeekbar is not bound by annotation, and this branch picks which of two layout
        // bars it refers to. The debug branch also reveals the speed, acceleration and
        // deceleration rows and factory reset, and it hides speed compensation.
        if (BaseApplication.getInstance().isDEBUG()) {
            maxSpeedSeekbar = (BubbleSeekBar) this.findViewById(R.id.max_speed_seekbar_max6);
            llSpeedSeekbar.setVisibility(View.VISIBLE);
            llAccSeekbar.setVisibility(View.VISIBLE);
            llVolumeSeekbar.setVisibility(View.VISIBLE);
            //参数恢复出厂
            tvResumeOutFactory.setVisibility(View.VISIBLE);
            //关闭速度补偿
            llSpeedComp.setVisibility(View.GONE);
        } else {
            maxSpeedSeekbar = (BubbleSeekBar) this.findViewById(R.id.max_speed_seekbar);
            int countryCode = SportDevice.getInstance().countryCode;
        }
        int countryCode = SportDevice.getInstance().countryCode;
        maxSpeedSeekbar.setVisibility(View.VISIBLE);
        llMaxSpeed.setVisibility(View.VISIBLE);
        // All six bars follow the same pattern. The click handler arms the listener, and on the
        // final progress the listener first detaches itself, so that the rollback setProgress
        // below or later updateParm calls cannot reach it and send another value. The boolean from
        // the presenter setter decides the outcome: true stores the new position in
        // mParmAndGearMap, and false moves the bar back to the stored position.
        BubbleSeekBar.OnProgressChangedListenerAdapter maxSpeedListener = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                maxSpeedSeekbar.setOnProgressChangedListener(null);
                if (mPresenter.handleSetMaxSpeed(progress)) {
                    mParmAndGearMap.put(maxSpeedSeekbar.getId(), progress);
                } else {
                    // Example: the stored position is 3, the user drags to 5 and the presenter
                    // returns false, so the bar returns to 3 and the map keeps 3. With no entry
                    // yet, the bar stays at 5.
                    if (mParmAndGearMap.get(maxSpeedSeekbar.getId()) != null) {
                        maxSpeedSeekbar.setProgress(mParmAndGearMap.get(maxSpeedSeekbar.getId()));
                    }
                }
            }
        };
        // The listener is attached only here, so no position is sent unless this click handler has
        // run since the last send.
        maxSpeedSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxSpeedSeekbar.setOnProgressChangedListener(maxSpeedListener);
            }
        });
        // Turning speed uses the same arm, send and roll-back flow, with handleSetTurnSpeed as the
        // setter.
        BubbleSeekBar.OnProgressChangedListenerAdapter turnSpeedListener = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                turnSpeedSeekbar.setOnProgressChangedListener(null);
                if (mPresenter.handleSetTurnSpeed(progress)) {
                    mParmAndGearMap.put(turnSpeedSeekbar.getId(), progress);
                } else {
                    if (mParmAndGearMap.get(turnSpeedSeekbar.getId()) != null) {
                        turnSpeedSeekbar.setProgress(mParmAndGearMap.get(turnSpeedSeekbar.getId()));
                    }
                }
            }
        };
        turnSpeedSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnSpeedSeekbar.setOnProgressChangedListener(turnSpeedListener);
            }
        });

        // Acceleration uses the same flow through handleSetAcce.
        BubbleSeekBar.OnProgressChangedListenerAdapter accListener = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                accSeekbar.setOnProgressChangedListener(null);
                if (mPresenter.handleSetAcce(progress)) {
                    mParmAndGearMap.put(accSeekbar.getId(), progress);
                } else {
                    if (mParmAndGearMap.get(accSeekbar.getId()) != null) {
                        accSeekbar.setProgress(mParmAndGearMap.get(accSeekbar.getId()));
                    }
                }
            }
        };
        accSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accSeekbar.setOnProgressChangedListener(accListener);
            }
        });

        // The bar bound from volume_seekbar is the deceleration control, and its setter is
        // handleSetDece.
        BubbleSeekBar.OnProgressChangedListenerAdapter decListener = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                decSeekbar.setOnProgressChangedListener(null);
                if (mPresenter.handleSetDece(progress)) {
                    mParmAndGearMap.put(decSeekbar.getId(), progress);
                } else {
                    if (mParmAndGearMap.get(decSeekbar.getId()) != null) {
                        decSeekbar.setProgress(mParmAndGearMap.get(decSeekbar.getId()));
                    }
                }
            }
        };
        decSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decSeekbar.setOnProgressChangedListener(decListener);
            }
        });

        //直行补偿
        BubbleSeekBar normalDirectCompSeekbar = (BubbleSeekBar) this.findViewById(R.id.directcomp_seekbar);
        BubbleSeekBar wheelchairDirectCompSeekbar = (BubbleSeekBar) this.findViewById(R.id.directcomp_seekbar_wheelchair);
        // Wheelchair devices use their own direct-compensation bar and also show the mode buttons;
        // other devices use the normal bar with the mode buttons hidden. The chosen bar becomes
        // directCompSeekbar, so the listener, updateParm and the map key all follow that bar's id.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            this.directCompSeekbar = wheelchairDirectCompSeekbar;
            wheelchairDirectCompSeekbar.setVisibility(View.VISIBLE);
            normalDirectCompSeekbar.setVisibility(View.GONE);
            cbComp.setVisibility(View.VISIBLE);
        } else {
            this.directCompSeekbar = normalDirectCompSeekbar;
            wheelchairDirectCompSeekbar.setVisibility(View.GONE);
            normalDirectCompSeekbar.setVisibility(View.VISIBLE);
            cbComp.setVisibility(View.GONE);
        }
        // The listener reads the field directCompSeekbar, so it acts on whichever bar was chosen
        // above.
        BubbleSeekBar.OnProgressChangedListenerAdapter directCompListener = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                directCompSeekbar.setOnProgressChangedListener(null);
                if (mPresenter.handleSetDirectComp(progress)) {
                    mParmAndGearMap.put(directCompSeekbar.getId(), progress);
                } else {
                    if (mParmAndGearMap.get(directCompSeekbar.getId()) != null) {
                        directCompSeekbar.setProgress(mParmAndGearMap.get(directCompSeekbar.getId()));
                    }
                }
            }
        };
        this.directCompSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                directCompSeekbar.setOnProgressChangedListener(directCompListener);
            }
        });

        //速度档位
        BubbleSeekBar.OnProgressChangedListenerAdapter speedGearListener = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                speedgearSeekbar.setOnProgressChangedListener(null);
                if (mPresenter.handleSetSpeedGear(progress)) {
                    mParmAndGearMap.put(speedgearSeekbar.getId(), progress);
                } else {
                    if (mParmAndGearMap.get(speedgearSeekbar.getId()) != null) {
                        speedgearSeekbar.setProgress(mParmAndGearMap.get(speedgearSeekbar.getId()));
                    }
                }
            }
        };
        // Speed gear uses the same flow with handleSetSpeedGear. Its row is hidden for wheelchairs
        // just below, but the bar is still wired and still filled by updateParm.
        speedgearSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedgearSeekbar.setOnProgressChangedListener(speedGearListener);
            }
        });

        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            llSpeedGrade.setVisibility(View.GONE);
        } else {
            llSpeedGrade.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateHideSetting() {
        // Closes the progress dialog that is showing, whether it was opened for querying or for
        // setting.
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateShowSetting() {
        // Shown while the presenter writes a drive parameter, and closed again through
        // updateHideSetting.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.setting_drive_param), true, false);
    }

    @Override
    public void updateParm(HubMotorParm parm) {
        // Reveals the panel that was hidden during the first query.
        seekbarPanel.setVisibility(View.VISIBLE);

        // Each raw device value is turned into a bar position by DriveParamAnalyzer.valueToGear,
        // with a separate first argument for each parameter: 1000 max speed, 1001 turn speed, 1002
        // acceleration, 1003 deceleration, 1005 direct compensation, 1007 speed gear. The map
        // seeding below must use the same pairs, or a rollback would jump to a different position
        // than the one shown.
        maxSpeedSeekbar.setProgress(DriveParamAnalyzer.valueToGear(1000, parm.getMaxSpeed()));
        turnSpeedSeekbar.setProgress(DriveParamAnalyzer.valueToGear(1001, parm.getTurnSpeed()));
        accSeekbar.setProgress(DriveParamAnalyzer.valueToGear(1002, parm.getAcce()));
        decSeekbar.setProgress(DriveParamAnalyzer.valueToGear(1003, parm.getDece()));

        // directCompSeekbar is whichever of the two bars otherCreateTasks chose for this device.
        directCompSeekbar.setProgress(DriveParamAnalyzer.valueToGear(1005, parm.getDirectComp()));
        speedgearSeekbar.setProgress(DriveParamAnalyzer.valueToGear(1007, parm.getSpeedGear()));

        // Mode buttons are set only on wheelchairs, where they are visible. A mode outside 0 to 2
        // leaves the current check unchanged.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            switch (parm.getDirectCompMode()) {
                case 0:
                    cbNoneComp.setChecked(true);
                    break;
                case 1:
                    cbLeftComp.setChecked(true);
                    break;
                case 2:
                    cbRightComp.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        // Seeds the rollback map with the positions just shown, so a rejected change returns each
        // bar to the device value. Every later accepted change overwrites its entry.
        mParmAndGearMap.put(maxSpeedSeekbar.getId(), DriveParamAnalyzer.valueToGear(1000, parm.getMaxSpeed()));
        mParmAndGearMap.put(turnSpeedSeekbar.getId(), DriveParamAnalyzer.valueToGear(1001, parm.getTurnSpeed()));
        mParmAndGearMap.put(accSeekbar.getId(), DriveParamAnalyzer.valueToGear(1002, parm.getAcce()));
        mParmAndGearMap.put(decSeekbar.getId(), DriveParamAnalyzer.valueToGear(1003, parm.getDece()));
        mParmAndGearMap.put(directCompSeekbar.getId(), DriveParamAnalyzer.valueToGear(1005, parm.getDirectComp()));
        mParmAndGearMap.put(speedgearSeekbar.getId(), DriveParamAnalyzer.valueToGear(1007, parm.getSpeedGear()));
    }

    @Override
    public void updateSpeedComp(int speedComp) {
        // Clears the buttons only for a code that one of them represents: even codes from -62 to
        // -72, or -73 to -75. For -64, -64 % 2 is 0, so all buttons are cleared and rb4Percent is
        // checked below. For -71, -71 % 2 is -1, so nothing is cleared and no branch matches, and
        // the previous selection stays shown.
        if ((speedComp <= -62 && speedComp >= -72 && speedComp % 2 == 0) || (speedComp <= -73 && speedComp >= -75)) {
            clearSpeedCompChecks();
        }
        // These codes match those sent in onViewClicked, so a reported value checks the same
        // button the user would have tapped to send it.
        if (speedComp == -62) {
            rb5Percent.setChecked(true);
        } else if (speedComp == -64) {
            rb4Percent.setChecked(true);
        } else if (speedComp == -66) {
            rb3Percent.setChecked(true);
        } else if (speedComp == -68) {
            rb2Percent.setChecked(true);
        } else if (speedComp == -70) {
            rb1Percent.setChecked(true);
        } else if (speedComp == -72) {
            rb0Percent.setChecked(true);
        } else if (speedComp == -73) {
            rbd2Percent.setChecked(true);
        } else if (speedComp == -74) {
            rbd4Percent.setChecked(true);
        } else if (speedComp == -75) {
            rbd6Percent.setChecked(true);
        }
    }
}
