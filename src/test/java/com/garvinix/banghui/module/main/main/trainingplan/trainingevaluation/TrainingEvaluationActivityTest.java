/*
 * Checks that the re-evaluation button on the my-plan screen starts the assessment page and that
 * the page then loads a web address carrying the logged-in user's access token. The test logs in
 * through the Backend rule and opens MyPlanActivity. It clicks the button, captures the started
 * intent with its request code, and builds TrainingEvaluationActivity from that same intent, so
 * the whole hand-off between the two screens is exercised.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation;

import android.content.Intent;
import android.webkit.WebView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.module.main.main.trainingplan.myplan.MyPlanActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingEvaluationActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startedFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void theAssessmentPageOpensWithTheUsersToken() {
        // The token is kept so it can be compared with the query parameter the page is loaded
        // with.
        String token = backend.logIn("13800000052").getAccess_token();
        // my plan, as opened from the training plan page: "take the assessment again"
        Intent myPlanIntent = new Intent(RuntimeEnvironment.getApplication(), MyPlanActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, 200);
        MyPlanActivity myPlan = Robolectric.buildActivity(MyPlanActivity.class, myPlanIntent).setup().get();
        myPlan.findViewById(R.id.tv_re_evaluation).performClick();
        // The click starts the page for a result, so the intent is read from the for-result queue
        // rather than with getNextStartedActivity.
        ShadowActivity.IntentForResult opened = shadowOf(myPlan).getNextStartedActivityForResult();
        assertEquals(MyPlanActivity.REQUST_RE_EVALUATION, opened.requestCode);

        // the page is named, not fetched: Robolectric's WebView loads nothing
        TrainingEvaluationActivity evaluation = Robolectric.buildActivity(TrainingEvaluationActivity.class, opened.intent).setup().get();
        WebView page = evaluation.findViewById(R.id.wv_evaluation);
        // Only the last requested URL is compared, and the token is appended as its only query
        // parameter.
        assertEquals("https://h5.trainingapp.example/app/evaluation/?token=" + token, shadowOf(page).getLastLoadedUrl());
    }
}
