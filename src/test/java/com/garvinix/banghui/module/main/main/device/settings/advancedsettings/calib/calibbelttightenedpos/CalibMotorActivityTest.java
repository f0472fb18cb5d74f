/*
 * Drives the motor calibration screen against the rule's connected device and checks what ends up
 * in the device's stored state. The first test sends five rows of the advanced settings screen
 * through calibrate. For each row, calibrate opens the screen from the intent that row starts,
 * starts calibration, reports a new motor position, confirms, and dismisses the done dialog. The
 * test then reads the saved value back with u16. The second test opens the seat-highest screen
 * directly and checks that a reported position under the lowest one is refused.
 */
package com.garvinix.banghui.module.main.main.device.settings.advancedsettings.calib.calibbelttightenedpos;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.banghui.module.main.main.device.settings.advancedsettings.AdvancedSettingsActivity;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalibMotorActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void eachMotorLimitIsCalibratedAtThePositionTheDeviceReports() {
        BleDeviceStandIn device = connected.device;
        byte[] info = device.state("QUERY_INFO_DEVICE");
        // The bit is set with |= so the rest of byte 1 is kept; setState and reportsInfo both run
        // before the advanced screen opens.
        info[1] |= 0x02; // calibration opens on a locked device
        device.setState("QUERY_INFO_DEVICE", info);
        connected.reportsInfo();
        AdvancedSettingsActivity advanced = connected.open(AdvancedSettingsActivity.class);

        calibrate(advanced, R.id.fl_calib_belt_tightened_pos, "B", 250);
        assertEquals(250, u16(device.state("QUERY_PARAM_MOTOR_B@8"), 9));
        // The seat's lowest and highest limits both land in motor A's parameter block, at offsets
        // 9 and 13; the two foot rows land in QUERY_CALIB_FAKE_FOOTPLATE instead, highest at 0 and
        // zero at 2.
        calibrate(advanced, R.id.fl_calib_seat_lowest_pos, "A", 300);
        assertEquals(300, u16(device.state("QUERY_PARAM_MOTOR_A@8"), 9));
        calibrate(advanced, R.id.fl_calib_seat_highest_pos, "A", 1400);
        assertEquals(1400, u16(device.state("QUERY_PARAM_MOTOR_A@8"), 13));
        calibrate(advanced, R.id.fl_calib_foot_zero_pos, "A", 200);
        assertEquals(200, u16(device.state("QUERY_CALIB_FAKE_FOOTPLATE"), 2));
        calibrate(advanced, R.id.fl_calib_foot_highest_pos, "A", 900);
        assertEquals(900, u16(device.state("QUERY_CALIB_FAKE_FOOTPLATE"), 0));
        // Checked once after all five calibrations, so an error recorded by the device during any
        // of them fails the test.
        assertEquals("[]", device.errors().toString());
    }

    @Test
    public void theSeatsHighestPositionMustLieAboveItsLowest() {
        BleDeviceStandIn device = connected.device;
        // The calibration type is passed straight to open rather than coming from an
        // advanced-settings row, and this test sets no lock bit.
        CalibMotorActivity screen = connected.open(CalibMotorActivity.class, CalibMotorActivity.CalibMotorType.TYPE_CALIB_SEAT_HIGHEST_POS);
        screen.findViewById(R.id.bt_calib).performClick();
        ConnectedDevice.settle();
        // Bytes 50 and 0, low byte first, give position 50.
        device.setState("QUERY_INFO_MOTOR_A@8", (byte) 50, (byte) 0, (byte) 0x10, (byte) 0); // below the lowest position, 100
        device.notifyFrame(device.code("QUERY_INFO_MOTOR_A"), 0x08, device.state("QUERY_INFO_MOTOR_A@8"));

        screen.findViewById(R.id.bt_calib).performClick();
        ConnectedDevice.tapInDialog(R.id.confirm);
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The seat is too low for its highest position. Move it higher."));
        // A refused confirm must send nothing new, so the last CALIB_MOTOR_A frame is still the
        // one from the first click.
        assertEquals(1, device.lastWritten(device.code("CALIB_MOTOR_A")).u8(0)); // only the start went out
        // The button still reads confirm, so the screen stays at the step where the user can move
        // the motor and try again.
        assertEquals(screen.getString(R.string.confirm), text(screen, R.id.bt_calib));
    }

    /** Opens the calibration from its row, moves the motor (the device reports it), and calibrates. */
    private void calibrate(AdvancedSettingsActivity advanced, int row, String port, int position) {
        BleDeviceStandIn device = connected.device;
        // The row click only starts the calibration activity; getNextStartedActivity hands its
        // intent to open, so the screen gets the type that row chose.
        advanced.findViewById(row).performClick();
        CalibMotorActivity screen = connected.open(CalibMotorActivity.class, shadowOf(advanced).getNextStartedActivity());
        screen.findViewById(R.id.bt_calib).performClick();
        ConnectedDevice.settle();
        // After the start click settles, the label turns to confirm; the later clicks rely on
        // being at that step.
        assertEquals(screen.getString(R.string.confirm), text(screen, R.id.bt_calib));

        // Low byte first: for 1400 (0x0578) this writes 0x78 then 0x05, which u16 later joins back
        // into 120 + 5 * 256 = 1400.
        device.setState("QUERY_INFO_MOTOR_" + port + "@8", (byte) position, (byte) (position >> 8), (byte) 0x10, (byte) 0);
        device.notifyFrame(device.code("QUERY_INFO_MOTOR_" + port), 0x08, device.state("QUERY_INFO_MOTOR_" + port + "@8"));
        screen.findViewById(R.id.bt_calib).performClick();
        ConnectedDevice.tapInDialog(R.id.confirm);
        // The settle lets the confirmed calibration reach the device before the done dialog is
        // looked for.
        ConnectedDevice.settle();
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Calibration done"));
        ConnectedDevice.tapInDialog(R.id.confirm);
        assertTrue(screen.isFinishing());
    }

    /**
     * Joins two bytes low first; the 0xFF masks stop sign extension, so the byte 0xFA reads as 250
     * rather than -6, and 250 = 0xFA | 0x00 << 8.
     */
    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }
}
