/*
 * Screen that shows and changes a device's audio prompt, audio alarm and volume level. On creation
 * it shows a querying dialog and asks the presenter to query the device. The answer comes back
 * through the model's device listener and the presenter into updateQueryStateAudioUpdated or
 * updateInfoUpdated, which set the controls and hide the dialog. A tap on a switch or a volume row
 * sends the full prompt, alarm and volume set to the device through the presenter, so the three
 * radio buttons also serve as the current volume.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.sport.entity.DeviceInfo;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 声音设置
 */

public class AudioSettingActivity extends BaseActivity<AudioSettingView, AudioSettingPresenterImpl, AudioSettingModelImpl> implements AudioSettingView {

    /**
     * Prompt switch; device replies set it, with 1 meaning on.
     */
    @BindView(R.id.sw_open_audio_prompt)
    Switch swOpenAudioPrompt;
    @BindView(R.id.sw_open_audio_alarm)
    Switch swOpenAudioAlarm;
    /**
     * The three volume buttons stand for levels 100, 90 and 80.
     */
    @BindView(R.id.rb_volume_high)
    RadioButton rbVolumeHigh;
    @BindView(R.id.rb_volume_middle)
    RadioButton rbVolumeMiddle;
    @BindView(R.id.rb_volume_low)
    RadioButton rbVolumeLow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audiosetting;
    }

    @Override
    protected AudioSettingPresenterImpl createPresenter() {
        return new AudioSettingPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // The dialog stays up until a device reply reaches one of the two update methods, which
        // both hide it.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));
        mPresenter.handleQueryStateAudio();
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

    @OnClick({R.id.sw_open_audio_prompt, R.id.sw_open_audio_alarm})
    public void onViewClicked1(View view) {
        // Reads the level from the radio buttons so a switch tap resends the volume shown; e.g.
        // middle checked gives 90. If none is checked, as before any reply has arrived, it checks
        // high and uses 100.
        int volume = 100;
        if (rbVolumeHigh.isChecked()) {
            volume = 100;
        } else if (rbVolumeMiddle.isChecked()) {
            volume = 90;
        } else if (rbVolumeLow.isChecked()) {
            volume = 80;
        } else {
            rbVolumeHigh.setChecked(true);
            volume = 100;
        }
        // The presenter flips the tapped feature from the device's stored info, not from this
        // switch's checked state.
        switch (view.getId()) {
            case R.id.sw_open_audio_prompt:
                mPresenter.handleSwitchAudioPrompt(volume);
                break;
            case R.id.sw_open_audio_alarm:
                mPresenter.handleSwitchAudioAlarm(volume);
                break;
        }
    }

    @OnClick({R.id.fl_volume_high, R.id.fl_volume_middle, R.id.fl_volume_low,
            R.id.rb_volume_high, R.id.rb_volume_middle, R.id.rb_volume_low})
    public void onViewClicked2(View view) {
        // Clearing all three first leaves only the tapped level checked, whether the tap hit the
        // row frame or the button itself.
        rbVolumeHigh.setChecked(false);
        rbVolumeMiddle.setChecked(false);
        rbVolumeLow.setChecked(false);
        switch (view.getId()) {
            case R.id.fl_volume_high:
            case R.id.rb_volume_high:
                rbVolumeHigh.setChecked(true);
                mPresenter.handleSwitchVolume(100);
                break;
            case R.id.fl_volume_middle:
            case R.id.rb_volume_middle:
                rbVolumeMiddle.setChecked(true);
                mPresenter.handleSwitchVolume(90);
                break;
            case R.id.fl_volume_low:
            case R.id.rb_volume_low:
                rbVolumeLow.setChecked(true);
                mPresenter.handleSwitchVolume(80);
                break;
            default:
                mPresenter.handleSwitchVolume(100);
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void updateInfoUpdated(DeviceInfo info) {
        // Any device info update syncs both switches and closes the dialog; the volume buttons are
        // left as they are.
        swOpenAudioPrompt.setChecked(info.isAudioPromptOpened());
        swOpenAudioAlarm.setChecked(info.isAudioAlarmOpened());
        ProgressDialogUtil.hideProgressDialog();
    }

    @Override
    public void updateQueryStateAudioUpdated(int prompt, int alarm, int volumn) {
        // Only 1 shows on; any other value shows the switch off.
        swOpenAudioPrompt.setChecked(prompt == 1);
        swOpenAudioAlarm.setChecked(alarm == 1);
        LogUtil.logIDebug("声音大小更新:UI");
        // Only 100, 90 and 80 are mapped; any other volume leaves the buttons unchanged, though
        // the dialog is still hidden.
        switch (volumn) {
            case 100:
                rbVolumeHigh.setChecked(true);
                rbVolumeMiddle.setChecked(false);
                rbVolumeLow.setChecked(false);
                break;
            case 90:
                rbVolumeMiddle.setChecked(true);
                rbVolumeHigh.setChecked(false);
                rbVolumeLow.setChecked(false);
                break;
            case 80:
                rbVolumeLow.setChecked(true);
                rbVolumeHigh.setChecked(false);
                rbVolumeMiddle.setChecked(false);
                break;
        }
        ProgressDialogUtil.hideProgressDialog();
    }
}
