/*
 * Defines what the presenter needs from the screen: a Context, a lifecycle transformer to bind its
 * streams, and callbacks for showing a did and reporting errors.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice

import android.content.Context

import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.trello.rxlifecycle2.LifecycleTransformer

interface MyBindDeviceView {
    val mContext: Context
    fun <T> getLifecycleTransformer(): LifecycleTransformer<T>
    fun showDeviceDid(did: String, showDelete: Boolean)
    fun refreshError(responeThrowable: ResponeThrowable)
}
