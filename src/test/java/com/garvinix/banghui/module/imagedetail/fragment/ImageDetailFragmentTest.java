/*
 * Checks that the image detail fragment shows the image it is handed and that a single tap closes
 * its activity. A minimal BaseActivity subclass hosts the fragment, adding it on create. The test
 * builds that host with an intent carrying one image entry and its on-screen geometry, taps the
 * image view at its centre, and checks that the activity is finishing.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.imagedetail.ImageDetailNO;
import com.garvinix.banghui.module.imagedetail.SmoothImageView;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailFragmentTest {

    /** The image detail has no screen of its own in the app: a bare activity hosts it here. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // Any layout will do here, since the fragment goes into android.R.id.content and not
            // into this layout.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        protected void otherCreateTasks() {
            // commitNow adds the fragment synchronously, so its view exists by the time setup
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ImageDetailFragment()).commitNow();
        }

        @Override
        protected void onCreateCrashTasks() {
        }

        @Override
        protected void otherDestroyTasks() {
        }

        @Override
        protected void otherResumeTasks() {
        }

        @Override
        protected void otherPauseTasks() {
        }
    }

    @Test
    public void showsThePassedImageAndATapOnItClosesTheScreen() {
        // Marks the app as started normally, as after the splash, before a BaseActivity is built.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        ImageDetailNO images = new ImageDetailNO();
        // The lists run in parallel: an image address, and at the same index its width, height and
        // screen location.
        images.imageItems.add("no image address");
        ImageDetailNO.Info info = new ImageDetailNO.Info();
        info.width = 100;
        info.height = 80;
        info.locationArr = new int[]{20, 40};
        images.infos.add(info);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Host.class)
                .putExtra(NavigateConstant.KEY_PARCELABLE_EXTRA, images);
        // setup takes the host through create, start and resume, so the fragment has read the
        // extra and built its view.
        Host host = Robolectric.buildActivity(Host.class, start).setup().get();

        SmoothImageView image = host.findViewById(R.id.smoothimageview);
        assertNotNull(image.getDrawable());
        tap(image);
        assertTrue(host.isFinishing());
    }

    private static void tap(View view) {
        // Tapping the centre keeps the touch inside the view whatever its size.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A single tap is only told apart from a double tap once the double-tap timeout has
        // passed, so the looper runs that long plus 50 ms before the finish check.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, TimeUnit.MILLISECONDS);
    }
}
