/*
 * Drives the training history screen over twelve days of records posted through the train API to
 * the Backend rule's server. The server clock is shifted back one day per record, and the screen
 * is opened. Its day list is paged by scrolling until all twelve days arrive, then the newest
 * day's single record is clicked. The started intent must target the results screen with that
 * record's id, and building that screen shows the record's duration.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.TrainRecordBody;
import com.garvinix.banghui.common.navigateobject.TrainingResultNo;
import com.garvinix.banghui.module.main.main.trainingplan.trainingresults.TrainingResultsActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingHistoryActivityTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startedFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    /** Posts one record a day on the last `days` days, newest last; returns their ids, today's first. */
    private List<String> trainOnEachOfTheLastDays(int days) {
        List<String> ids = new ArrayList<>();
        // For days = 12, d runs from 11 down to 0, so the oldest record is posted first and the
        // last one falls on today.
        for (int d = days - 1; d >= 0; d--) {
            // A negative offset moves the server clock into the past, so each record is stamped d
            // days ago.
            backend.server.setClockOffsetMillis(-d * DAY);
            TrainRecordBody body = new TrainRecordBody();
            body.setExercise_id("ex-bridge");
            // Count and duration grow with d. Today's record (d = 0) has count 10 and a 60-second
            // duration, which the results screen later shows as 00:01:00.
            body.setCount(10 + d);
            body.setDuration(60 + d);
            // Inserting at index 0 reverses the posting order, so ids.get(0) is today's record and
            // ids.get(11) is the one posted eleven days back.
            ids.add(0, BbrAPI.getInstance().getTrainAPI().postTrainRecord(body).blockingFirst().getId());
        }
        // The offset is reset so the screen under test reads the server at the present time.
        backend.server.setClockOffsetMillis(0);
        return ids;
    }

    @Test
    public void pagesThroughTheDaysAndOpensARecordsResult() {
        backend.logIn("13800000031");
        List<String> ids = trainOnEachOfTheLastDays(12);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrainingHistoryActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, 12L);
        TrainingHistoryActivity activity = Robolectric.buildActivity(TrainingHistoryActivity.class, start).setup().get();
        // The 12L extra is the training time the header shows, and only the digits are checked.
        assertTrue(((TextView) activity.findViewById(R.id.tv_training_time)).getText().toString().contains("12"));

        RecyclerView days = activity.findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> adapter = (MultiDelegateAdapter<?>) days.getAdapter();
        // The first page holds ten days, and the wait ends only once exactly ten have loaded.
        Ui.await(() -> adapter.getData().size() == 10);
        // scrolling to the end of the first ten days brings in the rest
        Ui.await(() -> {
            // The scroll is repeated on every poll because the item count grows while the next
            // page loads.
            days.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 12;
        });

        days.scrollToPosition(0);
        // Scrolling back to the top may not lay out the first holder at once, so the test waits
        // before reading it.
        Ui.await(() -> days.findViewHolderForAdapterPosition(0) != null);
        // Each day row holds its own nested list of that day's records.
        RecyclerView today = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        Ui.await(() -> today.getChildCount() == 1);
        today.getChildAt(0).findViewById(R.id.ll_root).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingResultsActivity.class.getName(), opened.getComponent().getClassName());
        TrainingResultNo result = (TrainingResultNo) NavigateManager.getParcelableExtra(opened);
        // Matching ids.get(0) shows that the top row is today, in line with the reversed list
        // built above.
        assertEquals(ids.get(0), result.recordId);

        TrainingResultsActivity results = Robolectric.buildActivity(TrainingResultsActivity.class, opened).setup().get();
        View time = results.findViewById(R.id.tv_training_time);
        Ui.await(() -> ((TextView) time).getText().toString().contains("00:01:00"));
    }
}
