package com.garvinix.banghui.module.main.main.trainingplan.trainingresults;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.TrainRecordBody;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TrainingResultsActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startedFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    private TrainResultInfoResponse record(String id) {
        return BbrAPI.getInstance().getTrainAPI().getTrainResultInfo(id).blockingFirst();
    }

    @Test
    public void theUserRatesTheTrainingAndSharesAnExperience() {
        backend.logIn("13800000032");
        TrainRecordBody body = new TrainRecordBody();
        body.setExercise_id("ex-bridge");
        body.setCount(21);
        body.setDuration(65);
        String id = BbrAPI.getInstance().getTrainAPI().postTrainRecord(body).blockingFirst().getId();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrainingResultsActivity.class)
                .putExtra(NavigateConstant.KEY_PARCELABLE_EXTRA, new TrainingResultNo(id, 0));
        TrainingResultsActivity activity = Robolectric.buildActivity(TrainingResultsActivity.class, start).setup().get();
        TextView time = activity.findViewById(R.id.tv_training_time);
        Ui.await(() -> time.getText().toString().equals("Training time 00:01:05"));

        activity.findViewById(R.id.rb_yiban).performClick();
        Ui.await(() -> record(id).getEvaluation() != null);
        assertEquals(2, record(id).getEvaluation().getLevel());
        RadioGroup feel = activity.findViewById(R.id.rg_feel);
        for (int i = 0; i < feel.getChildCount(); i++) {
            assertFalse(feel.getChildAt(i).isEnabled());
        }

        ((EditText) activity.findViewById(R.id.et_massage)).setText("  Easier than last week  ");
        activity.findViewById(R.id.bt_send).performClick();
        RecyclerView experiences = activity.findViewById(R.id.recyclerview);
        Ui.await(() -> experiences.getChildCount() == 1);
        assertEquals("Easier than last week", record(id).getExperiences().get(0).getContent());
        assertEquals("Easier than last week",
                ((TextView) experiences.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
