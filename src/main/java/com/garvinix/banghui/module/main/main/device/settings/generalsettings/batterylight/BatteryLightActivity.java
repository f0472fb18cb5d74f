/*
 * Shows a five-step brightness slider for the battery light and sends the chosen level to the
 * device. On create it shows a progress dialog and asks the presenter for the battery state. The
 * reply arrives through updateQueryStateBatteryCapacityUpdated, which hides the dialog and moves
 * the slider to the reported brightness. A change is sent only after a click on the slider has
 * installed the progress listener, and that listener removes itself after one send.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterylight;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity.BatteryCapacityModelImpl;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity.BatteryCapacityPresenterImpl;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity.BatteryCapcityView;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.xw.repo.BubbleSeekBar;

public class BatteryLightActivity extends BaseActivity<BatteryCapcityView, BatteryCapacityPresenterImpl, BatteryCapacityModelImpl> implements BatteryCapcityView {
    @BindView(R.id.battery_light_seekbar)
    BubbleSeekBar batteryLightSeekbar;
    @BindView(R.id.standard_title)
    TextView tvTitle;

    int brightnessLevel = 100;

    @Override
    protected BatteryCapacityPresenterImpl createPresenter() {
        return new BatteryCapacityPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_light_setting;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherCreateTasks() {
        // The dialog stays up until the query reply reaches
        // updateQueryStateBatteryCapacityUpdated; nothing else in this class hides it.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));
        mPresenter.handleQueryBatteryCapacity(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY());
        //设置灯亮起的等级
        String[] names = {"0", "25", "50", "75", "100"};
        // Labels sections by position from names, so sectionCount must not exceed five, the length
        // of names, or names[i] goes out of range. With five sections the labels read 0, 25, 50,
        // 75 and 100.
        batteryLightSeekbar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                for (int i = 0; i < sectionCount; ++i) {
                    array.put(i, names[i]);
                }
                return array;
            }
        });
        batteryLightSeekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 调节灯的亮度改了数值之后,点击空白位置,进行改变灯亮度
                 */
                batteryLightSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
                    @Override
                    public void onProgressChanged(final BubbleSeekBar bubbleSeekBar, final int progress, final float progressFloat) {
                        super.onProgressChanged(bubbleSeekBar, progress, progressFloat);
                    }

                    @Override
                    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                        // Clearing the listener first keeps repeated final-progress callbacks from
                        // sending the same level twice. Another click is needed before the next
                        // level can be sent.
                        batteryLightSeekbar.setOnProgressChangedListener(null);//防止多次发送
                        LogUtil.logIDebug("调节灯的亮度：" + progress);
                        // progress is passed on exactly as the slider reports it, with the same
                        // device-type flag that the query used.
                        mPresenter.handleChangeBatteryLight(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY(), progress);
                    }

                    @Override
                    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                        super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat);
                    }
                });
            }
        });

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
    public void updateBattertCapacityInfoUpdated(int batteryCapacity) {

    }

    @Override
    public void updateQueryStateBatteryCapacityUpdated(final int batteryCapacity, final int brightness) {
        // The presenter may call this on the device listener's thread, so the widgets are changed
        // on the UI thread, as BatteryCapacityActivity does.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.hideProgressDialog();

                // The device brightness becomes the slider position directly, with no scaling.
                batteryLightSeekbar.setProgress(brightness);
            }
        });

    }

    @OnClick({R.id.standby_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.standby_back) {
            onBackPressed();
        }
    }
}
