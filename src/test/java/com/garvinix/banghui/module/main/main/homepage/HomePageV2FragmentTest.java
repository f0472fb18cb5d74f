/*
 * Drives the home tab of the main screen against the Backend rule as a logged-in user. It waits
 * for the banner and for each of three article feeds to page in fully, then opens the newest
 * featured article in the web view. It favourites that article and takes it back, checking both
 * the row's count and the server's collection each time. Finally it switches feeds by tapping a
 * tab title.
 */
package com.garvinix.banghui.module.main.main.homepage;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.module.main.MainScreen;
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.module.webview.WebViewActivity;
import com.garvinix.banghui.module.webview.WebViewNO;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageV2FragmentTest {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final MainScreen app = new MainScreen();

    private static MultiDelegateAdapter<?> feed(RecyclerView list) {
        return (MultiDelegateAdapter<?>) list.getAdapter();
    }

    /** Waits for the first page, then scrolls to the end until the feed holds all its articles. */
    private static void pagesIn(RecyclerView list, int firstPage, int all) {
        Ui.await(() -> feed(list).getData().size() == firstPage);
        // The scroll sits inside the awaited condition, so each check scrolls to the current last
        // item again. This lets later pages load until getData holds every article.
        Ui.await(() -> {
            list.scrollToPosition(feed(list).getItemCount() - 1);
            return feed(list).getData().size() == all;
        });
    }

    private static List<ArticleInfo> favourites() {
        // Only the first page of ten favourites is fetched, which is enough since at most one
        // article is favourited here. blockingFirst waits on the calling thread for the first
        // emission.
        return BbrAPI.getInstance().getFeedAPI().getCollections(1, 10).blockingFirst().getData();
    }

    @Test
    public void bannersAndFeedsPageIn_anArticleOpensInTheWebView_andIsFavouritedThenNot_tabsShowTheirFeeds() {
        backend.logIn("13800000041");
        MainV2Activity main = app.launchAndAgree();
        HomePageV2Fragment home = MainScreen.tab(main, R.id.tab_homepage, HomePageV2Fragment.class);

        Banner banner = home.requireView().findViewById(R.id.banner);
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        // The banner's first child is its ViewPager, and three pages are expected once the banner
        // data has arrived.
        Ui.await(() -> bannerPages.getAdapter() != null && bannerPages.getAdapter().getCount() == 3);

        RecyclerView handpick = home.getHandpickFragment().requireView().findViewById(R.id.recyclerview);
        // Each feed first shows 10 articles; the handpick and training feeds then grow to 13 and
        // the case feed to 12.
        pagesIn(handpick, 10, 13);
        pagesIn(home.getTrianTopicsFragment().requireView().findViewById(R.id.recyclerview), 10, 13);
        pagesIn(home.getSickCaseFragment().requireView().findViewById(R.id.recyclerview), 10, 12);

        // the newest featured article, below the header of landscape articles
        Ui.await(() -> {
            handpick.scrollToPosition(1);
            // With one header row, adapter position 1 is data index 0. That is why the article
            // comes from getData().get(0) while its row comes from position 1.
            return feed(handpick).getHeaderLayoutCount() == 1 && handpick.findViewHolderForAdapterPosition(1) != null;
        });
        ArticleInfo article = (ArticleInfo) feed(handpick).getData().get(0);
        View row = handpick.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(article.getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.root).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        WebViewNO page = (WebViewNO) NavigateManager.getParcelableExtra(opened.intent);
        // The web view must receive the article's page URL, built from the v2 base URL and the
        // article id, together with the article's title.
        assertEquals(backend.server.v2Url() + "articles/" + article.getId() + "/page", page.url);
        assertEquals(article.getTitle(), page.title);

        row.findViewById(R.id.tv_shoucang).performClick();
        Ui.await(() -> article.isFavorite());
        assertEquals(article.getId(), favourites().get(0).getId());
        // The holder is looked up again rather than reusing row, since the favourite change may
        // rebind the item into another view holder.
        Ui.await(() -> "1".equals(((TextView) handpick.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_shoucang)).getText().toString()));

        handpick.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_shoucang).performClick();
        Ui.await(() -> !article.isFavorite());
        assertTrue(favourites().isEmpty());
        Ui.await(() -> "0".equals(((TextView) handpick.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_shoucang)).getText().toString()));

        // a tab's title shows its feed
        home.requireView().findViewById(R.id.tv_sickcase_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        // The sick-case tab must bring the pager to index 2, mark that tab selected and clear the
        // handpick tab's selection.
        assertEquals(2, ((ViewPager) home.requireView().findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(home.requireView().findViewById(R.id.tv_sickcase_tab).isSelected());
        assertFalse(home.requireView().findViewById(R.id.tv_handpick_tab).isSelected());
    }
}
