package com.garvinix.banghui.module.main.main.passivesquat;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static com.garvinix.banghui.module.main.main.squatgame.Screens.tapInDialogWith;
import static com.garvinix.banghui.module.main.main.squatgame.SquatHost.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.common.widget.BbrAngleSelector;
import com.garvinix.banghui.module.main.main.passivesquat.preparation.PassiveSquatPreparationActivity;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.stubs.device.Frame;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Passive squats: the swing-arm motor moves the user down to the chosen angle and up, the chosen number of times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class PassiveSquatTest {
    /** Potentiometer values: standing (as calibrated) and one motor step of the stand-in's swing arm. */
    private static final int STAND = 400, RANGE = 3050, STEP = 150;

    @Rule
    public Backend backend = new Backend();
    private SquatHost host;
    /**
     * Starts at the calibrated standing value, so the calibration in the test saves STAND.
     */
    private int armPosition = STAND;
    /**
     * The largest position reached during the run; the depth assertion is computed from it.
     */
    private int highest = STAND;
    /**
     * Uptime of the last arm step; it starts at 0, so the first moveArm call always steps.
     */
    private long lastMove;

    @Before
    public void setUp() throws Exception {
        host = SquatHost.connected();
        backend.logIn("13800000061");
        // the device reports that it is switched on
        byte[] info = host.device.state("QUERY_INFO_DEVICE");
        // The modified bytes are stored back before the notification, so later queries of this
        // state return the same switched-on byte.
        info[0] |= 0x01;
        host.device.setState("QUERY_INFO_DEVICE", info);
        host.device.notifyFrame(host.device.code("QUERY_INFO_DEVICE"), 0x01, info);
        // Lets the app handle the notification before any screen is opened.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void angleAndCountFromTheBottomPanels_motorDrivenSquatsCounted() {
        PassiveSquatPreparationActivity prep = host.show(PassiveSquatPreparationActivity.class);
        TextView start = prep.findViewById(R.id.tv_start);
        assertEquals("Start: 0°–30°, 5 times", start.getText().toString());

        // the angle panel: find the dot, take it and draw it up to a new angle
        tap(prep.findViewById(R.id.iv_set_squat_angle));
        Dialog anglePanel = ShadowDialog.getLatestDialog();
        BbrAngleSelector selector = anglePanel.findViewById(R.id.bbr_angle_selector);
        TextView angleTitle = anglePanel.findViewById(R.id.tv_title);
        String before = angleTitle.getText().toString();
        // Walks the selector in an 8 px grid, pressing at each point and dragging towards 60%
        // across and 30% down. Both loops stop as soon as the title changes, which means the press
        // caught the dot; if no point catches it the loops run out and the assertion below fails.
        for (int y = 0; y < selector.getHeight() && before.equals(angleTitle.getText().toString()); y += 8) {
            for (int x = 0; x < selector.getWidth() && before.equals(angleTitle.getText().toString()); x += 8) {
                touch(selector, MotionEvent.ACTION_DOWN, x, y);
                touch(selector, MotionEvent.ACTION_MOVE, selector.getWidth() * 0.6f, selector.getHeight() * 0.3f);
            }
        }
        touch(selector, MotionEvent.ACTION_UP, selector.getWidth() * 0.6f, selector.getHeight() * 0.3f);
        // The panel title uses "~", while the start button uses an en dash.
        Matcher title = Pattern.compile("0°~(\\d+)°").matcher(angleTitle.getText());
        assertTrue("the angle did not change: " + angleTitle.getText(), title.matches());
        int angle = Integer.parseInt(title.group(1));
        assertTrue(angle >= 5 && angle <= 90);
        assertNotEquals(before, angleTitle.getText().toString());
        anglePanel.dismiss();

        // the count panel: slide to 2
        tap(prep.findViewById(R.id.iv_set_squat_count));
        Dialog countPanel = ShadowDialog.getLatestDialog();
        BubbleSeekBar count = countPanel.findViewById(R.id.count_seekbar);
        // Assumes an 8 dp thumb inset; at xhdpi (density 2) this is 16 px.
        float thumb = 8 * prep.getResources().getDisplayMetrics().density;
        // Places value 2 on a bar assumed to run from 1 to 30 (29 intervals), inset by the thumb
        // on each side; for a 612 px bar, x = 16 + 580 / 29 = 36.
        float x = thumb + (count.getWidth() - 2 * thumb) * (2 - 1) / 29f;
        touch(count, MotionEvent.ACTION_DOWN, x, thumb);
        touch(count, MotionEvent.ACTION_UP, x, thumb);
        assertEquals("2次", ((TextView) countPanel.findViewById(R.id.tv_title)).getText().toString());
        countPanel.dismiss();
        assertEquals("Start: 0°–" + angle + "°, 2 times", start.getText().toString());

        // calibrate: standing straight, the device reports the swing arm's position
        tap(prep.findViewById(R.id.iv_recalib_stand_ready));
        // Picks the dialog showing both the picture and the confirm button, so a different dialog
        // with its own confirm is never tapped.
        tapInDialogWith(prep, R.id.img, R.id.confirm); // the calibration prompt, with its picture
        reportArm();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        tap(start);
        // The intent the preparation screen started carries the chosen angle and count to the
        // squat screen.
        Intent squatIntent = shadowOf(prep).getNextStartedActivity();
        PassiveSquatActivity squat = host.show(PassiveSquatActivity.class, squatIntent);
        TextView tip = squat.findViewById(R.id.tv_tip);
        // the device moves the swing arm as the app drives its motor, and reports where it is
        assertTrue(play(Duration.ofSeconds(40), () -> {
            moveArm();
            return "All squats done!".contentEquals(tip.getText());
        }));
        assertEquals("2", ((TextView) squat.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("/ 2", ((TextView) squat.findViewById(R.id.tv_target_count)).getText().toString());
        assertEquals("Tap to leave", ((TextView) squat.findViewById(R.id.tv_pause_tip)).getText().toString());
        // it went down to the chosen angle, and not much further
        int deepest = (highest - STAND) * 90 / RANGE;
        // A single step is about 4.4°, so the bound allows a little overshoot past the target.
        assertTrue("deepest " + deepest + "° for " + angle + "°", deepest >= angle && deepest < angle + 10);
        // and the motor is stopped
        assertTrue(play(Duration.ofSeconds(1), () -> host.device.lastWritten(host.device.code("CTRL_MOTOR_A")).u8(0) == 3));
    }

    /** One motor step every 100 ms in the direction of the last command: 1 forward (down), 2 back (up), 3 stop. */
    private void moveArm() {
        long now = SystemClock.uptimeMillis();
        // Polls arrive about every 10 ms, so this limits the arm to one step per 100 ms.
        if (now - lastMove < 100) {
            return;
        }
        lastMove = now;
        Frame command = host.device.lastWritten(host.device.code("CTRL_MOTOR_A"));
        // With no motor command yet, the arm stays where it is.
        int mode = command == null ? 3 : command.u8(0);
        if (mode == 1) {
            // Clamped at STAND + RANGE = 3450, which is 90° by the formula in the test.
            armPosition = Math.min(STAND + RANGE, armPosition + STEP);
        } else if (mode == 2) {
            armPosition = Math.max(STAND, armPosition - STEP);
        }
        highest = Math.max(highest, armPosition);
        // Reports on every step, including while stopped, so the app keeps receiving positions.
        reportArm();
    }

    private void reportArm() {
        // Low byte first; 1450 (0x5AA) is sent as 0xAA and then 0x05.
        host.device.notifyFrame(host.device.code("QUERY_SWING_ARM"), SensorNodeAdd.SWING_ARM_POSITION_SENSOR.getAddress(),
                (byte) armPosition, (byte) (armPosition >> 8));
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal; the event is dispatched straight to the view,
        // bypassing the window.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the MotionEvent pool once the view has handled it.
        event.recycle();
        ShadowLooper.idleMainLooper();
    }
}
