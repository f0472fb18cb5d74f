/*
 * Checks that starting the single game with no connected device leads to a "Not ready yet" toast
 * and a connect prompt. After about a second without data, confirming that prompt opens the scan
 * screen. The host has a device but nothing connects to it, which is the case being tested.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static com.garvinix.banghui.module.main.main.squatgame.Screens.tapInDialog;
import static com.garvinix.banghui.module.main.main.squatgame.SquatHost.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.device.connection.scanconnect.ScanActivity;
import com.garvinix.banghui.module.main.main.squatgame.Screens;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The single game's preparation when the device is not connected. */
@RunWith(RobolectricTestRunner.class)
public class SquatGameSeaWorldSinglePreparationTest {
    @Rule
    public Backend backend = new Backend();
    private SquatHost host;

    @Before
    public void setUp() {
        host = SquatHost.withDevice();
        // Logged in so that the only thing blocking the start is the missing connection.
        backend.logIn("13800000071");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void notConnected_startSendsTheUserToConnect() {
        SquatGameSeaWorldSinglePreparationActivity prep = host.show(SquatGameSeaWorldSinglePreparationActivity.class);
        // Closes the guide shown on a first visit and picks a role, the same steps as a connected
        // start, so only the connection differs.
        tap(prep.findViewById(R.id.iv_close));
        tap(prep.findViewById(R.id.fl_role_3));
        tap(prep.findViewById(R.id.iv_start_game));
        // no data within a second: nothing is connected, so the user is asked to connect
        assertTrue(play(Duration.ofSeconds(3), () -> Screens.dialogTexts(prep).contains("不连接邦邦车的话玩不了游戏哦~")));
        // Checked only once the dialog has appeared, by which time the toast has been shown.
        assertEquals("Not ready yet", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tapInDialog(prep, R.id.confirm);
        // Confirming the prompt must start ScanActivity, and nothing else, as the next activity.
        Intent next = shadowOf(prep).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
    }
}
