/*
 * Tests the device settings hub on a WHEELCHAIR_Y device, with the connection made before each
 * test and torn down after it by the ConnectedDevice rule. Firmware and device state are set and
 * reported before a screen opens, because the screens read them as they start. Clicks only record
 * intents, which are checked by class name or opened through the rule so that it can destroy them
 * later. The developer-mode path depends on the debuggable flag that debugBuild sets, and
 * releaseBuild clears that flag after each test.
 */
package com.garvinix.banghui.module.main.main.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.main.device.settings.depmode.DepModeActivity;
import com.garvinix.banghui.module.main.main.device.settings.generalsettings.GeneralSettingsActivity;
import com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate.NewFirmwareUpdateActivity;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsV2ActivityTest {
    /**
     * A new device and rule for each test, so state set in one test does not reach the next.
     */
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR_Y));

    @Test
    public void showsTheVersionsAndOpensDeveloperModeWithThePassword() {
        // The expected version line combines the firmware set here for both nodes.
        connected.device.setFirmware(0x01, 2, 4, 0);
        connected.device.setFirmware(0x08, 3, 0, 0);
        connected.reportsInfo();
        // The flag is set and the application re-created before the hub opens.
        debugBuild();
        DeviceSettingsV2Activity hub = connected.open(DeviceSettingsV2Activity.class);

        hub.findViewById(R.id.fl_device_version).performClick();
        Intent update = shadowOf(hub).getNextStartedActivity();
        // Opened through the rule so that it is destroyed along with the other screens.
        NewFirmwareUpdateActivity updateScreen = connected.open(NewFirmwareUpdateActivity.class, update);
        assertEquals("Current version: 1.2.4.3.0", ConnectedDevice.text(updateScreen, R.id.tv_device_version));

        enterPassword(hub, "1234");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A wrong password shows a toast and starts nothing.
        assertEquals(null, shadowOf(hub).getNextStartedActivity());

        // The right password is read from the app's own string resource.
        enterPassword(hub, hub.getString(R.string.dep_mode_pswd));
        assertEquals(DepModeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsWaitForTheDeviceToBeOnAndTheSettingsCloseWhenItTurnsOff() {
        BleDeviceStandIn device = connected.device;
        byte[] info = device.state("QUERY_INFO_DEVICE");
        // Clears only bit 0x01 of the first byte and keeps the rest, so 0x21 becomes 0x20; the
        // test takes that bit as power.
        device.setState("QUERY_INFO_DEVICE", (byte) (info[0] & ~0x01), info[1], info[2], info[3]);
        connected.reportsInfo();
        DeviceSettingsV2Activity hub = connected.open(DeviceSettingsV2Activity.class);
        hub.findViewById(R.id.fl_general_settings).performClick();
        assertEquals("Switch the device on first.", ShadowToast.getTextOfLatestToast());
        // The row refuses with a toast while the device is off.
        assertNull(shadowOf(hub).getNextStartedActivity());

        device.setState("QUERY_INFO_DEVICE", info);
        connected.reportsInfo();
        hub.findViewById(R.id.fl_general_settings).performClick();
        assertEquals(GeneralSettingsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // The hub is already open, so an off report makes it show a toast and finish.
        device.setState("QUERY_INFO_DEVICE", (byte) (info[0] & ~0x01), info[1], info[2], info[3]);
        connected.reportsInfo();
        assertEquals("The device has been switched off.", ShadowToast.getTextOfLatestToast());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void theHeadVersionDecidesWhichGeneralSettingsAreOffered() {
        // With node 0x01 at 2.1.0 standby is offered and the battery rows are hidden; at 2.4.0
        // both battery rows show. Each time the hub opens before general settings, as the app
        // does.
        connected.device.setFirmware(0x01, 2, 1, 0);
        connected.open(DeviceSettingsV2Activity.class);
        GeneralSettingsActivity older = connected.open(GeneralSettingsActivity.class);
        assertEquals(View.VISIBLE, older.findViewById(R.id.fl_standby_setting).getVisibility());
        assertEquals(View.GONE, older.findViewById(R.id.fl_battery_capacity).getVisibility());
        assertEquals(View.GONE, older.findViewById(R.id.fl_battery_light).getVisibility());

        connected.device.setFirmware(0x01, 2, 4, 0);
        connected.open(DeviceSettingsV2Activity.class);
        GeneralSettingsActivity newer = connected.open(GeneralSettingsActivity.class);
        assertEquals(View.VISIBLE, newer.findViewById(R.id.fl_battery_capacity).getVisibility());
        assertEquals(View.VISIBLE, newer.findViewById(R.id.fl_battery_light).getVisibility());
    }

    @After
    public void releaseBuild() {
        // Clears only the debuggable bit, so later tests start as a release build.
        BaseApplication.getInstance().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** The tap sequence on the title works only in a debug build. */
    private static void debugBuild() {
        BaseApplication app = BaseApplication.getInstance();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Re-running onCreate makes the application take up the flag just set.
        app.onCreate();
    }

    private static void enterPassword(DeviceSettingsV2Activity hub, String password) {
        // Five taps on the title open the password dialog.
        for (int i = 0; i < 5; i++) {
            hub.findViewById(R.id.tv_test).performClick();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that the dialog is the password prompt before typing into it.
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("Developer mode password"));
        ConnectedDevice.find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the toast or the started screen land before the caller checks it.
        ConnectedDevice.settle();
    }
}
