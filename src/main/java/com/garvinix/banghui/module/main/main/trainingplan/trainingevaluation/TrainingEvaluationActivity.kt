/*
 * Shows the training evaluation web page in a bridge web view and routes what happens when the
 * page asks to close. otherCreateTasks reads mStyle from the launch intent, then initUIData calls
 * showWebView. showWebView clears the cache and loads the page with the stored login token
 * appended. It then swaps the progress bar for the page once loading completes, and registers the
 * "close" handler. That handler reads mStyle each time it fires. A result coming back from
 * MyPlanActivity is either passed on toward MainV2Activity or causes the page to be rebuilt and
 * reloaded.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.SpKeyManager
import com.garvinix.banghui.common.SpUtil
import com.garvinix.banghui.module.main.MainV2Activity
import com.garvinix.banghui.module.main.main.trainingplan.myplan.MyPlanActivity
import com.garvinix.banghui.module.webview.WebViewManager
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.github.lzyzsd.jsbridge.BridgeWebView

class TrainingEvaluationActivity : BaseActivity<TrainingEvaluationView, TrainingEvaluationPresenterImpl,
        TrainingEvaluationModelImpl>(), TrainingEvaluationView {

    /**
     * 入口风格，然后跳到入口Activity
     */
    var mStyle = 0

    /**
     * Request code 100 matches the MyPlanActivity launch in the "close" handler. RESULT_OK
     * forwards its extra, which must be an Int, to MainV2Activity. RESULT_RE_EVALUATION means
     * the evaluation was redone, so the page is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Passes the same RESULT_OK on, together with the extra unwrapped from the returned
            // intent.
            NavigateManager.setResult(
                    this@TrainingEvaluationActivity, MainV2Activity::class.java,
                    Activity.RESULT_OK, NavigateManager.getSerializableExtra(data) as Int
            )
        } else if (requestCode == 100 && resultCode == MyPlanActivity.RESULT_RE_EVALUATION) {
            LogUtil.logIDebug("gddcs 重新测评啦，刷新界面和数据！！！")
            // Reloading runs the whole showWebView sequence again, so the token is read from
            // preferences again and the web chrome client and "close" handler are registered
            // again.
            initUIData()
        }
    }

    /**
     * Only the back view is bound, so the else branch is never reached through this binding.
     */
    @OnClick(R.id.back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            else -> {
            }
        }
    }

    override fun createPresenter(): TrainingEvaluationPresenterImpl {
        return TrainingEvaluationPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_training_evaluation
    }

    /**
     * Both the first load and the reload after a re-evaluation go through this method.
     */
    fun initUIData()
    {
        showWebView()
    }
    override fun onCreateCrashTasks() {
    }

    override fun otherCreateTasks() {
        // Casting through Number lets either an Int or a Long extra give the style. A missing or
        // non-numeric extra throws here, before the page is loaded.
        mStyle = (NavigateManager.getSerializableExtra(intent) as Number).toInt()
        initUIData()
    }

    override fun otherResumeTasks() {
    }

    override fun otherPauseTasks() {
    }

    override fun otherDestroyTasks() {
    }

    /**
     * Each call looks up the same view by id and configures it from scratch: default setup, cache
     * cleared, tokenised URL loaded, then the progress callback and the bridge handler.
     */
    fun showWebView() {
        WebViewManager
                .getDefultWebView(
                        this,
                        findViewById<View>(R.id.wv_evaluation) as BridgeWebView
                )
        (findViewById<View>(R.id.wv_evaluation) as BridgeWebView).clearCache(true)

        (findViewById<View>(R.id.wv_evaluation) as BridgeWebView).loadUrl("https://h5.trainingapp.example/app/evaluation/?token=" + SpUtil.getString(SpKeyManager.getInstance().keyOfToken(), ""))

        (findViewById<View>(R.id.wv_evaluation) as BridgeWebView)
                .setWebChromeClient(object : WebChromeClient() {
                    // Called many times as the page loads. Intermediate values such as 30 or 80
                    // change nothing, and only 100 reveals the page.
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // If loading never reaches 100, the progress bar stays visible.
                        if (newProgress == 100) {
                            (findViewById<View>(R.id.wv_evaluation) as BridgeWebView)
                                    .visibility = View.VISIBLE
                            (findViewById<View>(R.id.pb_loading) as ProgressBar)
                                    .visibility = View.GONE
                        }
                    }
                })
        (findViewById<View>(R.id.wv_evaluation) as BridgeWebView)
                .registerHandler(
                        "close"
                ) { _, _ ->
                    if (mStyle == 100) {
                        // Style 100 opens MyPlanActivity with request code 100, handled in
                        // onActivityResult. Style REQUST_RE_EVALUATION passes RESULT_RE_EVALUATION
                        // back instead. Any other style makes "close" do nothing.
                        NavigateManager.startForResult(this, MyPlanActivity::class.java, 100, 100)
                    } else if (mStyle == MyPlanActivity.REQUST_RE_EVALUATION) {
                        // RESULT_RE_EVALUATION is passed both as the result code and as the extra.
                        NavigateManager.setResult(this, MyPlanActivity::class.java, MyPlanActivity.RESULT_RE_EVALUATION, MyPlanActivity.RESULT_RE_EVALUATION)
                    }
                }
    }
}
