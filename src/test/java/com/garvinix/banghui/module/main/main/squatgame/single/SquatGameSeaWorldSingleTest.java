package com.garvinix.banghui.module.main.main.squatgame.single;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static com.garvinix.banghui.module.main.main.squatgame.Screens.tapInDialogWith;
import static com.garvinix.banghui.module.main.main.squatgame.SquatHost.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.module.main.main.squatgame.DrawnSurfaceView;
import com.garvinix.banghui.module.main.main.squatgame.Screens;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;
import com.garvinix.banghui.module.main.main.squatgame.result.SquatGameSeaWorldResultActivity;
import com.garvinix.banghui.module.main.main.squatgame.single.preparation.SquatGameSeaWorldSinglePreparationActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The single sea-world game, from its preparation to the result screen, on the device and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawnSurfaceView.class)
public class SquatGameSeaWorldSingleTest {
    @Rule
    public Backend backend = new Backend();
    private SquatHost host;

    @Before
    public void setUp() throws Exception {
        host = SquatHost.connected();
        backend.logIn("13800000031");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void calibratedSquatsCatchGold_resultUploadedChartedAndShared() {
        SquatGameSeaWorldSinglePreparationActivity prep =
                host.show(SquatGameSeaWorldSinglePreparationActivity.class);
        // the play guide opens on a first visit; close it and choose a role
        tap(prep.findViewById(R.id.iv_close));
        tap(prep.findViewById(R.id.fl_role_2));
        assertEquals(View.GONE, prep.findViewById(R.id.fl_role_1).getVisibility());

        // not calibrated yet: start asks to stand up straight, and the next reading is taken as standing
        tap(prep.findViewById(R.id.iv_start_game));
        assertTrue(play(Duration.ofSeconds(3), () -> Screens.inDialog(prep, R.id.img) != null));
        host.device.setSwingArmPosition(400);
        tapInDialogWith(prep, R.id.img, R.id.confirm); // the calibration prompt, with its picture
        assertTrue(play(Duration.ofSeconds(1), () -> "Saved".equals(ShadowToast.getTextOfLatestToast())));
        String vertical = SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(host.ble.mBluetoothDevice);
        String horizontal = SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(host.ble.mBluetoothDevice);
        assertEquals(400, SpUtil.getInt(vertical, 0));
        assertEquals(400 + 3050, SpUtil.getInt(horizontal, 0));

        // calibrated: start creates the game on the backend and opens it
        tap(prep.findViewById(R.id.iv_start_game));
        assertTrue(play(Duration.ofSeconds(3), () -> shadowOf(prep).peekNextStartedActivity() != null));
        Intent gameIntent = shadowOf(prep).getNextStartedActivity();
        SquatGameSeaWorldSingleActivity game =
                host.show(SquatGameSeaWorldSingleActivity.class, gameIntent);
        game.onWindowFocusChanged(true);
        TextView score = game.findViewById(R.id.tv_score);

        // 3, 2, 1, then squats: the diver goes down and up with the swing arm and catches gold
        TextView clock = game.findViewById(R.id.tv_game_time_count_down);
        assertTrue(play(Duration.ofSeconds(8), () -> clock.getText().length() > 0));
        // 21 steps a cycle: the arm stays at its deepest for two readings, as long as the app's
        // 200 ms sampling of the angle, so the sampled deepest angle is the device's
        host.device.startSquats(1000, 400, 400 + 3050 / 2, 21);
        assertTrue("no gold caught", play(Duration.ofSeconds(40), () -> Integer.parseInt(score.getText().toString()) >= 2));
        int caught = Integer.parseInt(score.getText().toString());

        // the two minutes run out: the result is saved, the result panel comes up and its score
        // rises to the one the day's rank shows
        ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS);
        TextView resultScore = game.findViewById(R.id.tv_result_score);
        TextView rankScore = game.findViewById(R.id.tv_score_rank1);
        assertTrue(play(Duration.ofSeconds(5), () -> game.findViewById(R.id.fl_result).getVisibility() == View.VISIBLE
                && game.findViewById(R.id.ll_rank_1).getVisibility() == View.VISIBLE
                && resultScore.getText().toString().equals(rankScore.getText().toString())));
        assertTrue(Integer.parseInt(resultScore.getText().toString()) >= caught);

        // share the result to WeChat Moments
        tap(game.findViewById(R.id.bt_share));
        tap(game.findViewById(R.id.ll_wechat));
        assertTrue(play(Duration.ofSeconds(1), () -> "Shared".equals(ShadowToast.getTextOfLatestToast())));

        // close the panel: the result screen charts the squat angles and shows the stored game
        tap(game.findViewById(R.id.iv_close_result));
        Intent resultIntent = shadowOf(game).getNextStartedActivity();
        SquatGameSeaWorldResultActivity result =
                host.show(SquatGameSeaWorldResultActivity.class, resultIntent);
        LineChart chart = result.findViewById(R.id.lc_squat_angle);
        assertTrue(play(Duration.ofSeconds(2), () -> chart.getLineData() != null));
        assertEquals("45.0°", ((TextView) result.findViewById(R.id.tv_max_squat_angle)).getText().toString());
        assertTrue(play(Duration.ofSeconds(3), () -> {
            TextView sessions = result.findViewById(R.id.tv_total_session_counts);
            return sessions != null && "1".contentEquals(sessions.getText());
        }));
    }
}
