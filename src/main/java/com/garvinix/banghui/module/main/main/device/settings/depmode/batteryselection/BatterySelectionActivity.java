/*
 * Screen that shows and changes the sport device's battery type with three radio buttons. On start
 * it shows a querying dialog and asks the presenter for battery info. The answer arrives in
 * updateBatteryInfo, which hides the dialog and checks the matching button. Clicking a button
 * shows a setting dialog and sends that button's type code. updateSelectBattery closes that dialog
 * when the device answers.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.batteryselection;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.component.battery.entity.BatteryInfo;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BatterySelectionActivity extends BaseActivity<BatterySelectionView, BatterySelectionPresenterImpl, BatterySelectionModelImpl>
        implements BatterySelectionView {

    @BindView(R.id.rb_adc)
    RadioButton rbAdc;
    @BindView(R.id.rb_zhili_485)
    RadioButton rbZhili485;
    @BindView(R.id.rb_baiwei_485)
    RadioButton rbBaiwei485;

    @Override
    protected BatterySelectionPresenterImpl createPresenter() {
        return new BatterySelectionPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_selection;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // The dialog opened here is closed only by updateBatteryInfo or updateSelectBattery.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), true, false);
        mPresenter.handleQueryBatterySelection();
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
    public void updateBatteryInfo(BatteryInfo battery) {
        ProgressDialogUtil.hideProgressDialog();
        int batteryType = battery.getBatteryType();
        // Type codes 0, 1 and 2 select rbAdc, rbZhili485 and rbBaiwei485. Any other code checks no
        // button and leaves the previous selection, though the dialog is still hidden.
        switch (batteryType) {
            case 0:
                rbAdc.setChecked(true);
                break;
            case 1:
                rbZhili485.setChecked(true);
                break;
            case 2:
                rbBaiwei485.setChecked(true);
                break;
        }
    }

    @Override
    public void updateSelectBattery(boolean success) {
        // The result is not shown to the user; success and failure both only close the setting
        // dialog.
        ProgressDialogUtil.hideProgressDialog();
    }

    @OnClick({R.id.rb_adc, R.id.rb_zhili_485, R.id.rb_baiwei_485})
    public void onViewClicked(View view) {
        RadioButton rb = (RadioButton) view;
        // A RadioButton does not uncheck itself on click. So clicking the button that is already
        // selected still passes this check and sends the same type again.
        if (rb.isChecked()) {
            ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_setting), true, false);
            // Uses the same codes as updateBatteryInfo. For example, a click on rbZhili485 sends
            // 1, and a later info reply with type 1 checks that button again.
            switch (view.getId()) {
                case R.id.rb_adc:
                    mPresenter.handleSelectBattery(0);
                    break;
                case R.id.rb_zhili_485:
                    mPresenter.handleSelectBattery(1);
                    break;
                case R.id.rb_baiwei_485:
                    mPresenter.handleSelectBattery(2);
                    break;
            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
