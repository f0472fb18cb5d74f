/*
 * Checks where the sea-world transition screen leads once its delay has run. With no user logged
 * in, it starts LoginActivity and finishes itself; after a login through the Backend rule, a
 * second transition starts RankActivity. The main looper is advanced by 1600 ms each time, so the
 * delayed navigation runs without real waiting.
 */
package com.garvinix.banghui.module.transition;

import android.content.Intent;
import android.os.Looper;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.banghui.module.main.main.squatgame.rank.RankActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SeaWorldTransitionActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startedFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void afterTheTransitionTheGameOpens_orTheLoginForAUserNotLoggedIn() {
        SeaWorldTransitionActivity transition = Robolectric.buildActivity(SeaWorldTransitionActivity.class).setup().get();
        // The same 1600 ms of looper time is used for both runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(LoginActivity.class.getName(), shadowOf(transition).getNextStartedActivity().getComponent().getClassName());
        assertTrue(transition.isFinishing());

        backend.logIn("13800000054");
        // A fresh activity is built after the login because the first one has already finished.
        SeaWorldTransitionActivity again = Robolectric.buildActivity(SeaWorldTransitionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent game = shadowOf(again).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), game.getComponent().getClassName());
    }
}
