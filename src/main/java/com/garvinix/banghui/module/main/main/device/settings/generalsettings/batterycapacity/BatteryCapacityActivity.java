/*
 * Shows and sets a device battery capacity chosen from six values: 5, 8, 10, 15, 20 and 28. On
 * creation it shows a progress dialog and asks the presenter to query the device. The result comes
 * back through updateQueryStateBatteryCapacityUpdated, which checks the matching radio button and
 * hides the dialog. Tapping a radio button or its row records the value and passes it to the
 * presenter to write to the device. The batteryCapacity field is the state that the tap path and
 * the query-result path share.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BatteryCapacityActivity extends BaseActivity<BatteryCapcityView, BatteryCapacityPresenterImpl, BatteryCapacityModelImpl> implements BatteryCapcityView {

    @BindView(R.id.rb_five)
    RadioButton rbFive;
    @BindView(R.id.rb_eight)
    RadioButton rbEight;
    @BindView(R.id.rb_ten)
    RadioButton rbTen;
    @BindView(R.id.rb_fifteen)
    RadioButton rbFifteen;
    @BindView(R.id.rb_twenty)
    RadioButton rbTwenty;
    @BindView(R.id.rb_twenty_eight)
    RadioButton rbTwentyEight;

    /**
     * Starts at 20, which matches rbTwenty, until a query result or a tap replaces it.
     */
    int batteryCapacity= 20; // 电池容量


    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_capacity_setting;
    }

    @Override
    protected BatteryCapacityPresenterImpl createPresenter() {
        return new BatteryCapacityPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherCreateTasks() {
        // The dialog opened here is closed when the query result arrives, or earlier by any tap in
        // onViewClicked2.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));
        // The answer does not come back from this call; it arrives later as a view callback from
        // the presenter.
        mPresenter.handleQueryBatteryCapacity(true);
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

    @OnClick(R.id.standby_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.standby_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    /**
     * Each capacity has two clickable ids, the radio button and its row container, and both fall
     * into the same case. For example, tapping fl_battery_capacity_fifteen checks rbFifteen and
     * sends 15.
     */
    @OnClick({R.id.rb_five, R.id.fl_battery_capacity_five, R.id.rb_eight, R.id.fl_battery_capacity_eight, R.id.rb_ten, R.id.fl_battery_capacity_ten, R.id.rb_fifteen, R.id.fl_battery_capacity_fifteen, R.id.rb_twenty, R.id.fl_battery_capacity_twenty, R.id.rb_twenty_eight, R.id.fl_battery_capacity_twenty_eight})
    public void onViewClicked2(View view) {
        // Clearing all six first leaves only the tapped option checked once the switch has run.
        clearChecks();
        switch (view.getId()) {
            case R.id.rb_five:
            case R.id.fl_battery_capacity_five:
                rbFive.setChecked(true);
                batteryCapacity = 5;
                break;
            case R.id.rb_eight:
            case R.id.fl_battery_capacity_eight:
                rbEight.setChecked(true);
                batteryCapacity = 8;
                break;
            case R.id.rb_ten:
            case R.id.fl_battery_capacity_ten:
                rbTen.setChecked(true);
                batteryCapacity = 10;
                break;
            case R.id.rb_fifteen:
            case R.id.fl_battery_capacity_fifteen:
                rbFifteen.setChecked(true);
                batteryCapacity = 15;
                break;
            case R.id.rb_twenty:
            case R.id.fl_battery_capacity_twenty:
                rbTwenty.setChecked(true);
                batteryCapacity = 20;
                break;
            case R.id.rb_twenty_eight:
            case R.id.fl_battery_capacity_twenty_eight:
                rbTwentyEight.setChecked(true);
                batteryCapacity = 28;
                break;
            default:
                break;
        }
        // Hides a query dialog that may still be showing, so a tap made before the query reply
        // dismisses it.
        ProgressDialogUtil.hideProgressDialog();
        // Sent on every tap, even when the chosen value equals the current one.
        mPresenter.handleChangeBatteryCapacity(batteryCapacity);
    }


    /**
     * Called on both the tap path and the query path before exactly one button is checked.
     */
    private void clearChecks() {
        rbFive.setChecked(false);
        rbEight.setChecked(false);
        rbTen.setChecked(false);
        rbFifteen.setChecked(false);
        rbTwenty.setChecked(false);
        rbTwentyEight.setChecked(false);
    }

    @Override
    public void updateQueryStateBatteryCapacityUpdated(int value, int batteryHealth) {
        // Set on the calling thread and read later inside the Runnable. The buttons are only
        // touched on the UI thread. A value outside the six options checks nothing. Like the
        // click handler, this clears the other buttons first.
        batteryCapacity = value;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearChecks();
                if (batteryCapacity == 5) {
                    rbFive.setChecked(true);
                } else if (batteryCapacity == 8) {
                    rbEight.setChecked(true);
                } else if (batteryCapacity == 10) {
                    rbTen.setChecked(true);
                } else if (batteryCapacity == 15) {
                    rbFifteen.setChecked(true);
                } else if (batteryCapacity == 20) {
                    rbTwenty.setChecked(true);
                } else if (batteryCapacity == 28) {
                    rbTwentyEight.setChecked(true);
                }
            }
        });
        // Runs on the calling thread rather than inside the Runnable, so the dialog can close
        // before the buttons are updated.
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateBattertCapacityInfoUpdated(int value) {

    }
}
