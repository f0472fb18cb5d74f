/*
 * Checks the test-mode screen: it shows the SIM and device ids from the device's default state.
 * Erasing the external flash needs three confirmations in a row before the ERASE_FLASH frame goes
 * out. After the device answers, the screen shows its own toast.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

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
public class DepModeActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void showsTheSimAndDeviceIdsAndErasesTheFlashAfterThreeConfirmations() {
        BleDeviceStandIn device = connected.device;
        DepModeActivity screen = connected.open(DepModeActivity.class);
        // Both ids come from the device's default state, since this test changes nothing before
        // opening the screen.
        assertEquals("89860000000000000000", text(screen, R.id.tv_sim_imei));
        assertEquals("SI0000000001", text(screen, R.id.tv_device_unique_id));

        screen.findViewById(R.id.fl_erase_external_flash).performClick();
        // Each confirmation opens the next dialog, so settle runs before every tap to make the
        // newest dialog the latest one; a fourth tap would press a dialog that no longer waits.
        for (int i = 0; i < 3; i++) {
            ConnectedDevice.settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // This final settle lets the third confirmation send ERASE_FLASH and lets the device
        // answer before the frame and toast are checked.
        ConnectedDevice.settle();
        // Only checks that an ERASE_FLASH frame was written, not what it carried.
        assertNotNull(device.lastWritten(device.code("ERASE_FLASH")));
        assertEquals("擦完了", ShadowToast.getTextOfLatestToast()); // the screen's own message when the device is done
    }
}
