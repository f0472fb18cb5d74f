/*
 * Exercises the training result screen for one posted record. The screen loads the record's
 * training time, lets the user pick how the training felt, and posts a written experience. Records
 * and ratings go through the train API to the Backend rule's server, and the tests read them back
 * with record, so what the screen sent is checked on the server as well as in the views. One test
 * starts with no rating; the other posts a rating before the screen opens.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.TrainRecordBody;
import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody;
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse;
import com.garvinix.banghui.common.navigateobject.TrainingResultNo;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingResultsActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startedFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    /**
     * Fetches the record fresh on each call, so repeated calls inside Ui.await see the server's
     * latest state.
     */
    private TrainResultInfoResponse record(String id) {
        return BbrAPI.getInstance().getTrainAPI().getTrainResultInfo(id).blockingFirst();
    }

    /**
     * Posts one bridge exercise record with the given repetitions and seconds, and returns the id
     * the server gave it.
     */
    private static String trainedBridge(long count, long seconds) {
        TrainRecordBody body = new TrainRecordBody();
        body.setExercise_id("ex-bridge");
        body.setCount(count);
        body.setDuration(seconds);
        return BbrAPI.getInstance().getTrainAPI().postTrainRecord(body).blockingFirst().getId();
    }

    /**
     * The screen takes the record id inside a TrainingResultNo parcelable extra, with 0 passed as
     * the second argument.
     */
    private static TrainingResultsActivity open(String id) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrainingResultsActivity.class)
                .putExtra(NavigateConstant.KEY_PARCELABLE_EXTRA, new TrainingResultNo(id, 0));
        return Robolectric.buildActivity(TrainingResultsActivity.class, start).setup().get();
    }

    @Test
    public void theUserRatesTheTrainingAndSharesAnExperience() {
        backend.logIn("13800000032");
        String id = trainedBridge(21, 65);

        TrainingResultsActivity activity = open(id);
        TextView time = activity.findViewById(R.id.tv_training_time);
        // 65 seconds is shown as 00:01:05, which is one minute and five seconds.
        Ui.await(() -> time.getText().toString().equals("Training time 00:01:05"));

        activity.findViewById(R.id.rb_yiban).performClick();
        // The click posts a rating, and the wait ends once the server holds one for this record.
        Ui.await(() -> record(id).getEvaluation() != null);
        // The rb_yiban button stores level 2, while the second test shows that level 1 appears
        // checked as rb_qingsong.
        assertEquals(2, record(id).getEvaluation().getLevel());
        RadioGroup feel = activity.findViewById(R.id.rg_feel);
        // Once a rating exists, every option in the group is disabled, so the rating cannot be
        // changed on this screen.
        for (int i = 0; i < feel.getChildCount(); i++) {
            assertFalse(feel.getChildAt(i).isEnabled());
        }

        ((EditText) activity.findViewById(R.id.et_massage)).setText("  Easier than last week  ");
        activity.findViewById(R.id.bt_send).performClick();
        RecyclerView experiences = activity.findViewById(R.id.recyclerview);
        Ui.await(() -> experiences.getChildCount() == 1);
        // Both the server copy and the list item hold the text with its leading and trailing
        // spaces removed.
        assertEquals("Easier than last week", record(id).getExperiences().get(0).getContent());
        assertEquals("Easier than last week",
                ((TextView) experiences.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aRatedResultKeepsItsRating_andAnEmptyExperienceIsNotSent() {
        backend.logIn("13800000033");
        String id = trainedBridge(8, 30);
        TrainingEvaluationsBody easy = new TrainingEvaluationsBody();
        easy.setRecord_id(id);
        easy.setLevel(1);
        // A level-1 rating is posted before the screen opens, so the screen must show it from the
        // loaded record.
        BbrAPI.getInstance().getTrainAPI().postTrainEvaluations(easy).blockingFirst();

        TrainingResultsActivity activity = open(id);
        RadioGroup feel = activity.findViewById(R.id.rg_feel);
        Ui.await(() -> feel.getCheckedRadioButtonId() == R.id.rb_qingsong);
        for (int i = 0; i < feel.getChildCount(); i++) {
            assertFalse(feel.getChildAt(i).isEnabled());
        }

        // No text has been typed, so the send is refused.
        activity.findViewById(R.id.bt_send).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        assertEquals("Please write your experience first", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server still has no experiences for the
        // record.
        assertTrue(record(id).getExperiences().isEmpty());
    }
}
