/*
 * Shows either a guide page or the signed-in user's training plan, and sends taps to the screens
 * around it. On each resume, initData checks login and asks the presenter for the plan summary;
 * the presenter answers through showTrainMyPlanInfo. That method fills the counters, rebuilds the
 * list and requests the day's items with handleTrainMainPlan, which are expected back in
 * setupItems. Picking a date in the dialog reloads the items through onDateSet. The shared HasPlan
 * flag carries the last plan result to onUserVisible.
 */
package com.garvinix.banghui.module.main.main.trainingplan

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.SpKeyManager
import com.garvinix.banghui.common.SpUtil
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter
import com.garvinix.banghui.common.bbrentity.v4.TrainMainPlanInfoAndTimeInfo
import com.garvinix.banghui.common.bbrentity.v4.TrainMyPlanInfo
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper
import com.garvinix.banghui.module.login.LoginActivity
import com.garvinix.banghui.module.main.main.OnJumpToDeviceToConnet
import com.garvinix.banghui.module.main.main.squatgame.rank.RankActivity
import com.garvinix.banghui.module.main.main.trainingplan.myplan.MyPlanActivity
import com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation.TrainingEvaluationActivity
import com.garvinix.banghui.module.main.main.trainingplan.traininghistory.TrainingHistoryActivity
import com.garvinix.banghui.module.transition.SeaWorldTransitionActivity
import com.garvinix.banghui.module.webview.WebViewActivity
import com.garvinix.banghui.module.webview.WebViewNO
import com.garvinix.baselibrary.bbrcommon.BaseFragment
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.TimeUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.fastaccess.datetimepicker.DatePickerFragmentDialog
import com.fastaccess.datetimepicker.DateTimeBuilder
import com.fastaccess.datetimepicker.callback.DatePickerCallback
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent

import kotlinx.android.synthetic.main.fragment_trainingplan.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrainingPlanFragment :
    BaseFragment<TrainingPlanFgView, TrainingPlanFgPresenterImpl, TrainingPlanFgModelImpl>(),
    TrainingPlanFgView, DatePickerCallback {

    /**
     * Set up only in initRecycleView, which runs from showTrainMyPlanInfo, so setupItems must not
     * arrive before a plan summary has been shown.
     */
    lateinit var mMultiDelegateAdapter: MultiDelegateAdapter<TrainMainPlanInfoAndTimeInfo>
    /**
     * The selected day in epoch milliseconds; it stays 0 until a plan loads, and the date picker
     * opens on it.
     */
    var mSelectedDate: Long = 0L
    /**
     * exercise_days from the last plan summary, passed on to the training history screen.
     */
    var exerciseDays:Long=0
    /**
     * Assigned only when the intro stub is inflated in showTrainingPlanPage.
     */
    lateinit var vIntroGameToUser:View

    var onJumpToDeviceToConnet: OnJumpToDeviceToConnet? = null
    /**
     * The !! throws if the fragment is not attached to an activity.
     */
    override val mContext: Context
        get() = activity!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_trainingplan
    }

    override fun initView2(rootView: View?) {
        LogUtil.logIDebug("gddcs otherInitialTasks")
    }

    override fun jumpToDevice() {
        onJumpToDeviceToConnet?.jumpToDevice()
    }

    override fun otherDestroyTasks() {
    }

    /**
     * Reloading on every resume brings in changes made on the evaluation or my plan screens after
     * returning.
     */
    override fun otherResumeTasks() {
        initData()
        LogUtil.logIDebug("gddcs otherResumeTasks")
    }

    fun initData() {
        if (BbrManager.getInstance().isLogined) {
            presenter.handleMyPlan()
        } else {
            showGuidePage()
        }
    }

    /**
     * HasPlan holds whatever the last showTrainMyPlanInfo call stored, and it starts as false, so
     * the toast appears until a planned result has been received.
     */
    override fun onUserVisible(isFirstShowing: Boolean) {
        LogUtil.logIDebug("gddcs otherOnShowTasks")
        if(!HasPlan){
            ToastUtil.setToast(ResUtil.getString(R.string.finish_assessment_first))
        }

    }

    companion object {

        const val REQUST_MAKE_TRAIN_EVALUATION = 100
        const val REQUST_SHOW_MY_PLAN = 200
        /**
         * Being in the companion, the flag is shared by every instance of this fragment and
         * outlives the view.
         */
        var HasPlan=false
    }

    /**
     * Runs on each plan summary, so the layout manager, adapter and empty view are rebuilt on
     * every resume and the old list is dropped.
     */
    fun initRecycleView() {
        recyclerview.layoutManager = RecyclerViewHelper.createLinearLayoutManager(context, false)
        recyclerview.itemAnimator = RecyclerViewHelper.createItemAnimator()
        mMultiDelegateAdapter = MultiDelegateAdapter(null, activity, multiDelegateItemClickAdapter)
        mMultiDelegateAdapter.setOnLoadMoreListener(
            { ToastUtil.setToast("mMultiDelegateAdapter.setOnLoadMoreListener") }, recyclerview
        )
        // Inflated with no parent and handed to the adapter as its empty view.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_rv_empty_view, null, false)
        mMultiDelegateAdapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = Html.fromHtml(getString(R.string.empty_training_plan_tip))
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).setOnClickListener {
            // Tapping the empty-list tip opens the plan screen with request code 200.
            NavigateManager.startForResult(activity, MyPlanActivity::class.java, REQUST_SHOW_MY_PLAN, REQUST_SHOW_MY_PLAN)
        }
        recyclerview.adapter = mMultiDelegateAdapter
    }

    /**
     * The adapter passes each tapped entity here, and it must be a TrainMainPlanInfoAndTimeInfo
     * because of the unchecked cast.
     */
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter =
        object : MultiDelegateItemClickAdapter() {
            override fun onClickItem(train: BaseEntity?) {
                LogUtil.logIDebug("onClickItem")
                val info = train as TrainMainPlanInfoAndTimeInfo
                presenter.handleStartPlan(info)
            }
        }

    override fun createPresenter(): TrainingPlanFgPresenterImpl {
        return TrainingPlanFgPresenterImpl()
    }

    /**
     * Rx streams that use this transformer are disposed of when the fragment reaches DESTROY.
     */
    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        return this.bindUntilEvent(FragmentEvent.DESTROY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null description falls back to the generic network_exception text.
     */
    override fun refreshError(t: ResponeThrowable) {
        var description=t.description
        if(description==null){
            description=getString(R.string.network_exception)
        }
        ToastUtil.setToast(description)
    }

    override fun showGuidePage() {
        ll_trainingplan.visibility = View.GONE
        rl_guide.visibility = View.VISIBLE
    }

    /**
     * The intro overlay appears only once: the preference is checked, the stub is inflated, and
     * the flag is committed as true straight away, so later calls skip the block.
     */
    override fun showTrainingPlanPage() {
        ll_trainingplan.visibility = View.VISIBLE
        rl_guide.visibility = View.GONE
        if(!SpUtil.getBoolean(SpKeyManager.getInstance().keyOfHasIntroGameToUser(),false)){
            if(vs_intro_game_to_user!=null){
                vIntroGameToUser=vs_intro_game_to_user.inflate()
            }
            iv_clickhand.setOnClickListener {
                vIntroGameToUser.visibility=View.GONE
            }
            // Written before the user dismisses the overlay, so it is not shown again even if the
            // screen is left early.
            SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfHasIntroGameToUser(),true)
        }

    }

    /**
     * Replaces the whole list, then turns load-more off when the items do not fill the page.
     */
    override fun setupItems(feeds: List<BaseEntity>) {
        mMultiDelegateAdapter.setNewData(feeds)
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()
    }

    /**
     * planed true with a null info changes neither page and leaves the view as it was.
     */
    override fun showTrainMyPlanInfo(planed: Boolean, info: TrainMyPlanInfo?) {
        HasPlan=planed
        if (planed) {
            if(info!=null){
                showTrainingPlanPage()
                // Once a plan exists, the agreement checkbox can no longer be toggled.
                cb_agree.setClickable(false)
                // Resets to now on each call, so a day picked earlier is replaced by today after a
                // resume.
                mSelectedDate = Date().time
                tv_data.text = String.format(getString(R.string.my_training_plan_data), info.total_days)
                tv_data_completed.text =
                    Html.fromHtml(
                        String.format(
                            getString(R.string.my_training_plan_data_completed),
                            info.exercise_days
                        )
                    )
                exerciseDays=info.exercise_days.toLong()
                tv_date.text = TimeUtil.formatWeekMonthDayYear()
                tv_selected_date.text = TimeUtil.formatYearMonthDay(mSelectedDate)
                initRecycleView()
                // The presenter gets seconds as a string, for example 1700000000123 ms becomes
                // "1700000000".
                presenter.handleTrainMainPlan((mSelectedDate / 1000).toString())
            }
        } else {
            showGuidePage()
        }
    }

    @OnClick(
        R.id.bt_datepicker,
        R.id.bt_start,
        R.id.tv_my_plan,
        R.id.tv_agree,
        R.id.iv_xuzhi,
        R.id.bt_train_history,
        R.id.fl_goto_sea_world_game,
        R.id.iv_gotorank,R.id.tv_temp
    )
    /**
     * The when is the function's expression body; unknown ids reach the empty else branch.
     */
    fun onClick(v: View) = when (v.id) {
        // The dialog opens on mSelectedDate and returns its pick through onDateSet.
        R.id.bt_datepicker -> {
            DatePickerFragmentDialog.newInstance(
                DateTimeBuilder.newInstance()
                    .withSelectedDate(mSelectedDate)
            )
                .show(childFragmentManager, "DatePickerFragmentDialog");

        }
        // Both the game tile and the rank icon open RankActivity, but only for a signed-in user;
        // otherwise the user sees a toast and the login screen.
        R.id.fl_goto_sea_world_game, R.id.iv_gotorank -> {
            if (BbrManager.getInstance().isLogined) {
                NavigateManager.overlay(activity, RankActivity::class.java)
            } else {
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(mContext, LoginActivity::class.java)
            }
        }
        // Starting an evaluation needs both a login and the agreement checkbox ticked; the result
        // comes back under request code 100.
        R.id.bt_start -> {
            if (BbrManager.getInstance().isLogined) {
                if (cb_agree.isChecked) {
                    NavigateManager.startForResult(
                        activity,
                        TrainingEvaluationActivity::class.java,
                        REQUST_MAKE_TRAIN_EVALUATION,
                        REQUST_MAKE_TRAIN_EVALUATION
                    )
                } else {
                    ToastUtil.setToast(ResUtil.getString(R.string.no_agree_training_protocol))
                }
            } else {
                ToastUtil.setToast(ResUtil.getString(R.string.login_firstly))
                NavigateManager.overlay(mContext, LoginActivity::class.java)
            }
        }
        // Sends along the exercise day count from the last plan summary, 0 if none has loaded.
        R.id.bt_train_history -> {
            NavigateManager.overlay(activity, TrainingHistoryActivity::class.java,exerciseDays)
        }
        R.id.tv_agree -> {
            // Tapping the agreement text also ticks the checkbox before the agreement page opens.
            cb_agree.setChecked(true)
            val no = WebViewNO()
            no.title = ResUtil.getString(R.string.service_agreement)
            no.url = "https://h5.training-app.example/app/serviceagreement.html"
            no.type = 1
            NavigateManager.overlay(mContext, WebViewActivity::class.java, no)
        }
        // Opens the risk notice page with an empty title.
        R.id.iv_xuzhi -> {
            val no = WebViewNO()

            no.title = ""
            no.url = "https://h5.training-app.example/app/trainingrisk/"
            no.type = 1
            NavigateManager.overlay(mContext, WebViewActivity::class.java, no)
        }
        // Uses the same request code 200 as the empty-list tip.
        R.id.tv_my_plan -> {
            NavigateManager.startForResult(
                activity,
                MyPlanActivity::class.java,
                REQUST_SHOW_MY_PLAN,
                REQUST_SHOW_MY_PLAN
            )
        }
        R.id.tv_temp->{
            NavigateManager.overlay(mContext, SeaWorldTransitionActivity::class.java)
        }
        else -> {
        }
    }

    /**
     * DatePickerCallback hands over the picked day in milliseconds; it is logged as text, stored,
     * shown, and used to reload that day's items in seconds.
     */
    override fun onDateSet(date: Long) {
        LogUtil.logIDebug(
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(
                date
            )
        )
        mSelectedDate = date.toLong()
        tv_selected_date.text = TimeUtil.formatYearMonthDay(mSelectedDate)
        presenter.handleTrainMainPlan((mSelectedDate / 1000).toString())
    }
}
