/*
 * Lets the report-form presenter bind requests to a lifecycle, redraw after data loads, show
 * errors and reach a Context.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import android.content.Context

import com.trello.rxlifecycle2.LifecycleTransformer

interface MyDataReportFormView {
    fun  <T> getLifecycleTransformer(): LifecycleTransformer<T>
    fun refreshMyDataForm()
    fun refreshError(e: String)
    val mContext: Context
}
