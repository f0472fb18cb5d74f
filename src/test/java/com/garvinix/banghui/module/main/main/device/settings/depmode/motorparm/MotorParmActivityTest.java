/*
 * Checks the motor parameter screen. It first shows the footplate motor. After the seat tab is
 * chosen, it shows motor A's info and parameters, which the test places in the device state before
 * the screen opens.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.motorparm;

import static com.garvinix.banghui.module.main.main.device.settings.ConnectedDevice.text;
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
public class MotorParmActivityTest {
    @Rule
    public ConnectedDevice connected = new ConnectedDevice(BleDeviceStandIn.sport(Kind.SPORT));

    @Test
    public void showsTheInfoAndParametersOfTheChosenMotor() {
        BleDeviceStandIn device = connected.device;
        byte[] seat = device.state("QUERY_PARAM_MOTOR_A@8");
        // (byte) 1234 keeps the low eight bits, 210 (0xD2), and 1234 >> 8 is 4, so 210 + 4 * 256 =
        // 1234.
        seat[13] = (byte) 1234; // maximum extended position, low byte first
        seat[14] = (byte) (1234 >> 8);
        device.setState("QUERY_PARAM_MOTOR_A@8", seat);
        // 0x2C is 44 and 0x01 in the next byte adds 256, giving 300.
        device.setState("QUERY_INFO_MOTOR_A@8", (byte) 0x2C, (byte) 0x01, (byte) 0x10, (byte) 0); // at 300
        MotorParmActivity screen = connected.open(MotorParmActivity.class);
        // The first argument is the shown text, so a failure prints what the screen showed; 1500
        // comes from the device's default footplate data, which this test leaves alone.
        assertTrue(text(screen, R.id.tv_param), text(screen, R.id.tv_param).contains("1500")); // the footplate motor first

        screen.findViewById(R.id.tv_seat).performClick();
        ConnectedDevice.settle();
        // The settle after the seat tab lets the screen query motor A before its info and
        // parameter texts are checked.
        assertTrue(text(screen, R.id.tv_info), text(screen, R.id.tv_info).contains("300"));
        assertTrue(text(screen, R.id.tv_param), text(screen, R.id.tv_param).contains("1234"));
    }
}
