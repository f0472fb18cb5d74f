/*
 * Lists what the presenter needs from the screen: a Context, a lifecycle transformer for requests,
 * and display of seconds, count, GIF and upload result.
 */
package com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining

import android.content.Context

import com.trello.rxlifecycle2.LifecycleTransformer

import pl.droidsonroids.gif.GifDrawable

interface NoDeviceTrainingView {
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>
    
    val mContext: Context
fun showTime(second: Int)
    fun showCountData(second: Int)
    fun showGif(gifDrawable: GifDrawable?)

    fun postResult(success: Boolean, record_id: String)
}
