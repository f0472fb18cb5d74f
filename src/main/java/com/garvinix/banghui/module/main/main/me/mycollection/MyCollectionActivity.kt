/*
 * Lists the user's collected articles with pull-to-refresh and paged load-more.
 * MyCollectionPresenterImpl loads the data and reports back through the MyCollectionView callbacks
 * implemented here, which update the adapter and refresh spinner. Tapping an item opens
 * WebViewActivity for a result under request code 2. The returned ArticleInfo then either replaces
 * the matching row or removes it, depending on isFavorite. Requests are tied to the activity's
 * DESTROY event through getLifecycleTransformer.
 */
package com.garvinix.banghui.module.main.main.me.mycollection

import android.app.Activity
import android.content.Context
import android.content.Intent

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper
import com.garvinix.banghui.module.webview.WebViewActivity
import com.garvinix.banghui.module.webview.WebViewNO
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import kotlinx.android.synthetic.main.activity_my_collection.*

class MyCollectionActivity  : BaseActivity<MyCollectionView, MyCollectionPresenterImpl, MyCollectionModelImpl>(),MyCollectionView {

    // Built with the activity. It casts each clicked entity to ArticleInfo, so the list must hold
    // only ArticleInfo items.
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter = object : MultiDelegateItemClickAdapter() {
        override fun onClickItem(train: BaseEntity?) {
            val articleInfo = train as ArticleInfo
            val webViewNO = WebViewNO()
            webViewNO.title = articleInfo.title
            webViewNO.url = articleInfo.url
            webViewNO.type = 2
            // The whole article is passed along with its title and url.
            webViewNO.date = articleInfo
            // Request code 2 is the value onActivityResult checks for.
            NavigateManager.startForResult(this@MyCollectionActivity, WebViewActivity::class.java, 2, webViewNO)
        }
    }
    // Assigned in initRecyclerView. Every view callback below reads it, so none may run before
    // otherCreateTasks.
    internal lateinit var mMultiDelegateAdapter: MultiDelegateAdapter<ArticleInfo>

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collection
    }

    override fun otherResumeTasks() {

    }

    override fun otherDestroyTasks() {

    }

    override fun otherPauseTasks() {

    }

    override fun otherCreateTasks() {
        // The adapter and refresh layout must exist before the first load, because its results
        // land in them.
        initRecyclerView()
        initSwipeRefreshLayout()
        // Setting isRefreshing in code does not fire the refresh listener, so the first load is
        // started explicitly on the next line.
        swiperefreshlayout!!.isRefreshing = true
        mPresenter.handleRefreshData()
    }


    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        return bindUntilEvent<T>(ActivityEvent.DESTROY)
    }


    override fun createPresenter(): MyCollectionPresenterImpl {
        return MyCollectionPresenterImpl()
    }

    private fun initRecyclerView() {
        recyclerview!!.layoutManager = RecyclerViewHelper.createLinearLayoutManager(this, false)
        recyclerview!!.itemAnimator = RecyclerViewHelper.createItemAnimator()
        recyclerview!!.addOnScrollListener(RecyclerViewHelper.createScrollListener(this))

        // Starts with no data, so the empty-view layout shows until items arrive.
        mMultiDelegateAdapter = MultiDelegateAdapter(null, this, multiDelegateItemClickAdapter)
        // Scrolling to the end asks the presenter for the next page.
        mMultiDelegateAdapter.setOnLoadMoreListener({ mPresenter.handleLoadMoreData() }, recyclerview)
        mMultiDelegateAdapter.setEmptyView(R.layout.layout_rv_empty_view)
        recyclerview!!.adapter = mMultiDelegateAdapter
    }


    private fun initSwipeRefreshLayout() {
        swiperefreshlayout!!.setColorSchemeResources(R.color.colorAccent)
        // Sets the pull distance, in pixels, needed to trigger a refresh.
        swiperefreshlayout!!.setDistanceToTriggerSync(100)
        swiperefreshlayout!!.setOnRefreshListener { mPresenter.handleRefreshData() }
    }

    // Reports how many articles are currently shown, based on the adapter's backing list.
    override fun getCurDataCount(): Int {
        return mMultiDelegateAdapter.data.size
    }

    override fun refreshComplete() {
        // The spinner is only cleared if it is showing.
        if (swiperefreshlayout!!.isRefreshing) {
            swiperefreshlayout!!.isRefreshing = false
        }
    }

    override fun refreshError(e: Throwable) {
        if (swiperefreshlayout!!.isRefreshing) {
            swiperefreshlayout!!.isRefreshing = false
        }
        // Every failed refresh shows the same network toast, whatever the cause.
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun setupItems(feeds: List<ArticleInfo>) {
        // Replaces the whole list. Load-more is then disabled if the first page does not fill the
        // screen.
        mMultiDelegateAdapter.setNewData(feeds)
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()
    }

    override fun loadMoreEnd() {
        mMultiDelegateAdapter.loadMoreEnd()
    }

    override fun loadMoreComplete() {
        mMultiDelegateAdapter.loadMoreComplete()
    }

    override fun loadMoreError(e: Throwable) {
        mMultiDelegateAdapter.loadMoreFail()
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun loadMoreItems(feeds: List<ArticleInfo>) {
        // Appends the next page after the existing rows.
        mMultiDelegateAdapter.addData(feeds)
    }


    override fun updateItem(feed: ArticleInfo, position: Int) {
        // Passes the feed as a payload so only that row is rebound.
        mMultiDelegateAdapter.notifyItemChanged(position, feed)
    }

    override fun postLikeSuccess(feed: ArticleInfo) {
        ToastUtil.setToast(ResUtil.getString(R.string.post_like_success))
    }

    override fun postUnLikeSuccess(feed: ArticleInfo) {
        ToastUtil.setToast(ResUtil.getString(R.string.post_unlike_success))
    }

    override fun reportFeedSuccess(position: Int) {
        ToastUtil.setToast(ResUtil.getString(R.string.report_feed_success))
    }

    override fun deleteFeedSuccess(position: Int) {
        ToastUtil.setToast(ResUtil.getString(R.string.delete_feed_success))
        // The item is removed from the backing list before notifying, so the rows below shift up
        // at the same position. The position must still be in range.
        mMultiDelegateAdapter.data.removeAt(position)
        mMultiDelegateAdapter.notifyItemRemoved(position)
    }

    override fun onCreateCrashTasks() {

    }

    fun test() {

    }

    override fun getMContext(): Context {
        return this
    }

    @OnClick(R.id.back)
    fun onClick() {
        finish()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.logIDebug(MyCollectionActivity::class.java.name + "---onActivityResult:" + requestCode + "---" + resultCode)
        // Only results from the web view launched with request code 2 that came back OK are
        // handled. Anything else passes straight to super.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            LogUtil.logIDebug(MyCollectionActivity::class.java.name + "---mMultiDelegateAdapter.data:" + mMultiDelegateAdapter.data.size)
            // The cast throws if the result carries no ArticleInfo.
            val articleInfo = NavigateManager.getParcelableExtra(data) as ArticleInfo
            val size = mMultiDelegateAdapter.data.size
            // Scans for the first row whose id matches the returned article and stops there. If
            // nothing matches, the list is unchanged.
            for (i in 0 until size) {
                val train = mMultiDelegateAdapter.data[i] as ArticleInfo
                if (train.id == articleInfo.id) {
                    // The returned copy gets type 7 before any decision. For example, a match at
                    // row 3 with isFavorite false removes row 3; with true, row 3 is replaced.
                    articleInfo.type = 7
                    if (!articleInfo.isFavorite) {
                        mMultiDelegateAdapter.remove(i)
                    } else {
                        mMultiDelegateAdapter.setData(i, articleInfo)
                    }
                    break
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
