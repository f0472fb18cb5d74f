/*
 * Drives the drive mode screen end to end on a Y-type wheelchair. Choosing sport must write all
 * five drive mode slots to node 0x08. The "other" entry, once its dialog is filled and confirmed,
 * leads to a parameter list whose first field is raised by one step, sent and read back. The
 * parameter screen is opened twice with the same intent captured from the drive mode screen, so
 * its second opening shows what the device now holds.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm.HubMotorOtherParmActivity;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DriveModeActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR_Y));

    @Test
    public void aDriveModeIsSentAndTheGroupedParametersAreReadChangedAndReadBack() {
        BleDeviceStandIn device = connected.device;
        DriveModeActivity screen = connected.open(DriveModeActivity.class);

        screen.findViewById(R.id.fl_drive_mode_sport).performClick();
        // The radio state, the "Saved" toast and all five writes are checked only after these
        // three settle calls, so they must be complete by then.
        ConnectedDevice.settle();
        ConnectedDevice.settle();
        ConnectedDevice.settle();
        assertTrue(checked(screen, R.id.rb_sport));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // lastWritten gives only the newest frame for a code, so each of the slots 1 to 5 must
        // have been written last with node 0x08, the node other tests here set up as the main
        // board.
        for (int mode = 1; mode <= 5; mode++) {
            assertEquals(0x08, device.lastWritten(device.code("DRIVE_MODE_" + mode)).node);
        }

        screen.findViewById(R.id.fl_drive_mode_other).performClick();
        ConnectedDevice.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // find returns the first EditText in the dialog's view tree. The field is filled before
        // the positive button is pressed, and that press must start the parameter screen whose
        // intent is taken next.
        ConnectedDevice.find(dialog.getWindow().getDecorView(), EditText.class).setText("PASSWORD_PLACEHOLDER");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConnectedDevice.settle();
        Intent params = shadowOf(screen).getNextStartedActivity();
        HubMotorOtherParmActivity paramScreen = connected.open(HubMotorOtherParmActivity.class, params);
        ConnectedDevice.settle();
        ConnectedDevice.settle();
        EditText deadZone = ConnectedDevice.find(paramScreen.findViewById(R.id.listView), EditText.class);
        assertEquals("2.0", deadZone.getText().toString()); // the joystick group as the drive mode left it

        ((ViewGroup) deadZone.getParent()).findViewById(R.id.btnIncrease).performClick();
        paramScreen.findViewById(R.id.bt_done).performClick();
        ConnectedDevice.settle();
        ConnectedDevice.settle();
        ConnectedDevice.settle();
        // One press of the increase button moves the field from 2.0 to 3.0. The whole six-byte
        // DRIVE_MODE_1 state is compared, so a change in any other byte also fails.
        assertArrayEquals(new byte[]{0, 3, 0, 0, 0, 13}, device.state("DRIVE_MODE_1"));

        HubMotorOtherParmActivity again = connected.open(HubMotorOtherParmActivity.class, params);
        ConnectedDevice.settle();
        ConnectedDevice.settle();
        ExpandableListView list = again.findViewById(R.id.listView);
        assertEquals("3.0", ConnectedDevice.find(list, EditText.class).getText().toString());
    }

}
