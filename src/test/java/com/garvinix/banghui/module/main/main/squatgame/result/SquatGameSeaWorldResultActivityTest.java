/*
 * Opens the result screen with a game result that holds five angle samples. It checks the max and
 * min angle labels and the chart's entry count. It also checks that one tap on a rating sends it,
 * shows a thanks toast and disables every choice. The result goes out through
 * NavigateManager.overlay, and the intent it starts is then read from the application's shadow and
 * passed to host.show.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import static com.garvinix.banghui.module.main.main.squatgame.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.CreateSingleGameBody;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.banghui.module.main.main.squatgame.SquatHost;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The result screen's chart of a game's squat angles and its one-time rating. */
@RunWith(RobolectricTestRunner.class)
public class SquatGameSeaWorldResultActivityTest {
    @Rule
    public Backend backend = new Backend();
    private SquatHost host;

    @Before
    public void setUp() {
        host = SquatHost.withDevice();
        // Logged in before the test creates a game, so the game belongs to this member.
        backend.logIn("13800000081");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anglesChartedWithNegativeAsZero_ratingSentOnce() {
        CreateSingleGameBody create = new CreateSingleGameBody();
        create.setLevelCode(1);
        // Creates a backend game so the result carries a real game id.
        GameRecord game = BbrAPI.getInstance().getGameAPI().createSingleGame(create).blockingFirst();
        GameResult result = new GameResult();
        result.setGameId(game.getId());
        List<SwingArmSensorData> samples = new ArrayList<>();
        // Max is 41, shown as "41.0°"; the minimum sample is -3 but is shown as "0.0°", so
        // negative angles count as zero.
        int[] angles = {-3, 12, 37, 41, 20}; // below standing, as a badly calibrated arm reports
        for (int i = 0; i < angles.length; i++) {
            SwingArmSensorData sample = new SwingArmSensorData();
            sample.setVal(angles[i]);
            // Samples are 200 ms apart: 0, 200, 400, 600, 800.
            sample.setTime(i * 200);
            samples.add(sample);
        }
        result.setSwingArmSensorDataList(samples);
        // Starts the result screen with the result attached; the intent is taken from the app's
        // shadow on the next line.
        NavigateManager.overlay(host.app, SquatGameSeaWorldResultActivity.class, result);

        SquatGameSeaWorldResultActivity screen =
                host.show(SquatGameSeaWorldResultActivity.class, shadowOf(host.app).getNextStartedActivity());
        assertEquals("41.0°", ((TextView) screen.findViewById(R.id.tv_max_squat_angle)).getText().toString());
        assertEquals("0.0°", ((TextView) screen.findViewById(R.id.tv_min_squat_angle)).getText().toString());
        LineChart chart = screen.findViewById(R.id.lc_squat_angle);
        // Lets the chart's delayed drawing run before its entries are counted; all five samples
        // become entries, the clamped one included.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(5, chart.getLineData().getEntryCount());

        tap(screen.findViewById(R.id.rb_kunnan));
        Ui.await(() -> "Thanks for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        RadioGroup feel = screen.findViewById(R.id.rg_feel);
        // Every choice in the group must be disabled after one rating, so it cannot be sent twice.
        for (int i = 0; i < feel.getChildCount(); i++) {
            assertFalse(feel.getChildAt(i).isEnabled());
        }
        // The tapped choice stays checked, showing what was sent.
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.rb_kunnan)).isChecked());
    }
}
