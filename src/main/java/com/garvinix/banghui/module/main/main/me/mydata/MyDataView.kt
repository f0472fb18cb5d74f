/*
 * Screen contract for the data page: a lifecycle transformer for requests, a callback taking one
 * MyDataReportInfo, an error-text callback and a Context getter.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import android.content.Context

import com.garvinix.banghui.common.bbrentity.v4.MyDataReportInfo
import com.trello.rxlifecycle2.LifecycleTransformer

interface MyDataView {
    fun  <T> getLifecycleTransformer(): LifecycleTransformer<T>
    fun refreshMyData(info: MyDataReportInfo)
    fun refreshError(e: String)
    fun getMContext(): Context
}
