/*
 * Shows and changes a sport device's automatic standby setting as seven radio rows: codes 1 to 6
 * for rows labelled with 10 to 60 minutes, and 0 for never. On create it shows a progress dialog,
 * fills in the row labels and asks the presenter to query the device. The reply comes back through
 * the model's device listener, the presenter and updateInfoUpdated, which checks the matching row
 * and hides the dialog. A tap on a row or on its radio button checks that row alone and sends its
 * code to the device through the presenter. Both paths read and write the standbyOption field.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * @desc 自动待机时长
 */
public class StandbySettingActivity extends BaseActivity<StandbySettingView, StandbySettingPresenterImpl, StandbySettingModelImpl> implements StandbySettingView {

    @BindView(R.id.rb_ten)
    RadioButton rbTen;
    @BindView(R.id.rb_twenty)
    RadioButton rbTwenty;
    @BindView(R.id.rb_thirty)
    RadioButton rbThirty;
    @BindView(R.id.rb_forty)
    RadioButton rbForty;
    @BindView(R.id.rb_fifty)
    RadioButton rbFifty;
    @BindView(R.id.rb_sixty)
    RadioButton rbSixty;
    @BindView(R.id.rb_never)
    RadioButton rbNever;

    @BindView(R.id.tv_ten_text)
    TextView tvTenText;
    @BindView(R.id.tv_twenty_text)
    TextView tvTwentyText;
    @BindView(R.id.tv_thirty_text)
    TextView tvThirtyText;
    @BindView(R.id.tv_forty_text)
    TextView tvFortyText;
    @BindView(R.id.tv_fifty_text)
    TextView tvFiftyText;
    @BindView(R.id.tv_sixty_text)
    TextView tvSixtyText;

    /**
     * Standby code last chosen or reported: 0 is never and 1 to 6 are the timed rows; it starts at
     * 0, the never code, until a reply or a tap changes it.
     */
    int standbyOption = 0;

    @Override
    protected StandbySettingPresenterImpl createPresenter() {
        return new StandbySettingPresenterImpl();
    }

    /**
     * Redraws the checks from standbyOption without asking the device; because it goes through
     * updateQueryStateStandbyUpdated, it also hides the progress dialog.
     */
    protected void reapplySelectedStandby() {
        updateQueryStateStandbyUpdated(standbyOption);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standby_setting;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    /**
     * Each row's frame layout and its radio button share this handler, so tapping either gives the
     * same result; for example, fl_standby_thirty and rb_thirty both check rbThirty and send code
     * 3.
     */
    @OnClick({R.id.fl_standby_ten, R.id.rb_ten, R.id.fl_standby_twenty, R.id.rb_twenty, R.id.fl_standby_thirty, R.id.rb_thirty,
            R.id.fl_standby_forty, R.id.rb_forty, R.id.fl_standby_fifty, R.id.rb_fifty, R.id.fl_standby_sixty, R.id.rb_sixty,
            R.id.fl_standby_never, R.id.rb_never})
    public void onViewClicked2(View view) {
        // Clearing all seven first leaves exactly one checked, since each case below sets only its
        // own button.
        clearChecks();

        switch (view.getId()) {
            case R.id.rb_ten:
                rbTen.setChecked(true);
                standbyOption = 1;
                break;
            case R.id.fl_standby_ten:
                rbTen.setChecked(true);
                standbyOption = 1;
                break;
            case R.id.rb_twenty:
                rbTwenty.setChecked(true);
                standbyOption = 2;
                break;
            case R.id.fl_standby_twenty:
                rbTwenty.setChecked(true);
                standbyOption = 2;
                break;
            case R.id.rb_thirty:
                rbThirty.setChecked(true);
                standbyOption = 3;
                break;
            case R.id.fl_standby_thirty:
                rbThirty.setChecked(true);
                standbyOption = 3;
                break;
            case R.id.rb_forty:
                rbForty.setChecked(true);
                standbyOption = 4;
                break;
            case R.id.fl_standby_forty:
                rbForty.setChecked(true);
                standbyOption = 4;
                break;
            case R.id.rb_fifty:
                rbFifty.setChecked(true);
                standbyOption = 5;
                break;
            case R.id.fl_standby_fifty:
                rbFifty.setChecked(true);
                standbyOption = 5;
                break;
            case R.id.rb_sixty:
                rbSixty.setChecked(true);
                standbyOption = 6;
                break;
            case R.id.fl_standby_sixty:
                rbSixty.setChecked(true);
                standbyOption = 6;
                break;
            case R.id.rb_never:
                rbNever.setChecked(true);
                standbyOption = 0;
                break;
            case R.id.fl_standby_never:
                rbNever.setChecked(true);
                standbyOption = 0;
                break;
            default:
                break;
        }
        // The code is sent on every tap, even a tap on the row already checked, and the check is
        // shown before the device answers.
        mPresenter.handleChangeStandby(standbyOption);
    }

    @OnClick(R.id.standby_back)
    public void onViewClicked3(View view) {
        // This handler is bound only to standby_back, so the id test always passes and the tap
        // closes the screen through onBackPressed.
        int id = view.getId();
        if (id == R.id.standby_back) {
            onBackPressed();
        }
    }

    @Override
    protected void otherCreateTasks() {
        // The dialog shown here is hidden only in updateQueryStateStandbyUpdated, so it stays up
        // until a standby reply is rendered.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));
        // Each label fills the same format resource with its minute count; for example, 30 goes
        // into tvThirtyText, the row that code 3 checks in the switch and in the reply handling.
        tvTenText.setText(String.format(ResUtil.getString(R.string.common_setting_standby_min), 10));
        tvTwentyText.setText(String.format(ResUtil.getString(R.string.common_setting_standby_min), 20));
        tvThirtyText.setText(String.format(ResUtil.getString(R.string.common_setting_standby_min), 30));
        tvFortyText.setText(String.format(ResUtil.getString(R.string.common_setting_standby_min), 40));
        tvFiftyText.setText(String.format(ResUtil.getString(R.string.common_setting_standby_min), 50));
        tvSixtyText.setText(String.format(ResUtil.getString(R.string.common_setting_standby_min), 60));

        // The query is sent last, after the dialog and the labels are ready, so even a quick reply
        // finds the screen set up.
        mPresenter.handleQueryStateStandby();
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
    public void updateInfoUpdated(int option) {
        // Entry point for the device reply forwarded by the presenter's callbackInfoUpdated; it
        // logs the code and then renders it like any other update.
        LogUtil.logIDebug("待机时长===updateInfoUpdated:" + option);
        updateQueryStateStandbyUpdated(option);
    }

    /**
     * Unchecks every option button; callers check one afterwards, and a code outside 0 to 6 leaves
     * all seven unchecked.
     */
    private void clearChecks() {
        rbTen.setChecked(false);
        rbTwenty.setChecked(false);
        rbThirty.setChecked(false);
        rbForty.setChecked(false);
        rbFifty.setChecked(false);
        rbSixty.setChecked(false);
        rbNever.setChecked(false);
    }

    @Override
    public void updateQueryStateStandbyUpdated(int option) {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise; the
        // block reads the field, not the parameter, so it draws whatever value standbyOption holds
        // when it runs.
        standbyOption = option;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 长期自动待机时长(待机时长)
                clearChecks();
                // Example: option 5 clears all seven buttons, then checks rbFifty, the row
                // labelled with 50.
                if (standbyOption == 0x01) {
                    rbTen.setChecked(true);
                } else if (standbyOption == 0x02) {
                    rbTwenty.setChecked(true);
                } else if (standbyOption == 0x03) {
                    rbThirty.setChecked(true);
                } else if (standbyOption == 0X04) {
                    rbForty.setChecked(true);
                } else if (standbyOption == 0X05) {
                    rbFifty.setChecked(true);
                } else if (standbyOption == 0X06) {
                    rbSixty.setChecked(true);
                } else if (standbyOption == 0X00) {
                    rbNever.setChecked(true);
                }
            }
        });
        // The dialog is hidden right away on the calling thread, without waiting for the posted
        // checks to be drawn.
        ProgressDialogUtil.hideProgressDialog();

    }
}
