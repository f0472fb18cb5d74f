/*
 * Checks the dashboard of each device family in the device tab. Each test installs a device, opens
 * the tab already connected, then drives it with clicks and touch gestures and reads what the
 * device was sent through awaitWritten. State changes flow the other way through report or
 * notifyFrame, each followed by settle so the screen can catch up. Touch helpers need the view
 * laid out first, which layOut does for panel views that the screen never measured.
 */
package com.garvinix.banghui.module.main.main.device.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.DeviceTabHost;
import com.garvinix.stubs.device.BleDeviceStandIn;
import com.garvinix.stubs.device.BleDeviceStandIn.Kind;
import com.garvinix.stubs.device.Frame;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The dashboard of each device family: what the device reports, and the frames its switches send. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Set by each test and closed in tearDown; the Norlha and unknown-kind tests never call
     * keepReporting, so reports stays unset there.
     */
    private ActivityController<DeviceTabHost> host;
    private AutoCloseable reports;

    @After
    public void tearDown() throws Exception {
        DeviceTabHost.close(host, reports);
    }

    /** The device's state changes and it reports it (the info frame) at once. */
    private static void report(BleDeviceStandIn device, int... info) {
        // Ints are narrowed to bytes so callers can write 0x29 without casts; a value above 127
        // wraps, so 0xFF becomes -1.
        byte[] b = new byte[info.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) info[i];
        }
        // The state is stored before the frame is pushed, so later queries get the same bytes that
        // were just reported.
        device.setState("QUERY_INFO_DEVICE", b);
        device.notifyFrame(device.code("QUERY_INFO_DEVICE"), 0x01, b);
        // Lets the app handle the frame before the caller asserts on the screen.
        DeviceTabHost.settle();
    }

    /** A finger on a view: down at x, moved to x1 (if given), lifted there. */
    private static void slide(View view, float x, float... to) {
        // The view must already be laid out; with a height of 0 the touch lands on y = 0.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // end follows the last move so the lift happens where the finger stopped; with no moves,
        // the gesture is a plain tap at x.
        float end = x;
        for (float x1 : to) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y, 0));
            end = x1;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end, y, 0));
    }

    /** Lays a view of a bottom panel out at the given size, as the screen would. */
    private static void layOut(View view, int width, int height) {
        // EXACTLY specs force this size, and the layout at the origin makes touch coordinates
        // local to the view.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The dialog a dashboard shows (its notices are dialog fragments). */
    private static Dialog shownDialog(Fragment screen) {
        // Returns the first dialog fragment whose dialog exists; null means it is not shown yet,
        // which callers poll with Ui.await.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    private static boolean shown(DeviceTabHost tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(DeviceTabHost tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void sportDeviceIsTurnedOnItsLightSwitchedAndDisconnected() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.SPORT).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x28, (byte) 0x0C, (byte) 0, (byte) 0); // off, light on
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        assertTrue(shown(tab, R.id.iv_turnon));

        // The power-on frame must carry 1; the state report then swaps in the turn-off control and
        // the battery figure.
        tab.findViewById(R.id.iv_turnon).performClick();
        Frame turnOn = device.awaitWritten(device.code("TURN_ON_OFF"));
        assertEquals(1, turnOn.u8(0));
        report(device, 0x29, 0x0C, 0, 0);
        assertTrue(shown(tab, R.id.ll_turn_off));
        assertTrue(shown(tab, R.id.tv_soc));
        assertEquals(tab.getString(R.string.led_open), text(tab, R.id.tv_led));

        // The light state is asked for 5 s after waking; then the switch turns it off.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        device.awaitWritten(device.code("QUERY_LED"));
        DeviceTabHost.settle();
        tab.findViewById(R.id.ll_led).performClick();
        // Switching the light off is expected to send 2.
        assertEquals(2, device.awaitWritten(device.code("SWITCH_LED")).u8(0));
        ShadowLooper.idleMainLooper(); // a click's debounce ends; the switch is still busy
        tab.findViewById(R.id.ll_led).performClick();
        assertEquals(tab.getString(R.string.frequently_operation), ShadowToast.getTextOfLatestToast());
        report(device, 0x21, 0x0C, 0, 0);
        assertEquals(tab.getString(R.string.led_close), text(tab, R.id.tv_led));

        // Remote control needs the device locked.
        tab.findViewById(R.id.bt_ctrl_hub_motor).performClick();
        // The device was last reported unlocked, so remote control is refused with a toast.
        assertEquals(tab.getString(R.string.cannot_remote_ctrl_when_device_unlocked), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // a click's debounce ends

        tab.findViewById(R.id.iv_cut_ble).performClick();
        // DELETE_CONNECTION is written first; the tab then goes back to its scan view, which
        // Ui.await polls for.
        device.awaitWritten(device.code("DELETE_CONNECTION"));
        DeviceTabHost.settle();
        Ui.await(() -> tab.findViewById(R.id.ll_scan_ble) != null);
        assertTrue(!device.isConnected());
    }

    @Test
    public void wheelchairShowsAndSetsItsSpeedGearAndFoldsWhileControlled() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.sport(Kind.WHEELCHAIR).install(RuntimeEnvironment.getApplication());
        device.setState("QUERY_INFO_DEVICE", (byte) 0x21, (byte) 0x0C, (byte) 0, (byte) 0); // on, unlocked
        reports = DeviceTabHost.keepReporting(device);
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        report(device, 0x21, 0x0C, 0, 0);
        // The device reports its hub motor: gear 1 counted from 0, shown as gear 2.
        device.notifyFrame(device.code("QUERY_INFO_HUB"), 0x08, (byte) 0x04, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0);
        DeviceTabHost.settle();
        assertEquals("Gear 2", text(tab, R.id.tv_adjust_speed_gear));

        // Gear 4 picked in the gear panel goes to the device as 3.
        tab.findViewById(R.id.tv_adjust_speed_gear).performClick();
        DeviceTabHost.settle();
        Dialog gearPanel = ShadowDialog.getLatestDialog();
        BubbleSeekBar gear = gearPanel.findViewById(R.id.gear_seekbar);
        layOut(gear, 400, 60);
        // The track is taken to start 8 dp in from each side; at density 1, left is 8 and x is 8 +
        // 384 * 3 / 4 = 296.
        float left = 8 * gear.getResources().getDisplayMetrics().density;
        slide(gear, left + (400 - 2 * left) * 3 / 4);
        assertEquals(3, device.awaitWritten(device.code("SPEED_MODE_HUB")).u8(0));
        gearPanel.dismiss();
        DeviceTabHost.settle();

        // Locked, the gear can't be changed.
        report(device, 0x21, 0x0E, 0, 0);
        tab.findViewById(R.id.tv_adjust_speed_gear).performClick();
        assertEquals(tab.getString(R.string.cannot_ctrl_speedgear_when_wheelchair_locked), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // Folding: the panel asks the device for control, the knob folds, letting go stops.
        tab.findViewById(R.id.ll_led).performClick();
        DeviceTabHost.settle();
        // The knob is checked only after the control request has gone out and the reply has been
        // handled.
        device.awaitWritten(device.code("REQUEST_CTRL"));
        DeviceTabHost.settle();
        Dialog foldPanel = ShadowDialog.getLatestDialog();
        View knob = foldPanel.findViewById(R.id.bbr_line_style_joystick);
        assertEquals(View.VISIBLE, knob.getVisibility());
        layOut(knob, 400, 100);
        // A slide from the centre to x 60 folds (1); the lift stops it (3).
        slide(knob, 200, 60);
        assertEquals(1, device.awaitWritten(device.code("CTRL_AUTOFOLD")).u8(0));
        assertEquals(3, device.awaitWritten(device.code("CTRL_AUTOFOLD")).u8(0));
        foldPanel.dismiss();
        DeviceTabHost.settle();
        // Dismissing the fold panel hands control back.
        device.awaitWritten(device.code("RELEASE_CTRL"));
    }

    @Test
    public void norlhaShowsItsBatteryAndSwitchesSpeedModeAndVoice() throws Exception {
        BleDeviceStandIn device = BleDeviceStandIn.norlha().install(RuntimeEnvironment.getApplication());
        // Three fifths is shown as 60.
        device.setBattery(3, false); // the level the hub-motor reply carries, in fifths
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        Ui.await(() -> "60".equals(text(tab, R.id.tv_soc)));
        assertEquals(tab.getString(R.string.high1_soc_tip), text(tab, R.id.tv_remaining_battery_mileage));
        // Its settings have arrived: the reversing beep is low (5).
        DeviceTabHost.settle();
        Ui.await(() -> ((RadioButton) tab.findViewById(R.id.rb_back_low)).isChecked());

        // Enhanced mode is switched on after the use notice.
        tab.findViewById(R.id.tv_speed_mode).performClick();
        // The dashboard is the first child fragment of the tab, and its notices live in that
        // fragment's child manager.
        Fragment dashboard = tab.tab().getChildFragmentManager().getFragments().get(0);
        Ui.await(() -> shownDialog(dashboard) != null);
        shownDialog(dashboard).findViewById(R.id.cancel).performClick();
        Frame setParam = device.awaitWritten(0x37);
        // A setting write where byte 1 is above 79 is what this test takes as enhanced mode.
        assertTrue(setParam.u8(1) > 79);
        DeviceTabHost.settle();
        Ui.await(() -> tab.getString(R.string.enhance_mode).equals(text(tab, R.id.tv_speed_mode)));

        // Quiet voice prompts, from the settings panel.
        tab.findViewById(R.id.iv_settings).performClick();
        assertTrue(shown(tab, R.id.ll_settings));
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.fl_volume_low).performClick();
        // Low volume writes 0 at byte 16 of the same setting frame.
        assertEquals(0, device.awaitWritten(0x37).u8(16));
        DeviceTabHost.settle();
        Ui.await(() -> ((RadioButton) tab.findViewById(R.id.rb_volume_low)).isChecked());

        tab.findViewById(R.id.back).performClick();
        // Clears the click debounce left by the back tap, so the disconnect click is taken.
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.tv_cutup_ble).performClick();
        DeviceTabHost.settle();
        Ui.await(() -> tab.findViewById(R.id.ll_scan_ble) != null);
    }

    @Test
    public void deviceOfNoKnownKindCanOnlyBeDisconnected() {
        BleDeviceStandIn device = BleDeviceStandIn.unknown().install(RuntimeEnvironment.getApplication());
        host = DeviceTabHost.openConnected(device);
        DeviceTabHost tab = host.get();
        // A device of no known kind gets no dashboard view, so findViewById finds none.
        assertEquals(null, tab.findViewById(R.id.bbr_dashboard));

        tab.findViewById(R.id.tv_cutup_ble).performClick();
        DeviceTabHost.settle();
        Ui.await(() -> tab.findViewById(R.id.ll_scan_ble) != null);
        assertTrue(!device.isConnected());
    }
}
