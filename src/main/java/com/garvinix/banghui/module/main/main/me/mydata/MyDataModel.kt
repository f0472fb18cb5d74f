/*
 * Declares the data source that fetches one day's data report for a date string.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import com.garvinix.banghui.common.api.response.v4.MyDataReportResponse

import io.reactivex.Observable

interface MyDataModel {
    fun getMyDataReport(date: String):Observable<MyDataReportResponse>
}
