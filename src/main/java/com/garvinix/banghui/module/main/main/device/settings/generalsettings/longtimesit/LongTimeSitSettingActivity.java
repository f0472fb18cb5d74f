/*
 * Long-sitting reminder settings screen. On start it shows a querying dialog and asks the
 * presenter for the current setting. When the reply arrives, updateLongTimeSit fills the switch,
 * duration label, tip and seek bar and hides the dialog. Switch clicks and final seek-bar values
 * go to the presenter. The seek-bar progress listener is attached only after the bar is clicked
 * and is detached again once a final value is reported.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.longtimesit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.xw.repo.BubbleSeekBar;

public class LongTimeSitSettingActivity extends BaseActivity<LongTimeSitSettingView, LongTimeSitSettingPresenterImpl, LongTimeSitSettingModelImpl> implements LongTimeSitSettingView {

    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.sb_duration)
    BubbleSeekBar sbDuration;
    @BindView(R.id.sw_open_long_time_sit_prompt)
    Switch swOpenLongTimeSitPrompt;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fl_open_long_time_sit_prompt)
    FrameLayout flOpenLongTimeSitPrompt;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @OnClick({R.id.sw_open_long_time_sit_prompt, R.id.back})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sw_open_long_time_sit_prompt:
                // isChecked is read after the click has already toggled the switch, so the new
                // state is what gets sent.
                mPresenter.handleOpenPrompt(swOpenLongTimeSitPrompt.isChecked());
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_time_sit_setting;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherCreateTasks() {
        BubbleSeekBar.OnProgressChangedListenerAdapter onProgressChangedListenerAdapter = new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progress1) {
                // Runs on each progress change. For example, progress 45 shows 45 followed by the
                // minute string, and the tip is formatted with 45.
                tvDuration.setText(progress + ResUtil.getString(R.string.minute));
                tvTip.setText(String.format(ResUtil.getString(R.string.long_time_sit_setting_tip), progress));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progress1) {
                // Detaching first means later setProgress calls, such as the one in
                // updateLongTimeSit, reach no listener here and cannot send another duration to
                // the device.
                sbDuration.setOnProgressChangedListener(null);
                tvDuration.setText(progress + ResUtil.getString(R.string.minute));
                tvTip.setText(String.format(ResUtil.getString(R.string.long_time_sit_setting_tip), progress));
                mPresenter.handleSetDurationMin(progress);

            }
        };
        // The progress listener is attached only on a click, so changes made before that reach no
        // handler.
        sbDuration.setOnClickListener((v) -> sbDuration.setOnProgressChangedListener(onProgressChangedListenerAdapter));
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying), true, false);
        // The dialog shown above stays until updateLongTimeSit hides it after the device replies.
        mPresenter.handleQuerySetting();
    }

    @Override
    protected LongTimeSitSettingPresenterImpl createPresenter() {
        return new LongTimeSitSettingPresenterImpl();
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
    public void updateLongTimeSit(boolean open, int durationMin) {
        swOpenLongTimeSitPrompt.setChecked(open);
        tvDuration.setText(durationMin + ResUtil.getString(R.string.minute));
        tvTip.setText(String.format(ResUtil.getString(R.string.long_time_sit_setting_tip), durationMin));
        sbDuration.setProgress(durationMin);
        ProgressDialogUtil.hideProgressDialog();
    }


}
