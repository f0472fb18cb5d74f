/*
 * Fetches the daily data report through the model and hands it to MyDataView. The request is bound
 * to the view's lifecycle, runs on the IO scheduler and is delivered on the main thread.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import com.garvinix.banghui.common.api.response.v4.MyDataReportResponse
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.baselibrary.bbrcommon.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyDataPresenterImpl: BasePresenter<MyDataView, MyDataModelImpl>(),MyDataPresenter{
    override fun createModel(): MyDataModelImpl {
        return MyDataModelImpl()
    }

    override fun handleMyDataReport(date: String) {
        model.getMyDataReport(date).compose(view.getLifecycleTransformer<MyDataReportResponse>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MyObserver<MyDataReportResponse>(view.getMContext()){
                override fun onNext(t: MyDataReportResponse) {
                    // Only the first report entry is shown. An empty data list leaves the screen
                    // unchanged and shows no error.
                    if(t.data.isNotEmpty()) {
                        view.refreshMyData(t.data[0])
                    }
                }

                override fun onError(responeThrowable: ResponeThrowable?) {
                    // A null error or a null description is ignored, so no toast appears in either
                    // case.
                    if(responeThrowable!=null && responeThrowable.description!=null) {
                        view.refreshError(responeThrowable.description)
                    }
                }

                override fun onMySubscribe(d: Disposable?) {
                }

                override fun onComplete() {
                }
            })
    }

}
