/*
 * Drives the motor-jog screen end to end: a connected Sport device is opened in the device tab,
 * the dashboard's motor button starts the jog screen, and the frames the device receives are
 * checked. Picking a part makes the screen request control of that part's node, and changing parts
 * releases the old node before requesting the new one. Each jog is expected to give a run frame
 * and then a stop frame once the knob is let go. The open tab and the reporting handle live in
 * fields so that tearDown can close them.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.Frame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jogging the chair's motors one at a time, opened from the dashboard of a Sport device. */
@RunWith(RobolectricTestRunner.class)
public class CtrlMotorActivityTest {
    /**
     * Node addresses the written frames must carry: the seat is driven through MASTER and the
     * swing arm through DRIVE2.
     */
    private static final int MASTER = 0x08, DRIVE2 = 0x21;

    private ActivityController<DeviceTabHost> host;
    private AutoCloseable reports;

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones too, so the tab and the reporting both end before the
        // next test.
        DeviceTabHost.close(host, reports);
    }

    /** The slide knob pushed to one end, then let go. */
    private static void jog(View knob, float toX) {
        // An exact 400 by 100 size gives touch coordinates a known meaning: (200, 50) is the
        // centre, 380 lies near the right end and 20 near the left.
        knob.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        knob.layout(0, 0, 400, 100);
        long t = SystemClock.uptimeMillis();
        // All three events share down time t, so the knob reads them as one gesture: down at the
        // centre, a move to toX, and a lift at toX 100 ms later.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 50, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void eachMotorRunsWhileTheKnobIsPushedAndStopsOnRelease() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x21, (byte) 0x0E, (byte) 0, (byte) 0); // on and locked
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        DeviceTabHost.settle();

        tab.findViewById(R.id.bt_ctrl_motor).performClick();
        // Robolectric only records the started intent, so the jog screen is built from it by hand.
        Intent opened = shadowOf(tab).getNextStartedActivity();
        CtrlMotorActivity jogging = Robolectric.buildActivity(CtrlMotorActivity.class, opened).setup().get();
        // The seat is chosen first; the device grants control of it.
        DeviceTabHost.settle();
        // The request goes out only after settle, and the seat shows as selected only after a
        // second settle that lets the grant come back.
        assertEquals(MASTER, device.awaitWritten(device.code("REQUEST_CTRL")).node);
        DeviceTabHost.settle();
        assertTrue(jogging.findViewById(R.id.tv_seat).isSelected());

        View knob = jogging.findViewById(R.id.bbr_line_style_joystick);
        // Pushed to the right end, the run frame is expected to carry 1; the frame that follows
        // the release carries 3.
        jog(knob, 380);
        Frame run = device.awaitWritten(device.code("CTRL_MOTOR_A"));
        assertEquals(MASTER, run.node);
        assertEquals(1, run.u8(0));
        assertEquals(3, device.awaitWritten(device.code("CTRL_MOTOR_A")).u8(0));

        // The swing arm: the seat is handed back first.
        jogging.findViewById(R.id.tv_swing_arm).performClick();
        DeviceTabHost.settle();
        // The seat's node is released before control of DRIVE2 is requested, and each step needs
        // its own settle.
        assertEquals(MASTER, device.awaitWritten(device.code("RELEASE_CTRL")).node);
        DeviceTabHost.settle();
        assertEquals(DRIVE2, device.awaitWritten(device.code("REQUEST_CTRL")).node);
        DeviceTabHost.settle();
        // Pushed to the left end, the run carries 2, and the release again sends 3.
        jog(knob, 20);
        run = device.awaitWritten(device.code("CTRL_MOTOR_A"));
        assertEquals(DRIVE2, run.node);
        assertEquals(2, run.u8(0));
        assertEquals(3, device.awaitWritten(device.code("CTRL_MOTOR_A")).u8(0));
    }
}
