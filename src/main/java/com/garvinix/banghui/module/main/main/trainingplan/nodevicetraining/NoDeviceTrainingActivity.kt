/*
 * Runs a workout screen that needs no device: it reads the training detail passed in through
 * navigation, shows elapsed time and a rep count, and hands timing, counting, speech and the demo
 * GIF to its presenter. Lifecycle hooks are forwarded to the presenter's pause, resume, stop and
 * destroy handlers. The presenter's training_stats field is the state that the button and back key
 * switch on: 2 starts counting and moves to 0, 0 asks before finishing and moves to 1, and 1
 * uploads the record. The upload outcome comes back through postResult, which either opens the
 * results screen or offers a retry.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.api.response.v4.TrainDetailResponse
import com.garvinix.banghui.common.navigateobject.TrainingResultNo
import com.garvinix.banghui.common.widget.dialog.BbrDialog
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener
import com.garvinix.banghui.module.main.MainV2Activity
import com.garvinix.banghui.module.main.main.trainingplan.trainingresults.TrainingResultsActivity
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.TimeUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import kotlinx.android.synthetic.main.activity_no_device_training.*

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class NoDeviceTrainingActivity : BaseActivity<NoDeviceTrainingView,
        NoDeviceTrainingPresenterImpl, NoDeviceTrainingModelImpl>(), NoDeviceTrainingView {

    /**
     * Null when the intent carries no detail; the fallbacks below then give an empty id and an
     * empty GIF URL.
     */
    private var trainDetailResponse: TrainDetailResponse? = null

    /**
     * Sent with every record upload and read once from the detail when the screen is created.
     */
    var exercise_id = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_no_device_training
    }

    override fun createPresenter(): NoDeviceTrainingPresenterImpl {
        return NoDeviceTrainingPresenterImpl()
    }

    override fun <T : Any?> getLifecycleTransformer(): LifecycleTransformer<T> {
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    override val mContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen stays on for the whole workout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun otherCreateTasks() {
        // A missing extra gives null here, while an extra of another type would make the cast
        // throw.
        trainDetailResponse = NavigateManager.getParcelableExtra(intent) as TrainDetailResponse?
        exercise_id = trainDetailResponse?.id ?: ""
        //初始化数据
        bt_trainning_start_or_over.text = getString(R.string.start_training)
        showCountData(0)
        mPresenter.handleInitTTSData()
        mPresenter.handleInitGif(trainDetailResponse?.demonstration_url ?: "")


    }

    override fun onCreateCrashTasks() {
    }

    override fun otherPauseTasks() {
        mPresenter.handlePause()
    }

    override fun otherResumeTasks() {
        mPresenter.handleResume()
    }

    override fun onStop() {
        super.onStop()
        mPresenter.handleStop()
    }

    override fun otherDestroyTasks() {
        mPresenter.handleDestory()
    }

    /**
     * Pads each of the first three values from TimeUtil to two digits for the hour, minute and
     * second views, so 7 shows as "07" and 12 stays "12".
     */
    override fun showTime(second: Int) {
        val times = TimeUtil.secondToHourMinuteSecond(second.toString())
        tv_hour.text = if (times[0] < 10) "0" + times[0] else times[0].toString()
        tv_minute.text = if (times[1] < 10) "0" + times[1] else times[1].toString()
        tv_second.text = if (times[2] < 10) "0" + times[2] else times[2].toString()
    }

    /**
     * Despite its name, the parameter is the count put into the format string. A formatted text
     * shorter than two characters would make setSpan throw, since the span start would be
     * negative.
     */
    override fun showCountData(second: Int) {
        val countFormatTemp = getString(R.string.no_device_counts)
        val countFormat = String.format(countFormatTemp, second)
        val spannable = SpannableString(countFormat)
        // enlarge the trailing two characters
        val unitSsl = AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 40f, resources.displayMetrics).toInt(), false)
        // With a 10-character text the span covers indices 8 to 10, which are the last two
        // characters.
        spannable.setSpan(unitSsl, spannable.length - 2, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_no_device_counts.text = spannable
    }

    /**
     * Attaches the drawable and stops it at once, so the demo is shown still; a null drawable
     * clears the image and skips the stop.
     */
    override fun showGif(gifDrawable: GifDrawable?) {
        val giv = findViewById<GifImageView>(R.id.giv)
        giv.setImageDrawable(gifDrawable)
        gifDrawable?.stop()
    }

    /**
     * Receives the upload outcome. The activity leaves training_stats unchanged here, so after a
     * failure a click in state 1 uploads again.
     */
    override fun postResult(success: Boolean, record_id: String) {
        ProgressDialogUtil.hideProgressDialog()
        if (success) {
            bt_trainning_start_or_over.text = getString(R.string.posting_result_success)
            ToastUtil.setToast(getString(R.string.posting_result_success))
            // The main screen is opened first and the results screen last, with the new record id.
            NavigateManager.overlay(this, MainV2Activity::class.java)
            NavigateManager.overlay(this, TrainingResultsActivity::class.java, TrainingResultNo(record_id, 0))
        } else {
            bt_trainning_start_or_over.text = getString(R.string.reposting_result)
            ToastUtil.setToast(getString(R.string.posting_result_fail))
        }
    }

    /**
     * Back runs the same path as the system back key; the start-or-over button acts on the
     * presenter's training_stats.
     */
    @OnClick(value = [R.id.bt_trainning_start_or_over, R.id.back])
    fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.bt_trainning_start_or_over -> {
                when (mPresenter.training_stats) {
                    0 -> {
                        // Pausing first halts timing while the dialog is open; cancelling resumes,
                        // and confirming finishes and uploads.
                        mPresenter.handlePause()
                        BbrDialog()
                                .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                                .setMessage(ResUtil.getString(R.string.confirm_finish_train))
                                .setConfirmBtnText(ResUtil.getString(R.string.end))
                                .setCancelBtnText(ResUtil.getString(R.string.train_a_little_longer))
                                .setOnMyDialogListener(object : OnMyDialogListener() {
                                    override fun onClickCancel() {
                                        mPresenter.handleResume()
                                    }

                                    override fun onClickConfirm() {
                                        // Set before the upload so that a failed post can be
                                        // retried through state 1 without asking again.
                                        mPresenter.training_stats = 1
                                        mPresenter.handleStop()
                                        bt_trainning_start_or_over.text = getString(R.string.posting_result)

                                        ProgressDialogUtil.showProgressDialog(mContext, getString(R.string.posting_result))
                                        mPresenter.postTrainRecord(exercise_id)
                                    }

                                }).show(supportFragmentManager, this)
                    }
                    1 -> {
                        ProgressDialogUtil.showProgressDialog(this, getString(R.string.posting_result))
                        mPresenter.postTrainRecord(exercise_id)
                    }
                    // Starts counting and turns the button into the finish button for state 0.
                    2 -> {
                        mPresenter.training_stats = 0
                        mPresenter.handleStartCount()
                        bt_trainning_start_or_over.text = getString(R.string.training_over)
                    }
                }
            }

        }
    }


    override fun onBackPressed() {
        // Pauses in every state; outside state 0 the default back handling then runs without
        // resuming.
        mPresenter.handlePause()
        if (mPresenter.training_stats == 0) {
            BbrDialog()
                    .setType(BbrDialog.TYPE_ALERT_CONFIRM_CANCEL)
                    .setMessage(ResUtil.getString(R.string.confirm_cancel_train))
                    .setConfirmBtnText(ResUtil.getString(R.string.end))
                    .setCancelBtnText(ResUtil.getString(R.string.train_a_little_longer))
                    .setOnMyDialogListener(object : OnMyDialogListener() {
                        override fun onClickCancel() {
                            mPresenter.handleResume()
                        }

                        // Unlike the finish button, this confirm ends the screen without uploading
                        // the record.
                        override fun onClickConfirm() {
                            mPresenter.training_stats = 1
                            mPresenter.handleStop()
                            bt_trainning_start_or_over.text = getString(R.string.posting_result)
                            finish()
                        }

                    }).show(supportFragmentManager, this)
        } else {
            super.onBackPressed()
        }
    }
}
