/*
 * Runs a workout screen that needs no device. A main-thread Handler ticks once per second and
 * raises the elapsed seconds. A repetition count is derived from the GIF's length in whole
 * seconds, and each new repetition updates the view, is spoken through TextToSpeech and restarts
 * the animation. The GIF is loaded from the local GIF folder, or downloaded first, and its
 * duration sets the interval. Start, pause, resume and stop add or remove the pending tick
 * message, and postTrainRecord uploads the final count and time.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining

import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.TextUtils

import com.garvinix.banghui.common.Constants
import com.garvinix.banghui.common.api.body.TrainRecordBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter
import com.garvinix.baselibrary.bbrdownload.DownLoad
import com.garvinix.baselibrary.bbrdownload.DownLoadObserver
import com.garvinix.baselibrary.bbrutil.LogUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.Locale

import pl.droidsonroids.gif.GifDrawable

class NoDeviceTrainingPresenterImpl : BasePresenter<NoDeviceTrainingView, NoDeviceTrainingModelImpl>(), NoDeviceTrainingPresenter {

    /**
     * The first three values are states for training_stats; TIME is the Handler message code and
     * shares the value 0 with TRAINING.
     */
    companion object {
        const val TRAIN_PREPEAR = 2
        const val TRAIN_END = 1
        const val TRAINING = 0
        const val TIME: Int = 0
    }

    /**
     * Each TIME message posts the next one a second later before doing its work, so ticking goes
     * on until messages are removed. Returning false lets the Handler's own handling run too.
     */
    val mhandler = Handler(Handler.Callback {
        when (it.what) {
            TIME -> {
                it.target.sendEmptyMessageDelayed(TIME, 1000)
                mTime++
                view.showTime(mTime.toInt())
                // Guards the division below, since a GIF shorter than one second gives an interval
                // of 0 through integer division.
                if (countInterval == 0) {
                    countInterval = 1
                }
                mCount = mTime / countInterval
                // With an interval of 3, ticks 3, 6 and 9 give counts 1, 2 and 3 and are
                // announced. Ticks 4 and 5 also give a count of 1 but leave a remainder, so
                // nothing fires.
                if (mTime % countInterval == 0L && mCount != 0L) {
                    view.showCountData(mCount.toInt())
                    handleSpeak(mCount.toString())
                    gifFromAssets?.reset()
                }
                LogUtil.logIDebug("gddcs mTime:$mTime*********mCount:$mCount")
            }

            else -> {
            }
        }
        false
    })


    var mTextToSpeech: TextToSpeech? = null
    var mCount = 0L //自动记录当前动作的次数
    var mTime = 0L //自动记录当前训练的时间
    var training_stats = TRAIN_PREPEAR //训练状态，默认没开始训练
    internal var gifFromAssets: GifDrawable? = null

    //默认动作时间为3秒一次
    var countInterval = 3

    var mPaused = false

    private var gifUrl = ""


    override fun handleDestory() {
        DownLoad.getInstance().cancel(gifUrl)
        mTextToSpeech?.apply {
            stop()
            shutdown()
            mTextToSpeech = null
        }
        gifFromAssets?.recycle()
    }

    override fun handleInitGif(gifUrl: String) {
        if (!TextUtils.isEmpty(gifUrl)) {
            val dir = Constants.GIF_FILEPATH
            // The name keeps the leading "/" returned by lastIndexOf, so the built path contains a
            // double slash.
            val name = gifUrl.substring(gifUrl.lastIndexOf("/"))
            val path = dir + "/" + name
            val file = File(path)
            if (file.exists()) {
                try {
                    val dir2 = Constants.GIF_FILEPATH
                    val name2 = gifUrl.substring(gifUrl.lastIndexOf("/"))
                    gifFromAssets = GifDrawable("$dir2/$name2")

                    gifFromAssets?.let {
                        view.showGif(it)
                        // The interval is truncated to whole seconds: a 2500 ms GIF gives 2.
                        countInterval = it.duration / 1000
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }


            } else {
                // Kept so that handleDestory can cancel this download.
                this.gifUrl = gifUrl
                DownLoad.getInstance().download(Constants.GIF_FILEPATH, gifUrl, object : DownLoadObserver() {
                    override fun onComplete() {
                        LogUtil.logIDebug("gif download onComplete:${downloadInfo.fileName}")
                        try {
                            gifFromAssets = GifDrawable(Constants.GIF_FILEPATH + "/" + downloadInfo.fileName)
                            gifFromAssets?.let {
                                view.showGif(it)
                                countInterval = it.duration / 1000
                            }

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        }

    }

    override fun handleInitTTSData() {
        // The engine starts up asynchronously, so the language is set only inside the init
        // listener once it reports SUCCESS.
        mTextToSpeech = TextToSpeech(view.mContext, TextToSpeech.OnInitListener {
            when (it) {
                TextToSpeech.SUCCESS -> {
                    val result = mTextToSpeech?.setLanguage(Locale.CHINA)
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        //语言数据丢失或不支持
                        LogUtil.logIDebug("result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED")
                    }
                }
                TextToSpeech.ERROR -> LogUtil.logIDebug("TextToSpeech.ERROR")
            }
        }).apply { //音调
            setPitch(1.0f)
        }

        mTextToSpeech?.apply {//语速
            // 0.5 is half the normal speech speed.
            setSpeechRate(0.5f)
        }

    }

    /**
     * mPaused makes repeated pause or resume calls do nothing. Dropping the pending tick freezes
     * mTime and mCount where they are.
     */
    override fun handlePause() {
        if (!mPaused) {
            mPaused = true
            mhandler.removeCallbacksAndMessages(null)
            gifFromAssets?.stop()
        }

    }

    override fun handleResume() {
        if (mPaused) {
            mPaused = false
            mhandler.sendEmptyMessageDelayed(TIME, 1000)
        }
        // This runs whether or not the screen was paused, so the GIF always restarts from its
        // first frame.
        gifFromAssets?.reset()
    }


    override fun handleSpeak(str: String) {
        // A number is dropped, not queued, when the previous one is still being spoken.
        if (mTextToSpeech != null && mTextToSpeech?.isSpeaking == false)
            mTextToSpeech?.speak(str, TextToSpeech.QUEUE_FLUSH, null)
    }

    override fun handleStartCount() {

        // The pending tick is removed first so that repeated start calls do not run two timers and
        // count at double speed.
        mhandler.removeMessages(TIME)
        mhandler.sendEmptyMessageDelayed(TIME, 1000)
        gifFromAssets?.start()
    }

    override fun handleStartTime() {

    }

    /**
     * mCount and mTime are kept, so postTrainRecord can still send them after stopping.
     */
    override fun handleStop() {
        mhandler.removeCallbacksAndMessages(null)
        LogUtil.logIDebug("gddcs mCount:" + mCount)
        mTextToSpeech?.apply {
            stop()
            shutdown()
        }
        gifFromAssets?.stop()
    }

    override fun createModel(): NoDeviceTrainingModelImpl {
        return NoDeviceTrainingModelImpl()
    }

    /**
     * The request is bound to the view's lifecycle through its transformer, and results arrive on
     * the main thread. An error reports false with an empty record id.
     */
    override fun postTrainRecord(id: String) {
        val body = TrainRecordBody()
        body.exercise_id = id
        body.count = mCount
        body.duration = mTime

        model.postTrainRecord(body)
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<TrainResultInfoResponse>(view.mContext) {
                    override fun onNext(t: TrainResultInfoResponse) {
                        view.postResult(true, t.id)
                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        view.postResult(false, "")
                    }

                    override fun onComplete() {
                    }

                    override fun onMySubscribe(d: Disposable?) {
                    }

                })


    }

}
