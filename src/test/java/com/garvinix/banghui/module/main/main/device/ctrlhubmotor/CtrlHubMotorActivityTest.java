/*
 * Drives CtrlHubMotorActivity against a wheelchair-kind device that is connected through
 * DeviceTabHost with reporting kept running. The test opens the screen from the dashboard button,
 * waits for the control request, and feeds a hub info frame to check the speed text. It then sends
 * touch events to the joystick and the tilt control and reads the CTRL_HUB frames the phone
 * writes. awaitMove skips CTRL_HUB frames until one matches, since several may arrive before the
 * wanted one. Leaving the screen must write RELEASE_CTRL and a stop frame.
 */
package com.garvinix.banghui.module.main.main.device.ctrlhubmotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** Driving a wheelchair from the phone, opened from its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class CtrlHubMotorActivityTest {
    private ActivityController<DeviceTabHost> host;
    private AutoCloseable reports;

    @After
    public void tearDown() throws Exception {
        DeviceTabHost.close(host, reports);
    }

    /**
     * Builds a one-pointer event whose down time and event time are both now, then dispatches it
     * straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** The next wheel command the phone sends that matches. */
    private static Frame awaitMove(BleDeviceStandIn device, Predicate<Frame> matches) throws InterruptedException {
        // Has no limit of its own: it ends only when awaitWritten returns a matching frame or
        // throws.
        while (true) {
            Frame move = device.awaitWritten(device.code("CTRL_HUB"));
            if (matches.test(move)) {
                return move;
            }
        }
    }

    @Test
    public void joystickAndTiltDriveTheWheelsAndLettingGoStops() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.WHEELCHAIR).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x21, (byte) 0x0E, (byte) 0, (byte) 0); // on and locked
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        DeviceTabHost.settle();

        tab.findViewById(R.id.bt_ctrl_hub_motor).performClick();
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(CtrlHubMotorActivity.class.getName(), opened.getComponent().getClassName());
        CtrlHubMotorActivity drive = Robolectric.buildActivity(CtrlHubMotorActivity.class, opened).setup().get();
        // Opening the screen must write a control request, and the allow toast is expected only
        // after that request is written and settled.
        device.awaitWritten(device.code("REQUEST_CTRL"));
        DeviceTabHost.settle();
        assertEquals(drive.getString(R.string.allow_ctrl), ShadowToast.getTextOfLatestToast());

        // The wheelchair shows the speed it reports, in tenths of km/h.
        device.notifyFrame(device.code("QUERY_INFO_HUB"), 0x08, (byte) 0x04, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 125);
        DeviceTabHost.settle();
        // The 125 sent in the frame has to read as 12.5 on screen.
        assertEquals("12.5", ((TextView) drive.findViewById(R.id.tv_speed)).getText().toString());

        // Joystick pushed forward, then let go.
        View joystick = drive.findViewById(R.id.joystick);
        // Laid out at 320 by 320, so the touch at (160, 160) is the centre and the move to (160,
        // 20) pushes straight up.
        joystick.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        joystick.layout(0, 0, 320, 320);
        touch(joystick, MotionEvent.ACTION_DOWN, 160, 160);
        touch(joystick, MotionEvent.ACTION_MOVE, 160, 20);
        // In a straight-up push, byte 0 stays at 128 and byte 1 rises above it. On release, both
        // bytes must return to 128.
        Frame forward = awaitMove(device, f -> f.u8(1) > 128);
        assertEquals(128, forward.u8(0));
        touch(joystick, MotionEvent.ACTION_UP, 160, 20);
        awaitMove(device, f -> f.u8(0) == 128 && f.u8(1) == 128);

        // Tilt control: hold "forward".
        drive.findViewById(R.id.tv_ctrl_mode).performClick();
        // Idling lets the mode switch show the tilt view before its button is touched.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, drive.findViewById(R.id.gyroscope_control_view).getVisibility());
        View holdForward = drive.findViewById(R.id.bt_s1);
        touch(holdForward, MotionEvent.ACTION_DOWN, 10, 10);
        // Holding the forward button must send 170 in byte 1. Releasing it sends 0 in both bytes,
        // not the joystick's 128.
        awaitMove(device, f -> f.u8(1) == 170);
        touch(holdForward, MotionEvent.ACTION_UP, 10, 10);
        awaitMove(device, f -> f.u8(0) == 0 && f.u8(1) == 0); // the tilt control's rest values

        // Leaving hands control back and stops the wheels.
        drive.onBackPressed();
        // Going back must write RELEASE_CTRL and also a 128/128 stop frame before the screen
        // finishes.
        device.awaitWritten(device.code("RELEASE_CTRL"));
        awaitMove(device, f -> f.u8(0) == 128 && f.u8(1) == 128);
        assertTrue(drive.isFinishing());
    }
}
