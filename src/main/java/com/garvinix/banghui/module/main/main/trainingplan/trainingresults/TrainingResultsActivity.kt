/*
 * Shows the result of one training record and lets the user rate how it felt and send a written
 * experience. otherCreateTasks reads a TrainingResultNo from the intent and shares it with the
 * presenter. Only for style 0 does it hide the squat panels and request the record's info.
 * showNoDeviceInfo then fills in the training time, either locks in an existing rating or arms the
 * rating group, and lists earlier experiences. Rating and experience posts go through the
 * presenter, and every request is bound to end on DESTROY.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.adapter.MultiDelegateAdapter
import com.garvinix.banghui.common.adapter.MultiDelegateItemClickAdapter
import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody
import com.garvinix.banghui.common.api.body.TrainingExperiencesBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse
import com.garvinix.banghui.common.bbrentity.v4.TrainResultInfoExperience
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.common.navigateobject.TrainingResultNo
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrentity.BaseEntity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.SoftKeyBoardListenerUtil
import com.garvinix.baselibrary.bbrutil.SpannableStringUtil
import com.garvinix.baselibrary.bbrutil.TimeUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import kotlinx.android.synthetic.main.activity_training_results.*

class TrainingResultsActivity : BaseActivity<TrainingResultsView, TrainingResultsPresenterImpl, TrainingResultsModelImpl>(), TrainingResultsView, SoftKeyBoardListenerUtil.OnSoftKeyBoardChangeListener {
    // The adapter is created only in initRecycleView, which runs only when the record has
    // experiences, so setupItems must not be reached before that.
    lateinit var mMultiDelegateAdapter: MultiDelegateAdapter<TrainResultInfoExperience>

    override fun createPresenter(): TrainingResultsPresenterImpl {
        return TrainingResultsPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_training_results
    }

    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        // Observables composed with this are cut off when the activity is destroyed, so their
        // callbacks no longer touch its views.
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    override val mContext: Context get() = this

    // Set in otherCreateTasks and read by the send button and the rating listener when they build
    // request bodies.
    lateinit var trainingResultNo: TrainingResultNo
    override fun onCreateCrashTasks() {

    }

    override fun otherCreateTasks() {
        trainingResultNo = NavigateManager.getParcelableExtra<TrainingResultNo>(intent) as TrainingResultNo
        mPresenter.trainingResultNo = trainingResultNo

        if (trainingResultNo != null) {
            // Only style 0 hides the four squat panels and loads the record; any other style loads
            // nothing here.
            if (trainingResultNo.style == 0) {
                ll_squat_userinfo.visibility = View.GONE
                ll_squat_score_info.visibility = View.GONE
                ll_squat_angle_info.visibility = View.GONE
                ll_squat_dynamic_equilibrium.visibility = View.GONE
                tv_training_time.visibility = View.VISIBLE
                mPresenter.handleTrainResultInfo(trainingResultNo.recordId.toString())
            }
        }
        // Lets keyBoardHide clear the message field's focus when the keyboard closes.
        SoftKeyBoardListenerUtil.setListener(this, this)


    }

    override fun otherResumeTasks() {
    }

    override fun otherPauseTasks() {
    }

    override fun otherDestroyTasks() {
    }


    override fun keyBoardShow(height: Int) {
        LogUtil.logIDebug("gddcs keyBoardShow:" + height)

    }

    override fun keyBoardHide(height: Int) {
        et_massage.clearFocus()
        LogUtil.logIDebug("gddcs keyBoardHide:" + height)
    }

    @OnClick(R.id.back, R.id.bt_send)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_send ->

                if (!TextUtils.isEmpty(et_massage.text)) {
                    val body = TrainingExperiencesBody()
                    body.content = et_massage.text.trim().toString()
                    body.record_id = trainingResultNo.recordId
                    mPresenter.postTrainExperiences(body)
                } else {
                    ToastUtil.setToast(getString(R.string.need_experience))
                }


            R.id.back -> onBackPressed()
        }
    }

    fun initRecycleView() {
        recyclerview.layoutManager = RecyclerViewHelper.createLinearLayoutManager(this, false)
        recyclerview.itemAnimator = RecyclerViewHelper.createItemAnimator()
        // The adapter starts with no data, the load-more listener does nothing, and the empty-view
        // layout shows whenever the list has no items.
        mMultiDelegateAdapter = MultiDelegateAdapter(null, this, multiDelegateItemClickAdapter)
        mMultiDelegateAdapter.setOnLoadMoreListener({
        }, recyclerview)
        mMultiDelegateAdapter.setEmptyView(R.layout.layout_rv_empty_view)
        recyclerview.adapter = mMultiDelegateAdapter
    }

    override fun setupItems(feeds: List<BaseEntity>) {
        mMultiDelegateAdapter.setNewData(feeds)
        mMultiDelegateAdapter.disableLoadMoreIfNotFullPage()

    }

    override fun refreshError(t: ResponeThrowable) {
        // Falls back to the generic network message when the error has no description.
        ToastUtil.setToast(t.description ?: getString(R.string.network_exception))
    }

    override fun showNoDeviceInfo(responseInfo: TrainResultInfoResponse) {
        tv_name.text = BbrManager.getInstance().loginedUser.nickname
        // The three values are joined as hours:minutes:seconds, and each value under 10 is padded
        // to two digits. For example, {1, 2, 5} gives 01:02:05, while a value of 125 hours stays
        // 125.
        val hmsInt = TimeUtil.secondToHourMinuteSecond(responseInfo.duration.toString())
        val hmsStr = StringBuilder()
        hmsStr.append(if (hmsInt[0] < 10) "0" + hmsInt[0] else hmsInt[0]).append(":")
        hmsStr.append(if (hmsInt[1] < 10) "0" + hmsInt[1] else hmsInt[1]).append(":")

        hmsStr.append(if (hmsInt[2] < 10) "0" + hmsInt[2] else hmsInt[2])
        val stringBuilder =
                SpannableStringBuilder()
        // The label and the time are appended with their own colours and sizes, and
        // COMPLEX_UNIT_MM turns 24 and 40 millimetres into pixels for this display.
        SpannableStringUtil.appendSpannableStringBuilderText(
                stringBuilder,
                getString(R.string.training_time),
                resources.getColor(R.color.dark_text),
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_MM,
                        24f,
                        getResources().getDisplayMetrics()
                )
                        .toInt()
        )
        SpannableStringUtil.appendSpannableStringBuilderText(
                stringBuilder,
                hmsStr.toString(),
                resources.getColor(R.color.bbr_text_orange_FFF48A47),
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_MM,
                        40f,
                        getResources().getDisplayMetrics()
                )
                        .toInt()
        )
        tv_training_time.text = stringBuilder

        // Elvis binds tighter than ==, so a null evaluation counts as level 0 and leaves the group
        // open for rating.
        if (responseInfo.evaluation?.level ?: 0 == 0) {
            setRadioGroupCheckedChangeListener()
        } else {
            val evaluation = responseInfo.evaluation
            if (evaluation != null) {
                val level = evaluation.level
                // A level maps to child index level - 1, so level 2 checks the second child. A
                // level outside 1..childCount makes getChildAt return null and the cast throw. All
                // buttons are then disabled so the stored rating cannot change.
                val rb = rg_feel.getChildAt(level - 1) as RadioButton
                rb.isChecked = true
                val childCount = rg_feel.childCount
                for (i in 0 until childCount) {
                    rg_feel.getChildAt(i).isEnabled = false
                }
            }

        }

        val experiences = responseInfo.experiences
        // Only a non-empty list builds an adapter, and each call builds a fresh one. Each
        // experience gets type 12 before display.
        if (experiences != null && experiences!!.isNotEmpty()) {
            initRecycleView()
            for (feed in experiences) {
                feed.type = 12
            }

            setupItems(experiences)
        }


    }

    override fun showSendContentSuccess() {
        ToastUtil.setToast(getString(R.string.send_content_success))
    }

    private fun setRadioGroupCheckedChangeListener() {
        val rg = rg_feel
        // Disabling every button on the first change allows only one rating per screen. The ids
        // map rb_qingsong to 1, rb_yiban to 2 and rb_kunnan to 3, and any other id sends 0.
        rg.setOnCheckedChangeListener { group, checkedId ->
            val childCount = rg_feel.childCount
            for (i in 0 until childCount) {
                rg_feel.getChildAt(i).isEnabled = false
            }
            val body =
                    TrainingEvaluationsBody()
            var level: Int
            when (checkedId) {
                R.id.rb_kunnan -> level = 3
                R.id.rb_qingsong -> level = 1
                R.id.rb_yiban -> level = 2
                else -> level = 0
            }
            body.level = level
            body.record_id = trainingResultNo.recordId
            mPresenter.postTrainEvaluations(body)
        }
    }

    // Clicks on experience items are only logged.
    internal var multiDelegateItemClickAdapter: MultiDelegateItemClickAdapter = object : MultiDelegateItemClickAdapter() {
        override fun onClickItem(feed: BaseEntity?) {
            LogUtil.logIDebug("onClickItem")


        }


    }
}
