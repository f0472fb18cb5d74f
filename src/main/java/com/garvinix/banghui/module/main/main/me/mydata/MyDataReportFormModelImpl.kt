/*
 * Implements the four report-form queries by forwarding each one to the matching call on the
 * shared BbrAPI data endpoint. Its provider hooks from BaseModel are empty.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormDunQiResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormEquipmentAlarmResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormKilemiterResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormOpenTimeResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

class MyDataReportFormModelImpl: BaseModel(),MyDataReportFormModel {

    /**
     * Each call fetches the BbrAPI instance and passes the date through unchanged. Nothing is
     * cached here, so every subscription goes straight to the endpoint.
     */
    override fun getMyDataFormDunQi(date: String): Observable<MyDataReportFormDunQiResponse> {
        return BbrAPI.getInstance().dataAPI.getMyDataFormDunQi(date)
    }

    override fun getMyDataFormEquipmentAlarm(date: String): Observable<MyDataReportFormEquipmentAlarmResponse> {
        return BbrAPI.getInstance().dataAPI.getMyDataFormEquipmentAlarm(date)
    }

    override fun getMyDataFormKilemiter(date: String): Observable<MyDataReportFormKilemiterResponse> {
        return BbrAPI.getInstance().dataAPI.getMyDataFormKilemiter(date)
    }

    override fun getMyDataFormOpenTime(date: String): Observable<MyDataReportFormOpenTimeResponse> {
        return BbrAPI.getInstance().dataAPI.getMyDataFormOpenTime(date)
    }

    /**
     * Both hooks are empty, so this model holds no subscriptions of its own.
     */
    override fun subscribeModelProvider() {
    }

    override fun unsubscribeModelProvider() {
    }
}
