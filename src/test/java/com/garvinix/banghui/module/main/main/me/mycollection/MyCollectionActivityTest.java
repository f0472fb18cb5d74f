/*
 * Tests the favourites list screen. One test favourites an article on the server, opens it from
 * the list in the web view and unfavourites it there. It then checks that the list drops the
 * article once the page's result is delivered with receiveResult. The other test checks what the
 * screen does when its first load fails.
 */
package com.garvinix.banghui.module.main.main.me.mycollection;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.ArticleIdBody;
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.module.webview.WebViewActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    /**
     * The title that the single list row must show for article 2.
     */
    private static final String TITLE = "Getting started with assisted squats";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void listsTheFavouritesAndDropsOneUnfavouritedOnItsPage() {
        backend.logIn("13800000041");
        // Article 2 is favourited on the server before the screen opens, so the first load returns
        // exactly one row.
        BbrAPI.getInstance().getFeedAPI().addCollection(new ArticleIdBody("2")).blockingFirst();

        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        MultiDelegateAdapter<?> adapter = (MultiDelegateAdapter<?>) list.getAdapter();
        Ui.await(() -> list.findViewHolderForAdapterPosition(0) != null && adapter.getData().size() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(TITLE, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        click(row.findViewById(R.id.root));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The row opens the page for a result, with request code 2.
        assertEquals(2, opened.requestCode);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened.intent).setup().get();
        ArticleInfo article = (ArticleInfo) adapter.getData().get(0);
        assertEquals(article.getUrl(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        View favourite = page.findViewById(R.id.iv_collect);
        // A page opened from the favourites list shows its favourite icon as selected.
        assertTrue(favourite.isSelected());

        click(favourite);
        Ui.await(() -> !favourite.isSelected());
        // Once the icon is unselected, the server's favourites are empty.
        assertTrue(BbrAPI.getInstance().getFeedAPI().getCollections(1, 10).blockingFirst().getData().isEmpty());
        // Backing out finishes the page with RESULT_OK, and delivering that result to the list
        // empties its adapter.
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(screen).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndSaysSo() {
        // Nobody is logged in here. The test expects the first load to fail, the spinner to stop,
        // a network_exception toast to show and the screen to stay open.
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swiperefreshlayout);
        Ui.await(() -> !refresh.isRefreshing());
        assertEquals(screen.getString(R.string.network_exception), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A tap: ButterKnife's debounce lets the next click through only once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
