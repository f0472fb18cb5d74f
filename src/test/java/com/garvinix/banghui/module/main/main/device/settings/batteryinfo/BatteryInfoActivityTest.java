/*
 * Checks that the battery screen shows the charge and state given to the wheelchair device before
 * it opens.
 */
package com.garvinix.banghui.module.main.main.device.settings.batteryinfo;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
import static org.junit.Assert.assertEquals;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void showsTheChargeAndStateTheDeviceReports() {
        // The battery is set before open, so the screen's first read already sees these values; 64
        // comes back as "64%" and the false flag as "Normal".
        connected.device.setBattery(64, false);
        BatteryInfoActivity screen = connected.open(BatteryInfoActivity.class);
        assertEquals("64%", text(screen, R.id.tv_soc));
        assertEquals("Normal", text(screen, R.id.tv_battery_state));
    }
}
