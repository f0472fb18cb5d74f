/*
 * Checks the firmware update screen in its simple-rollback mode. The Backend rule and a wheelchair
 * device are connected, with one firmware slot at 2.9.0 set to report 3.0.0 after an update. The
 * test checks for a new version, confirms, waits for the shown version to change, rolls the main
 * slot back through the checkbox dialog, and confirms that a reopened screen shows the old
 * version. The device must record no errors throughout.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void theListedFirmwareIsInstalledAndRolledBack() {
        BleDeviceStandIn device = connected.device;
        device.setFirmware(0x01, 2, 6, 0, 0x00); // STM32 head module and main board
        device.setFirmware(0x08, 2, 9, 0, 0x00);
        // Sets the version slot 0x08 reports once an update completes; the later checks expect
        // 3.0.0 there.
        device.setVersionAfterUpdate(0x08, 3, 0, 0);
        FirmwareUpdateActivity screen = connected.open(FirmwareUpdateActivity.class, FirmwareUpdateActivity.UpdateType.SIMPLE_ROLLBACK);
        // With 2.6.0 and 2.9.0 in the two slots, the screen shows v1.2629.
        assertEquals("Current version: v1.2629", text(screen, R.id.tv_device_version));

        screen.findViewById(R.id.bt_check_version).performClick();
        // The version check is asynchronous, so this waits until a dialog exists and contains a
        // confirm view; the settle then lets it finish showing before the tap.
        ConnectedDevice.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        ConnectedDevice.settle();
        ConnectedDevice.tapInDialog(R.id.confirm);
        // The update runs in the background, so the test waits until the text turns to v1.2630
        // rather than checking once.
        ConnectedDevice.until(() -> "Current version: v1.2630".equals(text(screen, R.id.tv_device_version)));
        assertArrayEquals(new int[]{3, 0, 0}, device.firmware(0x08));

        screen.findViewById(R.id.tv_back_to_last_version).performClick();
        ConnectedDevice.settle();
        AlertDialog rollback = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) rollback.findViewById(R.id.cb_master)).setChecked(true);
        rollback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConnectedDevice.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" went back to the previous version"));
        // The rollback brings slot 0x08 back from 3.0.0 to 2.9.0.
        assertArrayEquals(new int[]{2, 9, 0}, device.firmware(0x08));

        FirmwareUpdateActivity again = connected.open(FirmwareUpdateActivity.class, FirmwareUpdateActivity.UpdateType.SIMPLE_ROLLBACK);
        // A fresh screen reads the versions again, proving the rollback reached the device rather
        // than just the first screen's text.
        assertEquals("Current version: v1.2629", text(again, R.id.tv_device_version));
        assertEquals("[]", device.errors().toString());
    }
}
