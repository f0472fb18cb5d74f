/*
 * Drives the training plan tab of the main screen for a logged-in user and a logged-out one. The
 * logged-in test waits for the plan header, closes the game intro, and finds the day's exercise
 * list. It then follows each entry: an exercise to its details with its id, My plan started for a
 * result, and the squat game entry to the rank screen. The logged-out test expects the guide
 * instead of the plan, and a login prompt when starting the assessment. Both tests use the Backend
 * and MainScreen rules, and they open the tab through MainScreen.tab.
 */
package com.garvinix.banghui.module.main.main.trainingplan;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.MainScreen;
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.bbrentity.v4.TrainMainPlanInfoAndTimeInfo;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.banghui.module.main.main.squatgame.rank.RankActivity;
import com.garvinix.banghui.module.main.main.trainingplan.myplan.MyPlanActivity;
import com.garvinix.banghui.module.main.main.trainingplan.trainingdetails.TrainingDetailsActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingPlanFragmentTest {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final MainScreen app = new MainScreen();

    /**
     * Assumes the id belongs to a TextView; any other view type fails the cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysExercisesMyPlanAndTheSquatGamesEntry() {
        // Logging in before launch makes the fragment load this member's plan rather than show the
        // guide.
        backend.logIn("13800000051");
        MainV2Activity main = app.launchAndAgree();
        View root = MainScreen.tab(main, R.id.tab_newtrain, TrainingPlanFragment.class).requireView();
        Ui.await(() -> "Plan: 28 days".equals(text(root, R.id.tv_data)));
        assertEquals("Trained 0 days", text(root, R.id.tv_data_completed));
        // The guide is hidden once a plan exists; the logged-out test expects the opposite.
        assertEquals(View.GONE, root.findViewById(R.id.rl_guide).getVisibility());

        // the first visit brings the intro to the game over the page; its hand closes it
        View intro = ((View) root.findViewById(R.id.iv_clickhand).getParent());
        // The intro's visibility is read from the parent of its hand, so closing the hand must
        // hide that whole parent.
        assertEquals(View.VISIBLE, intro.getVisibility());
        root.findViewById(R.id.iv_clickhand).performClick();
        assertEquals(View.GONE, intro.getVisibility());

        // the day's two sessions: a header, then their exercises, none done yet
        RecyclerView list = root.findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> exercises = (MultiDelegateAdapter<?>) list.getAdapter();
        // Scrolls on every poll, because position 2 has a view holder only after it has been laid
        // out; 7 items are a header plus the exercises of the day's two sessions.
        Ui.await(() -> {
            list.scrollToPosition(2);
            return exercises.getData().size() == 7 && list.findViewHolderForAdapterPosition(2) != null;
        });
        // Item 2 is the bridge; its id is later compared with the extra that the details screen
        // receives.
        TrainMainPlanInfoAndTimeInfo bridge = (TrainMainPlanInfoAndTimeInfo) exercises.getData().get(2);
        View bridgeRow = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Glute bridge", text(bridgeRow, R.id.tv));
        assertEquals("Not done", text(bridgeRow, R.id.tv_stats));

        bridgeRow.findViewById(R.id.rl_root).performClick();
        android.content.Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The clicked exercise's id must travel as the serializable extra.
        assertEquals(bridge.getId(), NavigateManager.getSerializableExtra(details));

        root.findViewById(R.id.tv_my_plan).performClick();
        ShadowActivity.IntentForResult myPlanIntent = shadowOf(main).getNextStartedActivityForResult();
        // Started for a result with this request code, so the fragment can react when My plan
        // returns.
        assertEquals(TrainingPlanFragment.REQUST_SHOW_MY_PLAN, myPlanIntent.requestCode);
        // Robolectric does not start the activity itself, so it is built from the recorded intent.
        MyPlanActivity myPlan = Robolectric.buildActivity(MyPlanActivity.class, myPlanIntent.intent).setup().get();
        View page = myPlan.getWindow().getDecorView();
        Ui.await(() -> "Injury: Knee strain".equals(text(page, R.id.tv_my_plan_describe2)));
        assertEquals("Injured part: Left knee", text(page, R.id.tv_my_plan_describe3));
        assertEquals("Climb stairs without pain", text(page, R.id.tv_message));
        // The start button is hidden on the My plan page when it is opened from an existing plan.
        assertEquals(View.GONE, page.findViewById(R.id.bt_start).getVisibility());

        // the squat game's entry opens its day rank, where games start
        root.findViewById(R.id.fl_goto_sea_world_game).performClick();
        // The game's entry leads to RankActivity, not straight to a game.
        assertEquals(RankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedOutUserSeesTheGuide_andIsAskedToLogInToStartTheAssessment() {
        // No login here, so the fragment shows the guide.
        MainV2Activity main = app.launchAndAgree();
        View root = MainScreen.tab(main, R.id.tab_newtrain, TrainingPlanFragment.class).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_guide).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_trainingplan).getVisibility());

        // The looper is idled before the toast is read, because the click's handling waits for it.
        root.findViewById(R.id.bt_start).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the login screen must be the next activity started.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
