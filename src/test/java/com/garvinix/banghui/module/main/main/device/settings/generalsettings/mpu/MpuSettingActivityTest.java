/*
 * Covers the tilt sensor screen on a wheelchair. The first test sets firmware versions for nodes
 * 0x01 and 0x08 and opens the settings hub first so the versions are read. It then runs a
 * calibration, picks gear 2 and toggles gear down, and checks the results after a device report
 * and on a reopened screen. The second test drops the link during a calibration and expects a
 * time-out toast, after which a new calibration can start with a fresh dialog.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.mpu;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.banghui.module.main.main.device.settings.DeviceSettingsV2Activity;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MpuSettingActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void calibrationProtectGearAndGearDownAreSentAndReadBack() {
        BleDeviceStandIn device = connected.device;
        device.setFirmware(0x01, 3, 6, 0);
        device.setFirmware(0x08, 3, 8, 0); // a main board that can shift down
        connected.open(DeviceSettingsV2Activity.class); // the hub reads the versions first
        MpuSettingActivity screen = connected.open(MpuSettingActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_mpu_protect_gear).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_mpu_gear_down).getVisibility());
        // The starting gear-down state is recorded rather than assumed, because after one click
        // the reopened screen only has to show its opposite.
        boolean gearDown = checked(screen, R.id.sw_gear_down);

        screen.findViewById(R.id.fl_start_calib_mpu).performClick();
        Ui.await(() -> "Tilt sensor calibrated".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.fl_gear_2).performClick();
        ConnectedDevice.settle();
        screen.findViewById(R.id.fl_gear_down).performClick();
        ConnectedDevice.settle();
        // The frame replays the device's current QUERY_MPU state from node 0x01. Gear 2 must
        // therefore still be checked after the screen handles the device's report, not only right
        // after the click.
        device.notifyFrame(device.code("QUERY_MPU"), 0x01, device.state("QUERY_MPU")); // the device reports its tilt state
        ConnectedDevice.settle();
        assertTrue(checked(screen, R.id.rb_gear_2));

        MpuSettingActivity again = connected.open(MpuSettingActivity.class);
        assertEquals(!gearDown, checked(again, R.id.sw_gear_down));
    }

    @Test
    public void aCalibrationCutOffBeforeItsStopEndsAndCanStartAgain() {
        MpuSettingActivity screen = connected.open(MpuSettingActivity.class);
        screen.findViewById(R.id.fl_start_calib_mpu).performClick();
        Dialog calibrating = ShadowDialog.getLatestDialog();
        connected.device.disconnect(); // the link is lost during the run, so no stop is answered
        ConnectedDevice.until(() -> !calibrating.isShowing());
        assertEquals(screen.getString(R.string.communication_time_out), ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(); // a click's debounce ends
        screen.findViewById(R.id.fl_start_calib_mpu).performClick();
        // A different dialog that is showing proves the run cut off by the disconnect did not
        // block a second start.
        assertNotSame(calibrating, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
