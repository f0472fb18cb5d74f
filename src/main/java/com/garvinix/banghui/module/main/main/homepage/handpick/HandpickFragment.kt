/*
 * Shows a pull-to-refresh, paginated list of articles with a horizontal strip of featured articles
 * as the list header, acting as the view for HandpickFgPresenterImpl. initView2 sets up the
 * RecyclerView and refresh layout, then asks the presenter for the first page and the strip data.
 * The presenter answers through the view methods (setupItems, loadMoreItems, loadHorizontalItems,
 * the load-more and refresh results), which feed the shared mMultiDelegateAdapter. Item clicks
 * open WebViewActivity for a result that onActivityResult swaps back into the list. Collection
 * clicks need a login, go through the presenter and return via reflushCollectionItem.
 */
package com.garvinix.banghui.module.main.main.homepage.handpick

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import kotlinx.android.synthetic.main.fragment_handpick_v2.*

class HandpickFragment : BaseFragment<HandpickFgView, HandpickFgPresenterImpl, HandpickFgModelImpl>(), HandpickFgView {
    internal lateinit var mPopupMenu: PopupMenu
    // Assigned only in initRecyclerView, so any view callback that arrives before initView2 throws
    // UninitializedPropertyAccessException.
    internal lateinit var mMultiDelegateAdapter: MultiDelegateAdapter<ArticleInfo>

    override fun createPresenter(): HandpickFgPresenterImpl {
        return HandpickFgPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_handpick_v2
    }

    override fun initView2(rootView: View) {
        initRecyclerView()
        initSwipeRefreshLayout()
        // Shows the spinner by hand, because a refresh started from code does not fire the swipe
        // listener; refreshComplete or refreshError hides it again.
        swiperefreshlayout.isRefreshing = true
        presenter.handleRefreshData()
        presenter.handleHorizontalData();
    }

    private fun initRecyclerView() {
        recyclerview.layoutManager = RecyclerViewHelper.createLinearLayoutManager(context, false)
        recyclerview.itemAnimator = RecyclerViewHelper.createItemAnimator()
        recyclerview.addOnScrollListener(RecyclerViewHelper.createScrollListener(activity))
        // Passes the click handler declared below; it already exists because property initializers
        // run when the fragment is constructed, before initView2.
        mMultiDelegateAdapter = MultiDelegateAdapter(null, activity, multiDelegateItemClickAdapter)
        mMultiDelegateAdapter.setOnLoadMoreListener({
            presenter.handleLoadMoreData()
        }, recyclerview)
        // Shown by the adapter while its data list is empty, starting from the null data given
        // above.
        mMultiDelegateAdapter.setEmptyView(R.layout.layout_rv_empty_view)
        recyclerview.adapter = mMultiDelegateAdapter
    }

    private fun initSwipeRefreshLayout() {
        swiperefreshlayout.setColorSchemeResources(R.color.colorAccent)
        swiperefreshlayout.setDistanceToTriggerSync(100)
        swiperefreshlayout.setOnRefreshListener {
            presenter.handleRefreshData()
        }
    }

    // Handles item taps and the collect and uncollect buttons for adapter rows; each handler
    // assumes every row is an ArticleInfo and throws ClassCastException otherwise.
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter = object : MultiDelegateItemClickAdapter() {
        override fun onClickItem(train: BaseEntity?) {
            LogUtil.logIDebug("onClickItem")
            val feed = train as ArticleInfo
            val bean = WebViewNO()
            bean.title = feed.title
            bean.url = feed.url
            bean.type = 2
            bean.date = feed

            // Request code 2 is the one onActivityResult matches to pick up the article the web
            // view sends back.
            NavigateManager.startForResult(activity, WebViewActivity::class.java, 2, bean)
        }


        override fun onClickAddCollectionItem(position: Int, feed: BaseEntity?) {
            LogUtil.logIDebug("onClickAddCollectionItem")
            // Logged-out users get a toast and the login screen, and no request goes to the
            // presenter.
            if (BbrManager.getInstance().isLogined) {
                presenter.handleAddCollection(position, (feed as ArticleInfo).id.toString())
            } else { //登陆
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(activity, LoginActivity::class.java)
            }
        }

        override fun onClickDeleteCollectionItem(position: Int, feed: BaseEntity?) {
            LogUtil.logIDebug("onClickDeleteCollectionItem")
            val article = feed as ArticleInfo
            if (BbrManager.getInstance().isLogined) {
                presenter.handleDeleteCollection(position, article.id.toString())
            } else { //登陆
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(activity, LoginActivity::class.java)
            }
        }
    }

    override fun setupItems(feeds: List<ArticleInfo>) {
        mMultiDelegateAdapter.setNewData(feeds) //初始化放入adapter
        // Stops paging when the first page is too short to fill the screen, so a short list does
        // not trigger load-more straight away.
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()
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

    override fun loadMoreItems(feeds: List<ArticleInfo>) {
        mMultiDelegateAdapter.addData(feeds)
    }

    override fun loadCollectionMessage(str: String) {
        ToastUtil.setToast(str)
    }

    override fun reflushCollectionItem(position: Int, collection: Boolean) {
        // Position is an index into the adapter's data, which excludes header views.
        val feed = mMultiDelegateAdapter.data[position] as ArticleInfo
        feed.isFavorite = collection
        if (collection) {
            // The count is kept as text, so it must hold a whole number (surrounding spaces
            // allowed); for example " 7" becomes "8" on collect and "6" on uncollect.
            feed.collection = (feed.collection.trim().toInt() + 1).toString()
        } else {
            feed.collection = (feed.collection.trim().toInt() - 1).toString()
        }
        feed.isFavorite = (collection)
        // Adapter positions count header views first; for example, data index 3 with the
        // horizontal header present is adapter position 4.
        mMultiDelegateAdapter.notifyItemChanged(position + mMultiDelegateAdapter.headerLayoutCount)
    }

    override fun loadHorizontalItems(feeds: List<ArticleInfo>) {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_headview_horizontalscrollview, null)
        val contentLayout = inflate.findViewById<LinearLayout>(R.id.ll_horizontal_list)
        contentLayout.removeAllViews()
        // Sizes are given in millimetres and turned into pixels for this display, then truncated
        // by toInt below.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 250f, resources.displayMetrics)
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 180f, resources.displayMetrics)
        for (feed in feeds) {
            val layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
            // A 20 px right margin separates the cards in the horizontal row.
            layoutParams.setMargins(0, 0, 20, 0)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            val itemView = LayoutInflater.from(activity).inflate(R.layout.layout_handpick_horizontal_item, null)
            itemView.layoutParams = (layoutParams)
            val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)

            // Skips the cover load if the fragment is no longer attached, since Glide needs the
            // activity.
            activity?.run {
                Glide.with(this)
                    .load(feed.cover)
                    .apply(RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(18))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivCover)
            }

            tvTitle.text = feed.title
            itemView.setOnClickListener {
                //跳转到内置浏览
                val fragmentNO = WebViewNO()
                fragmentNO.title = feed.title
                fragmentNO.url = feed.url
                fragmentNO.type = 2
                fragmentNO.date = feed
                // Opened with overlay rather than startForResult, so taps in the strip never reach
                // onActivityResult.
                NavigateManager.overlay(activity, WebViewActivity::class.java, fragmentNO)
            }
            contentLayout.addView(itemView)
        }
        // Attaches the header only while none is present, so repeated calls never stack a second
        // strip; views built on later calls are not attached.
        if (mMultiDelegateAdapter.headerLayoutCount == 0) {
            // no header for an empty list
            if (feeds.isEmpty()) return
            mMultiDelegateAdapter.addHeaderView(inflate)
        }
    }

    override fun updateItem(feed: ArticleInfo, position: Int) {
        mMultiDelegateAdapter.notifyItemChanged(position, feed)
    }

    override fun refreshError(e: Throwable) {
        // Clears the spinner only if it is showing, for both manual and swipe refreshes.
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing = false
        }
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun refreshComplete() {
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing = false
        }
    }

    fun notifyScrollToTop() {
        recyclerview.scrollToPosition(0)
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
        mMultiDelegateAdapter.data.removeAt(position)
        mMultiDelegateAdapter.notifyItemRemoved(position)
    }

    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        // Presenter subscriptions are disposed when the fragment's view is destroyed.
        return bindUntilEvent<T>(FragmentEvent.DESTROY_VIEW)
    }

    override fun getCurDataCount(): Int {
        // Counts data rows only, not the header, which lets the presenter work out paging from
        // what is already loaded.
        return mMultiDelegateAdapter.data.size
    }

    override fun getMContext(): Context {
        // Throws if the fragment is detached, because activity is null then.
        return activity!!
    }

    override fun otherResumeTasks() {}

    fun notifyRefreshData() {
        // Lets a host screen force a reload, for example after a tab is reselected, showing the
        // spinner the same way initView2 does.
        swiperefreshlayout.isRefreshing = true
        presenter.handleRefreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.logIDebug(HandpickFragment::class.java.name + "---onActivityResult:" + requestCode + "---" + resultCode)
        // Matches the request code used by onClickItem and accepts only a successful result.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val feed = NavigateManager.getParcelableExtra(data) as ArticleInfo
            val size = mMultiDelegateAdapter.data.size
            // Checks every row, so each row whose id matches the returned article is replaced with
            // it after its type is set to 4.
            for (i in 0 until size) {
                val p = mMultiDelegateAdapter.data[i] as ArticleInfo
                if (p.id == feed.id) {
                    feed.type = 4
                    mMultiDelegateAdapter.setData(i, feed)
                }
            }
        }
    }

    override fun onUserVisible(isFirstShowing: Boolean) {

    }

    override fun otherDestroyTasks() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
