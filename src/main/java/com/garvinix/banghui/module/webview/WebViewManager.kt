/*
 * Configures a caller-supplied WebView in place and returns that same instance. The settings
 * enable JavaScript, pinch zoom without on-screen controls, DOM and database storage under the
 * app's files directory, and mixed content. A chrome client grants geolocation to every origin and
 * shows JavaScript alerts as native dialogs.
 */
package com.garvinix.banghui.module.webview

import android.app.AlertDialog
import android.content.Context
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.garvinix.banghui.R
import com.garvinix.baselibrary.bbrutil.ResUtil

object WebViewManager {
    /**
     * init WebView Config
     */
    fun getDefultWebView(context: Context, mWebView: WebView): WebView {
        mWebView.settings.run {
            javaScriptEnabled = true
            builtInZoomControls = true
            //支持缩放
            setSupportZoom(true)
            //隐藏原生的缩放控件
            displayZoomControls = false
            blockNetworkImage = false //解决图片不显示
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true //开启DOM storage API功能
            //开启 database storage 功能
            databaseEnabled = true
            // The path is context.filesDir plus "/webpage_cache".
            val cacheDirPath = context.filesDir.absolutePath + "/webpage_cache"
            //设置数据库缓存路径
            databasePath = cacheDirPath
            //允许 https 页面加载 http 内容
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWebView.run {
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                    // Allows the origin without asking the user; retain is false, so the grant is
                    // not remembered and this runs again on later requests.
                    callback?.invoke(origin, true, false)
                }
                // Returning true tells the WebView the alert is handled here. The page's script
                // waits until result.confirm() runs, and setCancelable(false) leaves the button as
                // the only way to reach it.
                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    val dialog = AlertDialog.Builder(view?.context)
                            .setMessage(message)
                            .setPositiveButton(ResUtil.getString(R.string.confirm)) { dialog, which ->
                                result?.confirm()
                            }
                            .setCancelable(false)
                            .create()
                    dialog.show()
                    return true
                }

            }
        }


        return mWebView
    }

}
