/*
 * Shows the other drive parameters of a hub-motor device as an expandable list and passes user
 * actions to the presenter. otherCreateTasks builds the section list through the presenter, gives
 * that same list to OtherParamGroupAdapter and starts the device queries. The update callbacks
 * then write received values into fixed sections and rows of the list and refresh the adapter.
 * Because the adapter and the presenter calls share listArr, the values edited in the list are the
 * ones the done and history buttons pass on. The restore-defaults dialog chooses its presenter
 * call from the country code, the stored unique id and the wheel diameter.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ResUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class HubMotorOtherParmActivity extends BaseActivity<HubMotorOtherParamView, HubMotorOtherParamPresenterImpl, HubMotorOtherParamModelImpl> implements HubMotorOtherParamView {

    /**
     * Set and later cleared by HubMotorOtherParmActivity_ViewBinding.
     */
    @BindView(R.id.listView)
    ExpandableListView mListView;

    private OtherParamGroupAdapter adapter;
    /**
     * The update callbacks expect at least five sections here, read by index: 0 joystick, 1
     * forward/back speed, 2 max yaw, 3 line speed and 4 turn plan speed.
     */
    private List<OtherParamModel> listArr;

    /**
     * This field and mUniqueId are filled by updateQueryStateWheelDiameterUpdated and
     * updateIDQueryUniqueId, and only the restore-defaults dialog reads them.
     */
    private int mWheelDiameter;
    private String mUniqueId;
    /**
     * Read from the navigation extra and used only to build the section list.
     */
    private int mDeviceModelType;

    /**
     * Rounds by formatting with "#.00" and parsing the text back, so 2.3456 becomes "2.35" and
     * then 2.35f, and 0.5 becomes ".50", which parses to 0.5. Locale.US keeps the decimal
     * separator a dot, which Float.parseFloat needs; text such as "2,35" would make the parse
     * throw.
     */
    float roundToTwoDecimals(Double value) {
        String _dod = String.valueOf(value);
        double dod_result = value;
        if (TextUtils.equals("2,00", _dod)) {
            dod_result = 2.00;
        }
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("#.00");
        return Float.parseFloat(format.format(dod_result));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_devicesetting;
    }

    @Override
    protected HubMotorOtherParamPresenterImpl createPresenter() {
        return new HubMotorOtherParamPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    /**
     * Single handler for the four clickable views; the view binding attaches the listeners with
     * debouncing.
     */
    @OnClick({R.id.back, R.id.tv_resume_out_of_factory, R.id.bt_history, R.id.bt_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_resume_out_of_factory:
                // Cancel only closes the dialog, and confirm chooses how the defaults are
                // restored. With country code 33 the presenter restores through listArr, with the
                // flag true only for an id starting "B06" together with a wheel diameter of 12.
                // Any other country code goes to handleResumeFactory.
                AlertDialog mAlertDialog = new AlertDialog.Builder(this).setMessage(ResUtil.getString(R.string.restore_default_param))
                        .setNegativeButton(ResUtil.getString(R.string.cancel), null)
                        .setPositiveButton(ResUtil.getString(R.string.setting_done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (SportDevice.getInstance().countryCode == 33) {
                                    // An id not yet stored by updateIDQueryUniqueId, or one shorter
                                    // than three characters, takes the false branch.
                                    // mWheelDiameter stays 0 until
                                    // updateQueryStateWheelDiameterUpdated runs.
                                    if (mUniqueId != null && mUniqueId.startsWith("B06") && mWheelDiameter == 12) {
                                        mPresenter.handleResumeChangeDriveModeParam(listArr, true);
                                    } else {
                                        mPresenter.handleResumeChangeDriveModeParam(listArr, false);
                                    }
                                } else {
                                    mPresenter.handleResumeFactory();
                                }
                            }
                        }).setCancelable(true).create();
                mAlertDialog.show();
                break;
            // History and done both pass listArr, so they act on whatever the rows hold at the
            // moment of the click, including edits made in the list.
            case R.id.bt_history:
                mPresenter.setingHistoryOtherDrive(listArr);
                break;
            case R.id.bt_done:
                mPresenter.setingOtherDriveParam(listArr, false);
                break;
        }
    }

    /**
     * The order matters: the section list must exist before the adapter is built, and the adapter
     * must be set before queryOtherDriveParam, because the update callbacks call
     * adapter.updateData. The navigation extra must be a non-null Integer, since it is unboxed to
     * int.
     */
    @Override
    protected void otherCreateTasks() {
        mDeviceModelType = (Integer) NavigateManager.getSerializableExtra(this);
        listArr = mPresenter.setParams(mDeviceModelType);

        adapter = new OtherParamGroupAdapter(this, listArr);
        mListView.setAdapter(adapter);
        mPresenter.queryOtherDriveParam();
        // Expands every section so all rows show without tapping a header; the group count comes
        // from listArr.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
        mPresenter.handleQueryDeviceUniqueId();
        mPresenter.handleQueryDriveMode(true);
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

    @Override
    public void updateIDQueryUniqueId(String id) {
        mUniqueId = id;
    }

    @Override
    public void updateQueryStateWheelDiameterUpdated(int wheelDiameter) {
        mWheelDiameter = wheelDiameter;
    }

    /**
     * Redraws the list from listArr as it currently stands.
     */
    @Override
    public void updateViewHubMotorOtherParamFreshView() {
        adapter.updateData(listArr);
    }

    /**
     * Writes the three values into rows 0, 1 and 2 of section 1, each rounded to two decimals.
     * Rows past index 2 keep their values, and a section with fewer rows skips the values it has
     * no row for. Values are not clamped to the row's min and max.
     */
    @Override
    public void updateViewHubMotorOtherParamForwardBackSpeedParamInfoReceived(double topSpeed, double local_acceleration_rate, double slowBrake) {
        OtherParamModel forwardBackSpeedParamModel = listArr.get(1);
        for (int i = 0; i < forwardBackSpeedParamModel.getRowList().size(); i++) {
            OtherParamRowModel forwardBackSpeedParamRowModel = forwardBackSpeedParamModel.getRowList().get(i);
            if (i == 0) {
                forwardBackSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(topSpeed));
            } else if (i == 1) {
                forwardBackSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(local_acceleration_rate));
            } else if (i == 2) {
                forwardBackSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(slowBrake));
            }
        }
        adapter.updateData(listArr);
    }

    /**
     * Same pattern for section 0, the joystick rows.
     */
    @Override
    public void updateViewHubMotorOtherParamJoyStickParamInfoReceived(double startAccelerateTime, double turn_step, double turn_speed_max) {
        OtherParamModel joystickParamModel = listArr.get(0);
        for (int i = 0; i < joystickParamModel.getRowList().size(); i++) {
            OtherParamRowModel joystickParamRowModel = joystickParamModel.getRowList().get(i);
            if (i == 0) {
                joystickParamRowModel.setCurrentValue(roundToTwoDecimals(startAccelerateTime));
            } else if (i == 1) {
                joystickParamRowModel.setCurrentValue(roundToTwoDecimals(turn_step));
            } else if (i == 2) {
                joystickParamRowModel.setCurrentValue(roundToTwoDecimals(turn_speed_max));
            }
        }
        adapter.updateData(listArr);
    }

    /**
     * Section 3 takes four values, in rows 0 to 3.
     */
    @Override
    public void updateViewHubMotorOtherParamLineSpeedParamInfoReceived(double driveWheelRotateSpeedOfForwardAutoMode, double driveWheelRotateSpeedOfForwardMode, double driveWheelRotateSpeedOfBackMode, double driveWheelRotateSpeedOfSlowMode) {
        OtherParamModel lineSpeedParamModel = listArr.get(3);
        for (int i = 0; i < lineSpeedParamModel.getRowList().size(); i++) {
            OtherParamRowModel lineSpeedParamRowModel = lineSpeedParamModel.getRowList().get(i);
            if (i == 0) {
                lineSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(driveWheelRotateSpeedOfForwardAutoMode));
            } else if (i == 1) {
                lineSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(driveWheelRotateSpeedOfForwardMode));
            } else if (i == 2) {
                lineSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(driveWheelRotateSpeedOfBackMode));
            } else if (i == 3) {
                lineSpeedParamRowModel.setCurrentValue(roundToTwoDecimals(driveWheelRotateSpeedOfSlowMode));
            }
        }
        adapter.updateData(listArr);
    }

    /**
     * Only row 0 of section 2 is written.
     */
    @Override
    public void updateViewHubMotorOtherParamMaxYawParamInfoReceived(double steeringSlope) {
        OtherParamModel maxYawParamModel = listArr.get(2);
        for (int i = 0; i < maxYawParamModel.getRowList().size(); i++) {
            OtherParamRowModel maxYawParamRowModel = maxYawParamModel.getRowList().get(i);
            if (i == 0) {
                maxYawParamRowModel.setCurrentValue(roundToTwoDecimals(steeringSlope));
            }
        }
        adapter.updateData(listArr);
    }

    /**
     * Section 4 takes three values, in rows 0 to 2.
     */
    @Override
    public void updateViewHubMotorOtherParamTurnPlanSpeedInfoReceived(double turn_half_screen_width, double turn_plan_speed, double filter_num) {
        OtherParamModel turnPlanSpeedModel = listArr.get(4);
        for (int i = 0; i < turnPlanSpeedModel.getRowList().size(); i++) {
            OtherParamRowModel turnPlanSpeedRowModel = turnPlanSpeedModel.getRowList().get(i);
            if (i == 0) {
                turnPlanSpeedRowModel.setCurrentValue(roundToTwoDecimals(turn_half_screen_width));
            } else if (i == 1) {
                turnPlanSpeedRowModel.setCurrentValue(roundToTwoDecimals(turn_plan_speed));
            } else if (i == 2) {
                turnPlanSpeedRowModel.setCurrentValue(roundToTwoDecimals(filter_num));
            }
        }
        adapter.updateData(listArr);
    }
}
