/*
 * Drives the training-results screen. Each method takes an Observable from
 * TrainingResultsModelImpl, binds it to the view's lifecycle, runs it on the IO scheduler and
 * delivers callbacks on the main thread, where outcomes go back to TrainingResultsView. Errors
 * reach refreshError by two paths: from onError, and from an unsuccessful Response that onNext
 * receives. Only the result fetch shows a progress dialog. After a successful experience post, the
 * result is reloaded when trainingResultNo.style is 0, so trainingResultNo must be set before that
 * post can succeed.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingresults

import com.garvinix.banghui.R
import com.garvinix.banghui.common.api.body.TrainingEvaluationsBody
import com.garvinix.banghui.common.api.body.TrainingExperiencesBody
import com.garvinix.banghui.common.api.response.v4.TrainResultInfoResponse
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ExceptionHandle
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.common.navigateobject.TrainingResultNo
import com.garvinix.baselibrary.bbrcommon.BasePresenter
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response

@Suppress("NAME_SHADOWING")
class TrainingResultsPresenterImpl :BasePresenter<TrainingResultsView,TrainingResultsModelImpl>(),TrainingResultsPresenter{
    /**
     * This is read only on the success path of postTrainExperiences; being lateinit, reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var trainingResultNo: TrainingResultNo
    override fun createModel(): TrainingResultsModelImpl {
        return TrainingResultsModelImpl()
    }

    override fun handleTrainResultInfo(record_id: String) {
        var trainResultInfoRequest = model.getTrainResultInfo(record_id)
        // compose comes first so the lifecycle transformer can end the stream with the view.
        // subscribeOn moves the call onto the IO pool, and observeOn returns callbacks to the main
        // thread, where the view and the dialog are touched.
        trainResultInfoRequest.compose(view.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<TrainResultInfoResponse>(view.mContext) {
                    override fun onMySubscribe(d: Disposable?) {
                        // The dialog opens at subscription; onNext and onError each hide it.
                        ProgressDialogUtil.showProgressDialog(view.mContext, ResUtil.getString(R.string.is_querying))
                    }

                    override fun onNext(t: TrainResultInfoResponse) {
                        ProgressDialogUtil.hideProgressDialog()
                        view.showNoDeviceInfo(t)
                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        ProgressDialogUtil.hideProgressDialog()
                        // A null throwable still hides the dialog but gives the view no error
                        // call.
                        if (responeThrowable != null) {
                            view.refreshError(responeThrowable)
                        }
                    }
                    override fun onComplete() {
                    }
                })
    }

    override fun postTrainEvaluations(body: TrainingEvaluationsBody) {
            var postTrainEvaluationsRequest = model.postTrainEvaluations(body)
            postTrainEvaluationsRequest.compose(view.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : MyObserver<Response<Void>>(view.mContext){
                        override fun onComplete() {

                        }

                        // This post shows no progress dialog, unlike the result fetch.
                        override fun onMySubscribe(d: Disposable?) {

                        }

                        override fun onError(responeThrowable: ResponeThrowable?) {
                            if (responeThrowable != null) {
                                view.refreshError(responeThrowable)
                            }
                        }

                        override fun onNext(t: Response<Void>) {
                            // An HTTP error whose body is not the server's error object arrives
                            // here, not in onError.
                            if (!t.isSuccessful) {
                                // Wrapping the Response in Retrofit's HttpException lets
                                // ExceptionHandle map it into the same ResponeThrowable type that
                                // onError delivers.
                                view.refreshError(ExceptionHandle.handleException(HttpException(t)))
                                return
                            }
                            // A successful evaluation post is only logged; the view gets no
                            // callback.
                            LogUtil.logIDebug("postTrainEvaluations onNext")
                        }

                    })

    }

    override fun postTrainExperiences(body: TrainingExperiencesBody) {
        var postTrainExperiencesRequest = model.postTrainExperiences(body)
        postTrainExperiencesRequest.compose(view.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MyObserver<Response<Void>>(view.mContext){
                    override fun onComplete() {

                    }

                    override fun onMySubscribe(d: Disposable?) {

                    }

                    override fun onError(responeThrowable: ResponeThrowable?) {
                        if (responeThrowable != null) {
                            view.refreshError(responeThrowable)
                        }
                    }

                    override fun onNext(t: Response<Void>) {
                        // As in postTrainEvaluations, a non-2xx Response is turned into a
                        // ResponeThrowable and the success steps are skipped.
                        if (!t.isSuccessful) {
                            view.refreshError(ExceptionHandle.handleException(HttpException(t)))
                            return
                        }
                        view.showSendContentSuccess()
                        // Only style 0 re-fetches the record, which shows the query dialog again.
                        // For example, style 0 with recordId "42" calls
                        // handleTrainResultInfo("42"), while any other style keeps the current
                        // display.
                        if (trainingResultNo.style == 0) {
                            handleTrainResultInfo(trainingResultNo.recordId)
                        }
                    }

                })
    }

}
