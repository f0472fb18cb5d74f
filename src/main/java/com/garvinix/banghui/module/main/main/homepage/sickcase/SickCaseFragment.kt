/*
 * Shows a two-column, paged list of articles with pull-to-refresh and load-more, and acts as the
 * view for SickCasePresenterImpl. initView2 builds the list and swipe layout, shows the spinner
 * and asks the presenter for the first page. The presenter answers through setupItems,
 * loadMoreItems, the loadMore* and refresh* callbacks. Item taps open a web page. Favorite taps
 * reach the presenter only for a logged-in user and come back through reflushCollectionItem.
 * onActivityResult puts an article returned from another screen back into the list.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

import android.app.Activity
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

/**
 * 患者案例
 */
class SickCaseFragment : BaseFragment<SickCaseView, SickCasePresenterImpl, SickCaseModelImpl>(), SickCaseView {
    // Assigned only in initRecyclerView, so any callback that reads it before initView2 has run
    // throws UninitializedPropertyAccessException.
    internal lateinit var mMultiDelegateAdapter :MultiDelegateAdapter<ArticleInfo>
    internal lateinit var mPopupMenu: PopupMenu
    override fun getLayoutId(): Int = R.layout.fragment_daily

    override fun otherDestroyTasks()  = Unit

    override fun onUserVisible(isFirstShowing: Boolean) = Unit

    override fun otherResumeTasks() = Unit

    override fun initView2(rootView: View) {
        initRecyclerView()
        initSwipeRefreshLayout()
        // SwipeRefreshLayout does not call its refresh listener when isRefreshing is set in code,
        // so the first load is asked for directly.
        swiperefreshlayout.isRefreshing = true
        presenter.handleRefreshData()
    }

    override fun createPresenter(): SickCasePresenterImpl  = SickCasePresenterImpl()

    // The position must still be the item's current index: a stale position removes the wrong row
    // or throws IndexOutOfBoundsException.
    override fun deleteFeedSuccess(position: Int) {
        ToastUtil.setToast(ResUtil.getString(R.string.delete_feed_success))
        mMultiDelegateAdapter.data.removeAt(position)
        mMultiDelegateAdapter.notifyItemRemoved(position)
    }

    override val curDataCount: Int get() =mMultiDelegateAdapter.data.size

    // Requests bound with this are disposed when the fragment's view is destroyed, so no callback
    // reaches a dead view.
    override fun <T : Any?> getLifecycleTransformer(): LifecycleTransformer<T> =bindUntilEvent(FragmentEvent.DESTROY_VIEW)

    // Throws if the fragment is not attached to an activity when this is read.
    override val mContext: Context get() = activity!!

    override fun loadCollectionMessage(str: String) {
        ToastUtil.setToast(str)
    }

    override fun loadMoreComplete() {
        mMultiDelegateAdapter.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        mMultiDelegateAdapter.loadMoreEnd()
    }

    override fun loadMoreError(e: Throwable) {
        mMultiDelegateAdapter.loadMoreFail()
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun loadMoreItems(feeds: List<BaseEntity>) {
        mMultiDelegateAdapter.addData(feeds)
    }

    fun notifyRefreshData() {
        swiperefreshlayout.isRefreshing = true
        presenter.handleRefreshData()
    }

    fun notifyScrollToTop() {
        recyclerview.scrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.logIDebug(SickCaseFragment::class.java.name + "---onActivityResult:" + requestCode + "---" + resultCode)
        when (requestCode) {
            // replace the matching item with the article returned by the detail page
            2 ->
                if (resultCode== Activity.RESULT_OK) {

                    // The cast throws if data is null or its extra is not an ArticleInfo.
                    val feedDetail = NavigateManager.getParcelableExtra(data) as ArticleInfo
                    // The loop does not stop at the first match, so every row with the returned id
                    // is replaced, each time with type set to 4 first.
                    for (i in 0 until mMultiDelegateAdapter.data.size) {
                        val id = (mMultiDelegateAdapter.data.get(i) as ArticleInfo).id
                        if (id == feedDetail.id) {
                            feedDetail.type=4
                            mMultiDelegateAdapter.setData(i,feedDetail)
                        }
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

    override fun reflushCollectionItem(position: Int, collection: Boolean) {
        // The favorite count is kept as a string, so it is trimmed, parsed and written back: " 12"
        // becomes "13" when adding and "11" when removing. A non-numeric value throws
        // NumberFormatException.
        val feed = mMultiDelegateAdapter.data.get(position) as ArticleInfo
        feed.isFavorite=(collection)
        if (collection) {
            feed.collection= ("" + (feed.collection.trim().toInt() + 1))
        } else {
            feed.collection=("" + (feed.collection.trim().toInt() - 1))
        }
        mMultiDelegateAdapter.notifyItemChanged(position)
    }

    // The spinner is only turned off when it is showing, so this is harmless after a load-more or
    // a silent refresh.
    override fun refreshComplete() {
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing=(false)
        }
    }

    override fun refreshError(e: Throwable) {
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing=(false)
        }
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun reportFeedSuccess(position: Int) {
        ToastUtil.setToast(ResUtil.getString(R.string.report_feed_success))
    }

    // Replaces the whole list. Load-more is then turned off if the first page does not fill the
    // screen, so the footer does not fire right away.
    override fun setupItems(feeds: List<BaseEntity>) {
        mMultiDelegateAdapter.setNewData(feeds)
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()
    }

    override fun updateItem(feed: ArticleInfo, position: Int) {
        // Passing the article as payload lets the adapter rebind only part of the row instead of
        // redrawing it fully.
        mMultiDelegateAdapter.notifyItemChanged(position, feed)
    }


    private fun initRecyclerView() {
        // Two columns.
        recyclerview.layoutManager = RecyclerViewHelper.createGridLayoutManager(context, 2)
        recyclerview.addOnScrollListener(RecyclerViewHelper.createScrollListener(activity))

        // Starts with no data until setupItems runs. The click handler is a property initializer,
        // so it already exists when this runs.
        mMultiDelegateAdapter=MultiDelegateAdapter(null,activity,multiDelegateItemClickAdapter)

        // Scrolling near the end of recyclerview calls handleLoadMoreData, which must answer with
        // loadMoreComplete, loadMoreEnd or loadMoreError to reset the footer.
        mMultiDelegateAdapter.setOnLoadMoreListener( { presenter.handleLoadMoreData() }, recyclerview)
        mMultiDelegateAdapter.setEmptyView(R.layout.layout_rv_empty_view)
        recyclerview.adapter=mMultiDelegateAdapter

    }

    // Each favorite action first checks the global login state. Without a login it shows a hint
    // and opens LoginActivity instead of calling the presenter.
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter=object :MultiDelegateItemClickAdapter(){
        override fun onClickAddCollectionItem(position: Int, b: BaseEntity?) {
            LogUtil.logIDebug("onClickAddCollectionItem")

            if (BbrManager.getInstance().isLogined){
                presenter.handleAddCollection(position,(b as ArticleInfo).id.toString())
            }else{
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(activity, LoginActivity::class.java)

            }
        }

        override fun onClickDeleteCollectionItem(position: Int, b: BaseEntity?) {
            LogUtil.logIDebug("onClickDeleteCollectionItem")
            val info = b as ArticleInfo
            if (BbrManager.getInstance().isLogined){
                presenter.handleDeleteCollection(position,info.id.toString())
            }else{
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(activity, LoginActivity::class.java)
            }

        }

        // The whole article is handed to the web page in the date field, along with its title, url
        // and type 2.
        override fun onClickItem(train: BaseEntity?) {
            train as ArticleInfo
            var webViewNO=WebViewNO()
            webViewNO.title=train.title
            webViewNO.url=train.url
            webViewNO.type=2
            webViewNO.date=train
            NavigateManager.overlay(activity, WebViewActivity::class.java,webViewNO)
        }
    }

    // A user swipe calls the same handleRefreshData as the first load. The spinner shows only
    // after a pull of 100 or more.
    private fun initSwipeRefreshLayout() {
        swiperefreshlayout.setColorSchemeResources(R.color.colorAccent)
        swiperefreshlayout.setDistanceToTriggerSync(100)
        swiperefreshlayout.setOnRefreshListener { presenter.handleRefreshData() }
    }
}
