/*
 * Follows one exercise from its details screen through training without a device to its rated
 * result, with each activity built by Robolectric from the intent the previous one started. The
 * details load by the id in the serializable extra, and a GIF demonstration is downloaded. After
 * seven seconds of training, the count and duration must reach the backend record. A rating chosen
 * on the result screen is stored on that record. The second test uses an id the backend cannot
 * load and expects a toast, with no screen opened.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingdetails;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.ShadowGifDrawable;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse;
import com.garvinix.banghui.common.navigateobject.TrainingResultNo;
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining.NoDeviceTrainingActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * GIF drawables are replaced by ShadowGifDrawable; the library's package is instrumented so its
 * classes can be shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGifDrawable.class, ShadowGifDrawable.Handle.class}, instrumentedPackages = "pl.droidsonroids.gif")
public class TrainingDetailsActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startedFromTheSplash() {
        // Before each test the app status is set to normal, as a start from the splash screen
        // would set it; the details screen is opened directly instead.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    // Assumes the id belongs to a TextView; any other view type fails the cast.
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anExerciseIsTrainedWithoutADeviceAndItsResultRated() {
        backend.logIn("13800000053");
        // as the day's plan opens it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrainingDetailsActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, "ex-bridge");
        // Built from the intent so the exercise id reaches the activity the way a real start would
        // deliver it.
        TrainingDetailsActivity details = Robolectric.buildActivity(TrainingDetailsActivity.class, start).setup().get();
        Ui.await(() -> "Glute bridge".equals(text(details, R.id.tv_training_name)));
        assertEquals("Hip extensors", text(details, R.id.tv_function));
        // the demonstration, downloaded from the backend
        GifImageView demo = details.findViewById(R.id.giv);
        // Passes only once the downloaded demonstration has been decoded as a GIF.
        Ui.await(() -> demo.getDrawable() instanceof GifDrawable);

        details.findViewById(R.id.bt_start).performClick();
        Intent trainingIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(NoDeviceTrainingActivity.class.getName(), trainingIntent.getComponent().getClassName());
        NoDeviceTrainingActivity training = Robolectric.buildActivity(NoDeviceTrainingActivity.class, trainingIntent).setup().get();
        // The counter starts at zero before training begins.
        assertEquals("Count: 0 ×", text(training, R.id.tv_no_device_counts));

        // seven seconds of training: one repetition per three-second run of the demonstration
        training.findViewById(R.id.bt_trainning_start_or_over).performClick();
        assertEquals("Finish training", text(training, R.id.bt_trainning_start_or_over));
        // Advances the clock 7000 ms: the seconds label reads "07", and the count is 2 because 7 /
        // 3 rounds down to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals("07", text(training, R.id.tv_second));
        assertEquals("Count: 2 ×", text(training, R.id.tv_no_device_counts));

        training.findViewById(R.id.bt_trainning_start_or_over).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is taken as the first fragment; the looper idle above lets it attach.
        DialogFragment confirm = (DialogFragment) training.getSupportFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.confirm).performClick();
        // The button's text changes once the upload finishes, so it marks when the next intents
        // exist.
        Ui.await(() -> "Result uploaded".equals(text(training, R.id.bt_trainning_start_or_over)));
        // the main screen opens, and the result over it (Robolectric gives the last started first)
        Intent resultIntent = shadowOf(training).getNextStartedActivity();
        assertEquals(TrainingResultsActivity.class.getName(), resultIntent.getComponent().getClassName());
        // The next intent after the result screen must open MainV2Activity.
        assertEquals(MainV2Activity.class.getName(), shadowOf(training).getNextStartedActivity().getComponent().getClassName());
        // The record id comes from the result intent's parcelable extra, and the stored record is
        // fetched with it.
        String recordId = ((TrainingResultNo) NavigateManager.getParcelableExtra(resultIntent)).recordId;
        TrainResultInfoResponse record = BbrAPI.getInstance().getTrainAPI().getTrainResultInfo(recordId).blockingFirst();
        // The stored duration and count match what the screen showed: 7 seconds and 2 repetitions.
        assertEquals(7, record.getDuration());
        assertEquals(2, record.getCount());

        TrainingResultsActivity result = Robolectric.buildActivity(TrainingResultsActivity.class, resultIntent).setup().get();
        Ui.await(() -> "Training time 00:00:07".equals(text(result, R.id.tv_training_time)));
        // On this screen the rb_kunnan choice is stored as level 3, as the assert below shows.
        result.findViewById(R.id.rb_kunnan).performClick();
        // The rating is sent later than the click, so the record is polled until its evaluation
        // appears.
        Ui.await(() -> BbrAPI.getInstance().getTrainAPI().getTrainResultInfo(recordId).blockingFirst().getEvaluation() != null);
        assertEquals(3, BbrAPI.getInstance().getTrainAPI().getTrainResultInfo(recordId).blockingFirst().getEvaluation().getLevel());
    }

    @Test
    public void anExerciseThatDoesNotLoadCannotBeStarted() {
        // A different member logs in here, and the exercise id below cannot be loaded.
        backend.logIn("13800000055");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrainingDetailsActivity.class)
                .putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, "ex-gone");
        TrainingDetailsActivity details = Robolectric.buildActivity(TrainingDetailsActivity.class, start).setup().get();
        // Waits for any toast, taken here as the failed load.
        Ui.await(() -> ShadowToast.getTextOfLatestToast() != null);

        details.findViewById(R.id.bt_start).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        // With nothing loaded, start only shows "No data" and opens no activity.
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
