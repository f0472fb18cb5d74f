/*
 * Checks that tapping the twenty row on the battery capacity screen stores 20 in byte 15 of the
 * device's BATTERY_CAPACITY state, and that a reopened screen shows that choice.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.batterycapacity;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.checked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryCapacityActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.WHEELCHAIR));

    @Test
    public void theChosenCapacityIsSentAndReadBack() {
        BatteryCapacityActivity screen = connected.open(BatteryCapacityActivity.class);

        screen.findViewById(R.id.fl_battery_capacity_twenty).performClick();
        // The settle lets the write reach the device before its state is read.
        ConnectedDevice.settle();
        // The byte is widened to an int for assertEquals, so 20 compares as written.
        assertEquals(20, connected.device.state("BATTERY_CAPACITY")[15]);

        // A fresh screen reads the capacity back from the device rather than from the first
        // screen.
        BatteryCapacityActivity again = connected.open(BatteryCapacityActivity.class);
        assertTrue(checked(again, R.id.rb_twenty));
    }
}
