/*
 * Shows the user's training history as a header plus a paged list. The header holds a styled day
 * count taken from the launch intent and the user's nickname. The presenter does all the loading.
 * Swipe-to-refresh and the adapter's load-more listener call into it, and it reports back through
 * setupItems, loadMoreItems and the refresh and load-more completion and error callbacks. Those
 * callbacks touch the lateinit adapter, so initRecyclerView must run before the first refresh is
 * requested. Streams bound with getLifecycleTransformer end when the activity is destroyed.
 */
package com.garvinix.banghui.module.main.main.trainingplan.traininghistory

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter
import com.garvinix.banghui.common.bbrentity.v4.TrainHistoryRecaordInfoList
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import kotlinx.android.synthetic.main.activity_training_history.*

class TrainingHistoryActivity : BaseActivity<TrainingHistoryView, TrainingHistoryPresenterImpl,
        TrainingHistoryModelImpl>(), TrainingHistoryView {

    // Day count read from the launch intent and shown in the header.
    var exercise_days: Long = 0

    // Assigned only in initRecyclerView. Any presenter callback arriving before that throws
    // UninitializedPropertyAccessException.
    lateinit var mMultiDelegateAdapter: MultiDelegateAdapter<TrainHistoryRecaordInfoList>

    // A tap on an item only logs. No navigation or data change happens.
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter = object : MultiDelegateItemClickAdapter() {
        override fun onClickItem(train: BaseEntity?) {
            LogUtil.logIDebug("onClickItem")
        }
    }

    @OnClick(R.id.back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            else -> {
            }
        }
    }

    private fun initRecyclerView() {
        recyclerview.layoutManager = RecyclerViewHelper.createLinearLayoutManager(this, false)
        recyclerview.itemAnimator = RecyclerViewHelper.createItemAnimator()
        recyclerview.addOnScrollListener(RecyclerViewHelper.createScrollListener(this))
        // Starts with no data, and the first setupItems call fills it.
        mMultiDelegateAdapter = MultiDelegateAdapter(null, this, multiDelegateItemClickAdapter)
        // Reaching the end of the list asks the presenter for the next page. loadMoreComplete,
        // loadMoreEnd or loadMoreError later tell the adapter how that went.
        mMultiDelegateAdapter.setOnLoadMoreListener({ mPresenter.handleLoadMoreData() }, recyclerview)
        // Shown whenever the adapter holds no items, including after an empty first page.
        mMultiDelegateAdapter.setEmptyView(R.layout.layout_rv_empty_view)
        recyclerview.adapter = mMultiDelegateAdapter
    }

    private fun initSwipeRefreshLayout() {
        swiperefreshlayout.setColorSchemeResources(R.color.colorAccent)
        swiperefreshlayout.setDistanceToTriggerSync(100)//手指拉动多少距离时触发刷新操作，单位为px
        // Pull-to-refresh uses the same presenter path as the initial load in otherCreateTasks.
        swiperefreshlayout.setOnRefreshListener { mPresenter.handleRefreshData() }
    }

    override fun createPresenter(): TrainingHistoryPresenterImpl {
        return TrainingHistoryPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_training_history
    }

    override fun onCreateCrashTasks() {
    }

    override fun otherCreateTasks() {
        // Cast through Number so that an Int or a Long extra both work. A missing extra throws.
        exercise_days = (NavigateManager.getSerializableExtra(intent) as Number).toLong()
        val origin = getString(R.string.train_history_time)
        // The day count is inserted into the string resource as text.
        val totalString = java.lang.String.format(origin, exercise_days.toString())
        val spanString = SpannableString(totalString)
        // Both spans skip the first four characters. The size span stops one character before the
        // end, while the colour span runs to the end. For a 10-character string, indices 4 to 8
        // get the large size and 4 to 9 turn orange. The formatted string must be at least 5
        // characters long, or setSpan throws. The 80 mm height is converted to pixels for the
        // current display, and false means the size is in pixels.
        spanString.setSpan(AbsoluteSizeSpan
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
                80F, resources.displayMetrics).toInt(),
                false), 4, totalString.length - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(resources.getColor(R.color.bbr_text_orange_FFF48A47)),
                4, totalString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_training_time.text = spanString
        // The nickname comes from the currently logged-in user held by BbrManager.
        tv_name.text = BbrManager.getInstance().loginedUser.nickname

        // The adapter and the refresh listener must exist before the refresh below can report
        // back.
        initRecyclerView()
        initSwipeRefreshLayout()
        // Shows the spinner for the first load. refreshComplete or refreshError hides it again.
        swiperefreshlayout.isRefreshing = true

        mPresenter.handleRefreshData()
        mPresenter.handleCheckTempFile()
    }

    override fun otherResumeTasks() {
    }

    override fun otherPauseTasks() {
    }

    override fun otherDestroyTasks() {
    }

    override fun loadMoreComplete() {
        mMultiDelegateAdapter.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        mMultiDelegateAdapter.loadMoreEnd()
    }

    override fun loadMoreError(e: ResponeThrowable) {
        // Marks the load-more as failed in the adapter and tells the user there was a network
        // error.
        mMultiDelegateAdapter.loadMoreFail()
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun loadMoreItems(feeds: List<BaseEntity>) {
        // Appends the page to the existing items. setupItems is the call that replaces them.
        mMultiDelegateAdapter.addData(feeds)
    }

    override fun getMContext(): Context {
        return this
    }

    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        // Any stream composed with this is disposed when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    override fun getCurDataCount(): Int {
        // Number of items the adapter currently holds, so the presenter can see how much has
        // loaded.
        return mMultiDelegateAdapter.data.size
    }

    override fun refreshComplete() {
        // The guard lets this run safely when no refresh spinner is showing.
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing = false
        }
    }

    override fun refreshError(e: ResponeThrowable) {
        if (swiperefreshlayout.isRefreshing) {
            swiperefreshlayout.isRefreshing = false
        }
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    override fun setupItems(feeds: List<BaseEntity>) {
        // Replaces all items with the fresh first page. The not-full-page check runs after this,
        // so it sees the new data.
        mMultiDelegateAdapter.setNewData(feeds)
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()
    }
}
