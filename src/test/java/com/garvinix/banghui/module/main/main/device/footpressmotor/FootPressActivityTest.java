package com.garvinix.banghui.module.main.main.device.footpressmotor;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.Frame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The footplate bench: the fake footplate motor moved to an angle, and the foot pressure the
 * device streams. No screen opens it (see README), so it is started directly, with the device
 * connected from the device tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FootPressActivityTest {
    private static final int MASTER = 0x08;

    private ActivityController<DeviceTabHost> host;
    private AutoCloseable reports;

    @After
    public void tearDown() throws Exception {
        DeviceTabHost.close(host, reports);
    }

    private static String text(FootPressActivity bench, int id) {
        return ((TextView) bench.findViewById(id)).getText().toString();
    }

    @Test
    public void footplateMovesToTheAngleAndStopsOverTheWeightLimit() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x21, (byte) 0x0E, (byte) 0, (byte) 0); // on and locked
        device.setFootPressure(1234, 2000);
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);

        FootPressActivity bench = Robolectric.buildActivity(FootPressActivity.class).setup().get();
        assertEquals(MASTER, device.awaitWritten(device.code("REQUEST_CTRL")).node);
        device.awaitWritten(device.code("SWITCH_SENSOR"));
        device.awaitWritten(device.code("QUERY_CALIB_FAKE_FOOTPLATE"));
        // The motor reports where it stands.
        device.notifyFrame(device.code("QUERY_INFO_MOTOR_A"), MASTER, device.state("QUERY_INFO_MOTOR_A@" + MASTER));
        DeviceTabHost.settle();
        Ui.await(() -> text(bench, R.id.tv_footleftpress).startsWith("leftA:12.34"));
        assertEquals("100", text(bench, R.id.tv_log));

        // Without a speed the footplate stays where it is.
        ((EditText) bench.findViewById(R.id.et_angle1)).setText("20");
        bench.findViewById(R.id.bt_start1).performClick();
        DeviceTabHost.settle();
        assertEquals("请输入有效的速度和角度", ShadowToast.getTextOfLatestToast());

        // Angle 20 of 40 lies half way between the calibrated low (100) and high (1000) positions.
        ((EditText) bench.findViewById(R.id.et_speed1)).setText("50");
        bench.findViewById(R.id.bt_start1).performClick();
        Frame move = device.awaitWritten(device.code("CTRL_MOTOR_A"));
        assertEquals(4, move.u8(0));
        assertEquals(50, move.u8(1));
        assertEquals(550, move.u8(2) | move.u8(3) << 8);

        // More than 30 on a foot stops the motor.
        device.setFootPressure(3500, 2000);
        DeviceTabHost.settle();
        assertEquals(3, device.awaitWritten(device.code("CTRL_MOTOR_A")).u8(0));
    }
}
