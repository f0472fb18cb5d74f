/*
 * Fetches one of four report kinds for a date through the model and reshapes the result into three
 * shared lists of alarm-info entries: weeks, months and years. handleMyDataReportForm picks the
 * request by stype. It runs the request on the io scheduler and handles the result on the main
 * thread, bound to the view's lifecycle transformer. On success a branch empties and refills all
 * three lists, then calls view.refreshMyDataForm. On failure it passes the error description to
 * view.refreshError and leaves the lists as they were.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import com.garvinix.banghui.common.api.response.v4.MyDataReportFormDunQiResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormEquipmentAlarmResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormKilemiterResponse
import com.garvinix.banghui.common.api.response.v4.MyDataReportFormOpenTimeResponse
import com.garvinix.banghui.common.bbrentity.v4.MyDataReportFormEquipmentAlarmInfo
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyDataReportFormPresenterImpl : BasePresenter<MyDataReportFormView, MyDataReportFormModelImpl>(), MyDataReportFormPresenter {

    override fun createModel(): MyDataReportFormModelImpl {
        return MyDataReportFormModelImpl()
    }

    /**
     * Accepted values of stype; the when in handleMyDataReportForm has no else branch, so any
     * other value sends no request and never calls the view.
     */
    companion object {
        const val TYPE_OPENTIME = 1
        const val TYPE_KILEMITER = 2
        const val TYPE_DUNQI = 3
        const val TYPE_EQUITMENTALARM = 4
    }

    /**
     * Shared result lists, rebuilt only inside onNext of whichever request answers; a later
     * response replaces an earlier one entirely, and a failed request leaves the previous contents
     * in place.
     */
    val weeks = arrayListOf<MyDataReportFormEquipmentAlarmInfo>()
    val months = arrayListOf<MyDataReportFormEquipmentAlarmInfo>()
    val years = arrayListOf<MyDataReportFormEquipmentAlarmInfo>()

    // Single-value reports are stored in w1 of an alarm entry, with w2..w4 set to 0
    override fun handleMyDataReportForm(stype: Int, date: String) {
        // The branches differ only in the model call and in which response field becomes w1,
        // except the equipment-alarm branch, which adds the response entries unchanged.
        when (stype) {
            TYPE_OPENTIME ->
                this.model.getMyDataFormOpenTime(date).compose(view.getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : MyObserver<MyDataReportFormOpenTimeResponse>(view.mContext) {
                    override fun onNext(t: MyDataReportFormOpenTimeResponse) {
                        // All three lists are cleared before any is refilled, so an empty week,
                        // month or year array in the response leaves that list empty rather than
                        // keeping stale rows.
                        weeks.clear()
                        months.clear()
                        years.clear()
                        t.week.forEach {
                            val myinfo = MyDataReportFormEquipmentAlarmInfo()
                            // Open-time reports keep r1; for example, a week array with r1 values
                            // 3 and 5 becomes two entries with w1 set to 3 and 5 and the other w
                            // fields 0.
                            myinfo.w1 = it.r1
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            weeks.add(myinfo)
                        }
                        t.month.forEach {
                            val myinfo = MyDataReportFormEquipmentAlarmInfo()
                            myinfo.w1 = it.r1
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            months.add(myinfo)
                        }
                        t.year.forEach {
                            val myinfo =  MyDataReportFormEquipmentAlarmInfo()
                            myinfo.w1 = it.r1
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            years.add(myinfo)
                        }
                        // Called once, after all three lists are rebuilt, so the view sees one
                        // complete response.
                        view.refreshMyDataForm()
                    }
                    // No view call happens when the throwable or its description is null;
                    // otherwise the description text goes to refreshError unchanged.
                    override fun onError(responeThrowable: ResponeThrowable?) {
                        responeThrowable?.description?.let {
                            view.refreshError(it)
                        }
                    }
                    // Nothing to do on completion, since the view was already refreshed in onNext.
                    override fun onComplete() {
                    }
                    // The disposable is not stored here; ending the stream is left to the
                    // lifecycle transformer composed above.
                    override fun onMySubscribe(d: Disposable?) {
                    }
                })

            TYPE_KILEMITER ->
                this.model.getMyDataFormKilemiter(date).compose(view.getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : MyObserver<MyDataReportFormKilemiterResponse>(view.mContext) {
                    override fun onNext(t: MyDataReportFormKilemiterResponse) {
                        weeks.clear()
                        months.clear()
                        years.clear()
                        t.week.forEach {
                            val myinfo = MyDataReportFormEquipmentAlarmInfo()
                            // TYPE_KILEMITER reports keep r2 of each entry as the single value in
                            // w1.
                            myinfo.w1 = it.r2
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            weeks.add(myinfo)
                        }
                        t.month.forEach {
                            val myinfo = MyDataReportFormEquipmentAlarmInfo()
                            myinfo.w1 = it.r2
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            months.add(myinfo)
                        }
                        t.year.forEach {
                            val myinfo =  MyDataReportFormEquipmentAlarmInfo()
                            myinfo.w1 = it.r2
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            years.add(myinfo)
                        }
                        view.refreshMyDataForm()
                    }
                    override fun onError(responeThrowable: ResponeThrowable?) {
                        responeThrowable?.description?.let {
                            view.refreshError(it)
                        }
                    }
                    override fun onComplete() {
                    }
                    override fun onMySubscribe(d: Disposable?) {
                    }
                })

            TYPE_DUNQI ->
                this.model.getMyDataFormDunQi(date).compose(view.getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : MyObserver<MyDataReportFormDunQiResponse>(view.mContext) {
                    override fun onNext(t: MyDataReportFormDunQiResponse) {
                        weeks.clear()
                        months.clear()
                        years.clear()
                        t.week.forEach {
                            val myinfo = MyDataReportFormEquipmentAlarmInfo()
                            // TYPE_DUNQI reports keep r3 of each entry as the single value in w1.
                            myinfo.w1 = it.r3
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            weeks.add(myinfo)
                        }
                        t.month.forEach {
                            val myinfo = MyDataReportFormEquipmentAlarmInfo()
                            myinfo.w1 = it.r3
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            months.add(myinfo)
                        }
                        t.year.forEach {
                            val myinfo =  MyDataReportFormEquipmentAlarmInfo()
                            myinfo.w1 = it.r3
                            myinfo.w2 = 0
                            myinfo.w3 = 0
                            myinfo.w4 = 0
                            years.add(myinfo)
                        }
                        view.refreshMyDataForm()
                    }
                    override fun onError(responeThrowable: ResponeThrowable?) {
                        responeThrowable?.description?.let {
                            view.refreshError(it)
                        }
                    }
                    override fun onComplete() {
                    }
                    override fun onMySubscribe(d: Disposable?) {
                    }
                })

            TYPE_EQUITMENTALARM ->
            this.model.getMyDataFormEquipmentAlarm(date).compose(view.getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : MyObserver<MyDataReportFormEquipmentAlarmResponse>(view.mContext) {
                // Alarm entries already have the list element type, so the response objects
                // themselves are added with all four w values intact instead of being rebuilt.
                override fun onNext(t: MyDataReportFormEquipmentAlarmResponse) {
                    weeks.clear()
                    months.clear()
                    years.clear()
                    t.week.forEach {
                        weeks.add(it)
                    }
                    t.month.forEach {
                        months.add(it)
                    }
                    t.year.forEach {
                        years.add(it)
                    }
                    view.refreshMyDataForm()
                }
                // Same error handling as the other branches: a null description produces no view
                // call.
                override fun onError(responeThrowable: ResponeThrowable?) {
                    responeThrowable?.description?.let {
                        view.refreshError(it)
                    }
                }
                override fun onComplete() {
                }
                override fun onMySubscribe(d: Disposable?) {
                }})
        }


    }
}
