/*
 * Fetches the daily data report through the shared BbrAPI data endpoint. The provider hooks
 * required by BaseModel are left empty.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import com.garvinix.banghui.common.api.BbrAPI
import com.garvinix.banghui.common.api.response.v4.MyDataReportResponse
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel

import io.reactivex.Observable

class MyDataModelImpl: BaseModel(),MyDataModel {

    override fun getMyDataReport(date: String): Observable<MyDataReportResponse> {
        // The date string is passed through unchanged. MyDataActivity sends it as epoch seconds.
        return BbrAPI.getInstance().dataAPI.getMyDataReport(date)
    }

    /**
     * Both hooks are empty, so this model holds no subscriptions to start or stop.
     */
    override fun subscribeModelProvider() {
    }

    override fun unsubscribeModelProvider() {
    }
}
