/*
 * Checks that the swing-arm position sensor switch on the test-mode screen turns the device's data
 * stream on with one click and off with the next.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CtrlSensorDataTransferActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void theSwingArmSensorStreamsWhileItsSwitchIsOn() {
        BleDeviceStandIn device = connected.device;
        CtrlSensorDataTransferActivity screen = connected.open(CtrlSensorDataTransferActivity.class);

        screen.findViewById(R.id.sw_open_swing_arm_position_sensor_data_transfer).performClick();
        // The settle lets the switch's write reach the device before isStreaming is read.
        ConnectedDevice.settle();
        assertTrue(device.isStreaming());
        // Turning the stream on also shows the Saved toast.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // The same switch is clicked again to turn it off; the second settle is needed for the
        // same reason as the first.
        screen.findViewById(R.id.sw_open_swing_arm_position_sensor_data_transfer).performClick();
        ConnectedDevice.settle();
        assertFalse(device.isStreaming());
    }
}
