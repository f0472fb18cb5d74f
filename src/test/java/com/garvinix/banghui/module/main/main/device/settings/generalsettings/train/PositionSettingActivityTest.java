/*
 * Runs the swing-arm calibration for the squat and the stand position from the train settings
 * screen of a sport device. Each run opens the position screen from the intent the train screen
 * started, presses its setting button, checks the CALIB_SWING steps sent and confirms the closing
 * dialog. After both runs, the device info must no longer mark the swing arm as uncalibrated.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.train;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.Frame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PositionSettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void squatAndStandPositionsAreCalibratedOnTheSwingArm() {
        BleDeviceStandIn device = connected.device;
        TrainSettingActivity train = connected.open(TrainSettingActivity.class);
        assertTrue(device.isStreaming()); // the swing-arm position streams while the screen is open

        train.findViewById(R.id.fl_set_squat_identification_position).performClick();
        setPosition(train, "Squat position", 3);
        train.findViewById(R.id.fl_set_stand_identification_position).performClick();
        setPosition(train, "Stand position", 2);
        connected.reportsInfo();
        assertFalse(SportDevice.getInstance().getInfo().isSwingArmNotCalibed());
    }

    private void setPosition(TrainSettingActivity train, String title, int calibMode) {
        BleDeviceStandIn device = connected.device;
        PositionSettingActivity screen = connected.open(PositionSettingActivity.class, shadowOf(train).getNextStartedActivity());
        assertEquals(title, text(screen, R.id.tv_title));

        screen.findViewById(R.id.bt_setting).performClick();
        ConnectedDevice.settle();
        // written() lists every frame sent during the whole test, so steps collects the first byte
        // of each CALIB_SWING frame from both runs, not only the current one.
        List<Integer> steps = new ArrayList<>();
        for (Frame f : device.written()) {
            if (f.cmd == device.code("CALIB_SWING")) {
                steps.add(f.u8(0));
            }
        }
        // Only the last three steps are compared, which isolates the current run: after the squat
        // run they must be 1, 3, 4 and after the stand run 1, 2, 4. With fewer than three steps,
        // subList gets a negative index and throws.
        assertEquals(Arrays.asList(1, calibMode, 4), steps.subList(steps.size() - 3, steps.size())); // start, position, stop
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Calibration done"));
        ConnectedDevice.tapInDialog(R.id.confirm);
        assertTrue(screen.isFinishing());
    }
}
