/*
 * Loads the url of a WebViewNO into an in-app WebView and lets a logged-in user toggle an
 * article's favourite through the feed API. otherCreateTasks reads the extra and sets up the
 * views, and switchCollection sends the add or delete request. onBackPressed walks the WebView
 * history before returning the article, and otherDestroyTasks destroys the WebView.
 */
package com.garvinix.banghui.module.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.ArticleIdBody;
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Shows the page a WebViewNO names, with its title above it. Links open inside the page and Back
 * goes back through them first. An article (type 2) also gets a favourite switch; when the screen
 * closes, the article goes back to the caller as RESULT_OK with its favourite state, so lists
 * opened for a result can update or drop its row.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Read once in otherCreateTasks and shared by every later method; null until then.
     */
    private WebViewNO webViewNO;
    private WebView webView;
    private ImageView ivCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void otherCreateTasks() {
        webViewNO = NavigateManager.getParcelableExtra(this);
        ((TextView) findViewById(R.id.tv_title)).setText(webViewNO.title == null ? "" : webViewNO.title);
        webView = WebViewManager.INSTANCE.getDefultWebView(this, (WebView) findViewById(R.id.webview));
        // With a WebViewClient set, links load in this WebView instead of being passed to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webViewNO.url);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the back button follows the same
                // history-then-result order as the system Back key.
                onBackPressed();
            }
        });
        ivCollect = findViewById(R.id.iv_collect);
        if (isArticle()) {
            ivCollect.setVisibility(View.VISIBLE);
            ivCollect.setSelected(webViewNO.date.isFavorite());
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchCollection();
                }
            });
        } else {
            ivCollect.setVisibility(View.GONE);
        }
    }

    private boolean isArticle() {
        // The date null check keeps the article paths from reaching a missing ArticleInfo.
        return webViewNO.type == 2 && webViewNO.date != null;
    }

    /**
     * Adds the article to the favourites or removes it, as its current state says; needs a logged-in
     * user.
     */
    private void switchCollection() {
        // Without login nothing is sent and the state is left alone; the user is taken to the
        // login screen instead.
        if (!BbrManager.getInstance().isLogined()) {
            ToastUtil.setToast(ResUtil.getString(R.string.login_firstly));
            NavigateManager.overlay(this, LoginActivity.class);
            return;
        }
        final ArticleInfo article = webViewNO.date;
        // favorite is the wanted state. An article not yet a favourite gives true and an add
        // request for its id as text; a favourite gives false and a delete request.
        final boolean favorite = !article.isFavorite();
        Observable<Response<Void>> request = favorite
                ? BbrAPI.getInstance().getFeedAPI().addCollection(new ArticleIdBody(String.valueOf(article.getId())))
                : BbrAPI.getInstance().getFeedAPI().deleteCollection(String.valueOf(article.getId()));
        // The stream ends when the activity is destroyed, so onNext never updates a view that is
        // gone. The request runs on an io thread, and its result comes back on the main thread.
        request.compose(this.<Response<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Response<Void>>(this) {
                    @Override
                    public void onMySubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Void> response) {
                        if (!response.isSuccessful()) {
                            ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                            return;
                        }
                        // The flag and icon change only here, after a successful response, so a
                        // failed or rejected request leaves both as they were. This is the same
                        // ArticleInfo handed back in onBackPressed.
                        article.setFavorite(favorite);
                        ivCollect.setSelected(favorite);
                        ToastUtil.setToast(ResUtil.getString(favorite ? R.string.post_like_success : R.string.post_unlike_success));
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // WebView history comes first, then the article result, and only for other pages a plain
        // finish. The null checks cover a call before otherCreateTasks has set the fields.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (webViewNO != null && isArticle()) {
            NavigateManager.setResult(this, WebViewActivity.class, RESULT_OK, webViewNO.date);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherResumeTasks() {
    }

    @Override
    protected void otherPauseTasks() {
    }

    @Override
    protected void otherDestroyTasks() {
        // Null when creation never reached the WebView. Otherwise it is destroyed to free it, so
        // it must not be used afterwards.
        if (webView != null) {
            webView.destroy();
        }
    }
}
