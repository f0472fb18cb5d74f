/*
 * Loads training plan data through the model, pushes the results to the view, and decides where
 * tapping an exercise leads. Each request is bound to the view's lifecycle transformer, runs on
 * the IO scheduler and is observed on the Android main thread, so every view call happens on the
 * UI thread. Non-null errors go to refreshError. The squat check reads the SportDevice singleton
 * synchronously and shows its own toasts.
 */
package com.garvinix.banghui.module.main.main.trainingplan

import com.garvinix.banghui.R
import com.garvinix.banghui.common.api.response.v4.TrainMainPlanResponse
import com.garvinix.banghui.common.api.response.v4.TrainMyPlanResponse
import com.garvinix.banghui.common.bbrentity.v4.TrainMainPlanInfoAndTimeInfo
import com.garvinix.banghui.common.http.MyObserver
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable
import com.garvinix.banghui.module.main.main.squatgame.single.preparation.SquatGameSeaWorldSinglePreparationActivity
import com.garvinix.banghui.module.main.main.trainingplan.trainingdetails.TrainingDetailsActivity
import com.garvinix.baselibrary.bbrcommon.BasePresenter
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TrainingPlanFgPresenterImpl : BasePresenter<TrainingPlanFgView, TrainingPlanFgModelImpl>(), TrainingPlanFgPresenter {

    private var trainingNeedDevice = false

    override fun createModel() = TrainingPlanFgModelImpl()

    override fun handleTrainMainPlan(date: String) {
        // compose is applied first, so the subscription ends with the view's lifecycle;
        // view.mContext must be valid here because the observer is built with it.
        model.getTrainMainPlan(date).compose(view.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MyObserver<TrainMainPlanResponse>(view.mContext) {
            override fun onMySubscribe(d: Disposable?) {}

            override fun onError(responeThrowable: ResponeThrowable?) {
                responeThrowable?.apply { view.refreshError(this) }
            }

            override fun onComplete() {}

            override fun onNext(t: TrainMainPlanResponse) {
                status = t.meta.currentPage
                // Only the first two date groups are checked. If both are missing or have no
                // exercises, the view gets an empty list; otherwise every group is flattened
                // below.
                val trainMainPlanInfo1Size = t?.data?.getOrNull(0)?.exercises?.size ?: 0
                if (trainMainPlanInfo1Size == 0) {
                    val trainMainPlanInfo2Size = t?.data?.getOrNull(1)?.exercises?.size ?: 0
                    if (trainMainPlanInfo2Size == 0) {
                        view.setupItems(ArrayList())
                        return
                    }
                }

                // Flattens the groups into one list. Each group adds a time row of type 9,
                // followed by one type 8 row per exercise, so even an empty group keeps its time
                // row. Example: groups holding 0 and 2 exercises give time, time, exercise,
                // exercise, four rows in all.
                val trainMainPlanInfoAndTimeInfos = ArrayList<TrainMainPlanInfoAndTimeInfo>()
                t.data.forEach {
                    val time = TrainMainPlanInfoAndTimeInfo()
                    time.type = 9
                    time.time = it.time
                    trainMainPlanInfoAndTimeInfos.add(time)
                    if (it.exercises.size != 0) {
                        it.exercises.forEach {
                            val info = TrainMainPlanInfoAndTimeInfo()
                            // Exercise rows copy id, finished, title and bbr_help; handleStartPlan
                            // later reads bbr_help and id from these rows.
                            info.type = 8
                            info.id = it.id
                            info.finished = it.finished
                            info.title = it.title
                            info.bbr_help = it.bbr_help
                            trainMainPlanInfoAndTimeInfos.add(info)
                        }
                    }
                }
                view.setupItems(trainMainPlanInfoAndTimeInfos)
            }
        })
    }

    override fun handleMyPlan() {
        model.getTrainMyPlan().compose(view.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MyObserver<TrainMyPlanResponse>(view.mContext) {
            override fun onMySubscribe(d: Disposable?) {}

            override fun onError(responeThrowable: ResponeThrowable?) {
                responeThrowable?.apply { view.refreshError(this) }
            }

            override fun onComplete() {}

            // Only the first entry of the returned list is shown; a null or empty list reports no
            // plan with null info.
            override fun onNext(t: TrainMyPlanResponse) {
                if (t?.data != null) {
                    if (t?.data?.size != 0) {
                        view.showTrainMyPlanInfo(true, t?.data?.get(0))
                        //显示训练计划
                    } else {
                        view.showTrainMyPlanInfo(false, null)

                    }
                } else {
                    view.showTrainMyPlanInfo(false, null)
                }
            }

        })
    }

    /**
     * A bbr_help of 1 opens the squat game preparation screen without passing the id; any other
     * value opens the training details screen for trainInfo.id.
     */
    override fun handleStartPlan(trainInfo: TrainMainPlanInfoAndTimeInfo) {
        if (trainInfo.bbr_help == 1) {
            NavigateManager.overlay(view.mContext, SquatGameSeaWorldSinglePreparationActivity::class.java)
        } else {
            NavigateManager.overlay(view.mContext, TrainingDetailsActivity::class.java, trainInfo.id)
        }
    }

    override fun handleDeviceBindInfoFromUser(exercise_id: String) {
    }

    /**
     * The checks run in order and the first match decides. A device that is not turned on gets a
     * toast and a jump to the device screen. A swing arm motor blocks training even when squat
     * counting is also present. Only squat counting without the motor returns true.
     */
    override fun handleCouldEnterSquatTrain(): Boolean {
        if (!SportDevice.getInstance().info.isTurnOn) {
            ToastUtil.setToast(ResUtil.getString(R.string.wake_up_device_firstly))
            view.jumpToDevice()
            return false
        } else if (SportDevice.getInstance().optionalAccessoriesInfo.isHasSwingArmMotor) {
            ToastUtil.setToast(ResUtil.getString(R.string.squat_train_not_supported_with_swing_arm_motor))
            return false
        } else if (SportDevice.getInstance().optionalAccessoriesInfo.isHasSwingArmSquatCount) {
            return true
        } else {
            // With neither accessory present, training is refused with a general not-supported
            // toast.
            ToastUtil.setToast(ResUtil.getString(R.string.squat_train_not_supported))
            return false
        }
    }


}
