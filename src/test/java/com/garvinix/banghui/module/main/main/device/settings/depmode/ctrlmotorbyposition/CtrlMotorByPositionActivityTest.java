/*
 * Checks the position-control test screen. Opening it writes REQUEST_CTRL, and leaving it with
 * back writes RELEASE_CTRL. In between, a typed position that cannot be parsed as an int only
 * brings back the position prompt. A valid position and speed are saved into motor B's info state.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlmotorbyposition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CtrlMotorByPositionActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void theFootplateMovesToTheTypedPositionUnderTheScreensControl() {
        BleDeviceStandIn device = connected.device;
        CtrlMotorByPositionActivity screen = connected.open(CtrlMotorByPositionActivity.class);
        // The control request is sent as the screen opens, before any button is pressed.
        assertNotNull(device.lastWritten(device.code("REQUEST_CTRL")));

        // a position past the int range asks for a position again
        ((EditText) screen.findViewById(R.id.et_target_position)).setText("99999999999");
        // 99999999999 has eleven digits, and Integer.MAX_VALUE is 2147483647, so the value cannot
        // be an int.
        screen.findViewById(R.id.bt_setting).performClick();
        ConnectedDevice.settle();
        assertEquals(screen.getString(R.string.write_position), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_target_position)).setText("800");
        ((EditText) screen.findViewById(R.id.et_target_speed)).setText("50");
        screen.findViewById(R.id.bt_setting).performClick();
        ConnectedDevice.settle();
        // 800 with speed 50 is accepted and shown as saved.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // 800 is 0x0320, so the first two bytes of motor B's block at @32 must be 0x20 and 0x03,
        // low byte first.
        assertArrayEquals(new byte[]{(byte) 800, (byte) (800 >> 8)}, Arrays.copyOf(device.state("QUERY_INFO_MOTOR_B@32"), 2));

        // Back is pressed straight on the activity; the settle lets the release frame go out
        // before it is checked.
        screen.onBackPressed();
        ConnectedDevice.settle();
        assertNotNull(device.lastWritten(device.code("RELEASE_CTRL")));
    }
}
