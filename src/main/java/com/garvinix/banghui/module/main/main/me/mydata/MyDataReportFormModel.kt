/*
 * Declares four report-form queries, one for each report section, each taking a date string. Each
 * query returns an Observable of its own response type.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import com.garvinix.banghui.common.api.response.v4.MyDataReportFormDunQiResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormEquipmentAlarmResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormKilemiterResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormOpenTimeResponse

import io.reactivex.Observable

interface MyDataReportFormModel {
    /**
     * Each method returns a separate Observable, so the caller subscribes only to the section it
     * needs.
     */
    fun getMyDataFormDunQi(date: String): Observable<MyDataReportFormDunQiResponse>
    fun getMyDataFormEquipmentAlarm(date: String): Observable<MyDataReportFormEquipmentAlarmResponse>
    fun getMyDataFormKilemiter(date: String): Observable<MyDataReportFormKilemiterResponse>
    fun getMyDataFormOpenTime(date: String): Observable<MyDataReportFormOpenTimeResponse>
}
