/*
 * Drives the result screen's three requests. Each handler calls the model, binds the stream to the
 * activity's DESTROY event, subscribes on the io scheduler and observes on the main thread. Only
 * onNext reaches the view, through the matching update method; the error, subscribe and complete
 * callbacks take no action. The two queries need a logged-in user for its id, and the view's
 * context must be an RxAppCompatActivity.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.api.body.UploadExperienceGradeBody;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SquatGameSeaWorldResultPresenterImpl extends BasePresenter<SquatGameSeaWorldResultView, SquatGameSeaWorldResultModelImpl> implements SquatGameSeaWorldResultPresenter {
    @Override
    public void handleQueryBodyStrengthTotalScore() {
        // The cast of getMContext fails unless the view is an RxAppCompatActivity; the binding
        // drops the result if the activity is destroyed first.
        getModel().queryBodyStrengthTotalScore(BbrManager.getInstance().getLoginedUser().getId()).compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<BodyStrengthInfo>(getView().getMContext()) {
            @Override
            public void onError(ResponeThrowable responeThrowable) {
                // The switch has no cases, so no error code leads to any action.
                switch (responeThrowable.code) {
                }
            }

            @Override
            public void onNext(BodyStrengthInfo bodyStrengthInfo) {
                LogUtil.logIDebug("lbf0616->handleQueryBodyStrengthTotalScore" + bodyStrengthInfo);
                // Runs on the main thread because of observeOn, so the view may update its adapter
                // directly.
                getView().updateBodyStrengthInfo(bodyStrengthInfo);
            }

            @Override
            public void onMySubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void handleUploadExperienceGrade(String gameId, int experienceGrade) {
        // The game id comes from the GameResult the activity received.
        getModel().uploadExperienceGrade(gameId, experienceGrade).compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<UploadExperienceGradeBody>(getView().getMContext()) {
            @Override
            public void onError(ResponeThrowable responeThrowable) {

            }

            @Override
            public void onNext(UploadExperienceGradeBody uploadExperienceGradeBody) {
                // Passes on the server's response; the activity only shows a toast.
                getView().updateExperienceGrade(uploadExperienceGradeBody);
            }

            @Override
            public void onMySubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void handleQueryMySquatGameInfo() {
        // Same chain as the body strength query, for the current user's squat game info.
        getModel().getSquatGameInfoByUserId(BbrManager.getInstance().getLoginedUser().getId()).compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<UserSquatGameInfo>(getView().getMContext()) {
            @Override
            public void onError(ResponeThrowable responeThrowable) {

            }

            @Override
            public void onNext(UserSquatGameInfo userSquatGameInfo) {

                getView().updateMySquatGameInfo(userSquatGameInfo);
            }

            @Override
            public void onMySubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Supplies the model instance that this presenter's requests go through.
     */
    @Override
    protected SquatGameSeaWorldResultModelImpl createModel() {
        return new SquatGameSeaWorldResultModelImpl();
    }
}
