/*
 * Shows a pull-to-refresh, paged list of articles and is the view half of a presenter that loads
 * pages and toggles an article's collection (favorite) state. initView2 builds the adapter and
 * swipe layout, then asks the presenter for the first page. The presenter reports back through
 * setupItems, loadMoreItems, the loadMore and refresh callbacks, and reflushCollectionItem. Taps
 * arrive through multiDelegateItemClickAdapter: collection taps need a login or open
 * LoginActivity, and plain taps open WebViewActivity. An article returned from there with request
 * code 2 is merged back in onActivityResult.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.garvinix.banghui.R
import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper
import com.garvinix.banghui.module.login.LoginActivity
import com.garvinix.banghui.module.webview.WebViewActivity
import com.garvinix.banghui.module.webview.WebViewNO
import com.garvinix.baselibrary.bbrcommon.BaseFragment
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent

import kotlinx.android.synthetic.main.fragment_daily.*

class TrainTopicsFragment() :
        BaseFragment<TrainTopicsView, TrainTopicsPresenterImpl, TrainTopicsModelImpl>(),
        TrainTopicsView {

    // Every view callback reads or changes this adapter's data list. initRecyclerView must assign
    // it before any presenter result arrives, or the lateinit access throws.
    lateinit var mMultiDelegateAdapter: MultiDelegateAdapter<ArticleInfo>
    internal lateinit var mPopupMenu: PopupMenu

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily
    }

    override fun otherDestroyTasks() {
    }

    override fun onUserVisible(isFirstShowing: Boolean) {
    }

    override fun otherResumeTasks() {
    }

    // The adapter has to exist before handleRefreshData can deliver setupItems. The spinner is
    // switched on by hand because setting isRefreshing does not fire the swipe layout's refresh
    // listener.
    override fun initView2(rootView: View) {
        initRecyclerView()
        initSwipeRefreshLayout()
        swiperefreshlayout.isRefreshing = true
        presenter.handleRefreshData()
    }

    override fun createPresenter(): TrainTopicsPresenterImpl {
        return TrainTopicsPresenterImpl()
    }

    // The row is removed from the backing list and then announced with a targeted notify, so the
    // position must still point at the same item as when the delete was requested.
    override fun deleteFeedSuccess(position: Int) {
        ToastUtil.setToast(ResUtil.getString(R.string.delete_feed_success))
        mMultiDelegateAdapter.data.removeAt(position)
        mMultiDelegateAdapter.notifyItemRemoved(position)
    }

    // Gives the presenter the number of items loaded so far.
    override fun getCurDataCount(): Int {
        return mMultiDelegateAdapter.data.size
    }

    // Rx streams composed with this transformer are disposed once the fragment's view is
    // destroyed.
    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)
    }


    // The !! throws if the fragment is not attached to an activity when this is called.
    override fun getMContext(): Context {
        return activity!!
    }

    override fun loadCollectionMessage(str: String) {
        ToastUtil.setToast(str)
    }

    // Hands the finished page back to the adapter's load-more footer so the next page can be
    // requested.
    override fun loadMoreComplete() {
        mMultiDelegateAdapter.loadMoreComplete()

    }

    // Tells the adapter there are no further pages.
    override fun loadMoreEnd() {
        mMultiDelegateAdapter.loadMoreEnd()
    }

    // Marks the load-more attempt as failed in the adapter and shows a network error toast.
    override fun loadMoreError(e: Throwable) {
        mMultiDelegateAdapter.loadMoreFail()
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun loadMoreItems(feeds: List<BaseEntity>) {
        mMultiDelegateAdapter.addData(feeds)
    }

    // Lets the host screen force a reload, using the same steps as the first load.
    fun notifyRefreshData() {
        swiperefreshlayout.isRefreshing = true
        presenter.handleRefreshData()
    }

    fun notifyScrollToTop() {
        recyclerview.scrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.logIDebug("${TrainTopicsFragment::class.java.name}---onActivityResult:$requestCode---$resultCode")
        // Replace every listed article that matches the one returned from the web view
        if (requestCode == 2 && resultCode == RESULT_OK) {
            val parcelableExtra = NavigateManager.getParcelableExtra(data)
            // The cast assumes the extra is an ArticleInfo, so a null or different extra throws
            // here.
            val info: ArticleInfo = parcelableExtra as ArticleInfo
            val size = mMultiDelegateAdapter.data.size
            // The loop walks the whole list instead of stopping at the first match, so every entry
            // with that id ends up holding the one returned object.
            for (i in 0 until size) {
                val remoteInfo: ArticleInfo = mMultiDelegateAdapter.data.get(i) as ArticleInfo

                if (remoteInfo.getId() == info.getId()) {
                    info.type = 4
                    mMultiDelegateAdapter.setData(i, info)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun postLikeSuccess(feed: ArticleInfo) {
        ToastUtil.setToast(ResUtil.getString(R.string.post_like_success))
    }

    override fun postUnLikeSuccess(feed: ArticleInfo) {
        ToastUtil.setToast(ResUtil.getString(R.string.post_unlike_success))
    }

    // Flips the favorite flag and shifts the count string. For example, a collection value of " 12
    // " becomes "13" when collecting and "11" when removing. A count that is not numeric makes
    // parseInt throw.
    override fun reflushCollectionItem(position: Int, isCollectionOpt: Boolean) {
        LogUtil.logIDebug(" mMultiDelegateAdapter.notifyItemChanged:" + position)

        val info: ArticleInfo = mMultiDelegateAdapter.data.get(position) as ArticleInfo
        info.setFavorite(isCollectionOpt)
        // Adjust the displayed collection count by one
        if (isCollectionOpt) {
            var collection = info.getCollection()
            info.setCollection((Integer.parseInt(collection.trim()) + 1).toString())
        } else {
            var collection = info.getCollection()
            info.setCollection((Integer.parseInt(collection.trim()) - 1).toString())
        }
        mMultiDelegateAdapter.notifyItemChanged(position)

    }

    // This only stops the spinner; the new items arrive separately through setupItems.
    override fun refreshComplete() {
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing = false
        }
    }

    override fun refreshError(e: Throwable) {
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing = false
        }
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun reportFeedSuccess(position: Int) {
        ToastUtil.setToast(ResUtil.getString(R.string.report_feed_success))
    }

    // A refresh replaces the whole list. Load-more is then disabled if the first page does not
    // fill the screen, so a short list does not trigger a request for page two right away.
    override fun setupItems(feeds: List<BaseEntity>) {
        mMultiDelegateAdapter.setNewData(feeds)
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()
    }


    // The article is passed as a payload, which lets the adapter do a partial rebind of that row.
    override fun updateItem(feed: ArticleInfo, position: Int) {
        mMultiDelegateAdapter.notifyItemChanged(position, feed)
    }


    // The adapter starts with no data and the click handler below. Scrolling to the end calls
    // handleLoadMoreData, and an empty list shows layout_rv_empty_view.
    private fun initRecyclerView() {
        recyclerview.layoutManager = RecyclerViewHelper.createLinearLayoutManager(context, false)
        recyclerview.itemAnimator = RecyclerViewHelper.createItemAnimator()
        recyclerview.addOnScrollListener(RecyclerViewHelper.createScrollListener(activity))
        mMultiDelegateAdapter = MultiDelegateAdapter<ArticleInfo>(null, activity, multiDelegateItemClickAdapter)
        mMultiDelegateAdapter.setOnLoadMoreListener({
            presenter.handleLoadMoreData()
        }, recyclerview)
        mMultiDelegateAdapter.setEmptyView(R.layout.layout_rv_empty_view)
        recyclerview.adapter = mMultiDelegateAdapter
    }

    private fun initSwipeRefreshLayout() {
        swiperefreshlayout.setColorSchemeResources(R.color.colorAccent)
        swiperefreshlayout.setDistanceToTriggerSync(100)
        // A pull gesture reloads from the presenter. The layout shows its own spinner, and
        // refreshComplete or refreshError clears it.
        swiperefreshlayout.setOnRefreshListener{
            presenter.handleRefreshData()
        }
    }


    // This is created when the fragment is constructed, so it is ready before initRecyclerView
    // passes it to the adapter. Each callback casts the clicked entity to ArticleInfo.
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter = object : MultiDelegateItemClickAdapter() {

        // When logged in, the list index and the article id as a string go to the presenter.
        // Otherwise a toast is shown, LoginActivity opens, and the click is dropped.
        override fun onClickAddCollectionItem(index: Int, b: BaseEntity?) {
            LogUtil.logIDebug("onClickAddCollectionItem")

            if (BbrManager.getInstance().isLogined()) {

                val info: ArticleInfo = b as ArticleInfo
                presenter.handleAddCollection(index, info.getId().toString())

            } else {
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(this@TrainTopicsFragment.activity, LoginActivity::class.java)
            }
        }

        override fun onClickDeleteCollectionItem(index: Int, b: BaseEntity?) {
            LogUtil.logIDebug("onClickDeleteCollectionItem")
            // The cast here runs before the login check, so it applies even when the user is
            // logged out.
            var info: ArticleInfo = b as ArticleInfo
            if (BbrManager.getInstance().isLogined()) {
                presenter.handleDeleteCollection(index, info.getId().toString())
            } else {
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(this@TrainTopicsFragment.activity, LoginActivity::class.java)
            }
        }

        override fun onClickItem(b: BaseEntity?) {
            LogUtil.logIDebug("onClickItem")

            var info: ArticleInfo = b as ArticleInfo
            // The web view gets the title, the url, type 2 and the whole article in its date
            // field.
            val no = WebViewNO()
            no.title = info.getTitle()
            no.url = info.getUrl()
            no.type= 2
            no.date = info
            NavigateManager.overlay(this@TrainTopicsFragment.activity, WebViewActivity::class.java, no)


        }
    }
}
