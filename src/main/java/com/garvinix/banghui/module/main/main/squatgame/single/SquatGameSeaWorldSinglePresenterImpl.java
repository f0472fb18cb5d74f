/*
 * Runs one single-player squat round on the sea world screen. It switches the swing-arm sensor
 * stream on and off, passes each sample to a saving thread, and tracks the score against the
 * level's target. At the end it builds a GameResult, writes it to a JSON file and submits it.
 * Server calls go through the model as RxJava streams: they subscribe on the io scheduler, are
 * observed on the main thread and are disposed when the activity is destroyed. Ending a game is a
 * two-step chain, endSingleGameById and then, on success, the JSON upload, and every failure path
 * falls back to the view's cache-data tip. Score, level flags and the improvement fields are
 * shared, so handleTotalScore and handleCatchAnalysis feed what handleEndSingleGame reports.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import android.os.Handler;
import android.os.Looper;

import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.main.squatgame.SaveSwingArmSensorDataThread;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmDataCheckHelper;
import com.garvinix.banghui.module.main.main.squatgame.common.AudioMappingScene;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchAnalyzer;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.CatchableGameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.BodyStrengthEvaluationHelper;
import com.garvinix.banghui.module.main.main.squatgame.single.preparation.SquatGameSeaWorldSinglePreparationPresenterImpl;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.manager.MediaManager;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as presenter for the view and as the callback the model receives in createModel, so
 * sensor samples and BLE events come back through the callback methods at the bottom.
 */
public class SquatGameSeaWorldSinglePresenterImpl extends BasePresenter<SquatGameSeaWorldSingleView, SquatGameSeaWorldSingleModelImpl> implements SquatGameSeaWorldSinglePresenter, SquatGameSeaWorldSingleModelCallback {

    /**
     * Current game record, replaced by each successful end, upload or next-game response. Its
     * level supplies the target score, the reward coefficient and the level code.
     */
    public GameRecord mGameRecord;
    /**
     * Created on the first handleStartSaveSensorData and reused afterwards. End and abort call
     * end() on it but keep the reference.
     */
    private SaveSwingArmSensorDataThread mSaveSwingArmSensorDataThread = null;
    /**
     * Running total reported by handleTotalScore. After handleEndSingleGame it holds the rewarded
     * score.
     */
    private int mScore;
    /**
     * Score divided by target score, which can go above 1: 72 of 60 gives 1.2.
     */
    private float mLevelProgress;
    /**
     * Score before the reward coefficient, kept so the view can show both values.
     */
    private int mOriginScore;
    private boolean mIsLevelClear;
    private boolean mIsPlayThroughInOneGo;
    private boolean mCanGotoNextLevel;
    public GameResult mGameResult;
    /**
     * The four improvement values are filled by handleCatchAnalysis. Until it runs they keep their
     * previous values, zero at first.
     */
    private int mRFImprovement;
    private int mGASImprovement;
    private int mGMAXImprovement;
    private int mHAMSImprovement;

    //handle view's click event
    @Override
    protected SquatGameSeaWorldSingleModelImpl createModel() {
        // The model is handed this presenter as its callback target.
        return new SquatGameSeaWorldSingleModelImpl(this);
    }

    @Override
    public void handleStartSaveSensorData() {
        // Same argument as in the readiness check; the end and abort paths pass 2 instead.
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(1);
        // The saving thread is started once per presenter, so later rounds reuse the same thread
        // and its data list.
        if (mSaveSwingArmSensorDataThread == null) {
            mSaveSwingArmSensorDataThread = new SaveSwingArmSensorDataThread();
            mSaveSwingArmSensorDataThread.start();
        }
        // Arms the helper's no-data watch; when it fires, the view is told the sensor seems to
        // have stopped sending.
        SwingArmDataCheckHelper.getInstance().startCheckSwingArmData(new SwingArmDataCheckHelper.OnSwingArmDataCheckListener() {
            @Override
            public void onNoMoreData() {
                getView().updateWhenNoSwingArmSensorData();
            }
        });
    }

    @Override
    public void handleEndSingleGame() {
        //结束检查摆臂传感器数据
        SwingArmDataCheckHelper.getInstance().stopCheckSwingArmData();
        //结束存储传感器数据
        if (mSaveSwingArmSensorDataThread != null) {
            mSaveSwingArmSensorDataThread.end();
        }
        //停止传输摆臂传感器数据
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(2);
        // Recomputed from progress here, so the result does not depend on the flag set during play
        // in handleTotalScore.
        mIsLevelClear = mLevelProgress >= 1;
        mOriginScore = mScore;
        if (mIsLevelClear) {
            // The reward applies only on a clear, with the coefficient parsed from a string: score
            // 101 with coefficient "1.5" gives ceil(151.5) = 152, while an uncleared game keeps
            // 101.
            mScore = (int) Math.ceil(mOriginScore * Float.valueOf(mGameRecord.getLevel().getRewardCoef()));
        }
        // Level code 3 cleared gives no play-through and allows a next level. Level code 6 cleared
        // gives a play-through and no next level. Any uncleared game gives false for both.
        mIsPlayThroughInOneGo = mGameRecord.getLevel().getLevelCode() == 6 && mIsLevelClear;
        mCanGotoNextLevel = mGameRecord.getLevel().getLevelCode() == 6 || !mIsLevelClear ? false : true;

        // Game type 0 is sent for this mode. The sensor list comes from the saving thread, so
        // handleStartSaveSensorData must have run before this.
        mGameResult = new GameResult();
        mGameResult.setGameType(0);
        mGameResult.setGameId(mGameRecord.getId());
        mGameResult.setScore(mScore);
        mGameResult.setLevelClear(mIsLevelClear);
        mGameResult.setSwingArmSensorDataList(mSaveSwingArmSensorDataThread.getSwingArmSensorDataList());
        mGameResult.setRfStrengthImprovement(mRFImprovement);
        mGameResult.setGasStrengthImprovement(mGASImprovement);
        mGameResult.setGmaxStrengthImprovement(mGMAXImprovement);
        mGameResult.setHamsStrengthImprovement(mHAMSImprovement);

        LogUtil.logIDebug("lbf0616->mGameResult:" + mGameResult);

        //存储json并生成文件
        final File jsonFile = mSaveSwingArmSensorDataThread.saveIntoJsonFileAndGet(mGameResult);
        // Step one submits the result, and its returned record supplies the id used for the
        // sensor-data upload.
        getModel().endSingleGameById(mGameResult)
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameRecord>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {
                        // The view gets the cache tip here only when the subscription is already
                        // disposed as it is handed over.
                        if (d.isDisposed()) {
                            getView().updateCacheDataTip(mOriginScore, mScore, mIsLevelClear, mIsPlayThroughInOneGo, mCanGotoNextLevel);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(ResponeThrowable t) {
                        // Any failure of the first step leaves the JSON file in place and shows
                        // the cache-data tip with the computed scores.
                        getView().updateCacheDataTip(mOriginScore, mScore, mIsLevelClear, mIsPlayThroughInOneGo, mCanGotoNextLevel);
                    }

                    @Override
                    public void onNext(GameRecord gameRecord) {
                        // The server's record replaces the local one before its id keys the
                        // upload.
                        mGameRecord = gameRecord;
                        doWhenUploadSensorDataOfGameId(mGameRecord.getId(), jsonFile);
                    }
                });
    }

    /**
     * Bound to the main looper so the readiness-check thread can post view and listener calls.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    private Thread thread;
    /**
     * True while no readiness check is running. A call made during a check is ignored, and its
     * listener is never called.
     */
    private boolean isThreadEnd = true;

    @Override
    public void handleCheckBbrDeviceTurnOnState(final SquatGameSeaWorldSinglePreparationPresenterImpl.OnCheckReadyListener readyListener) {
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(1);
        if (isThreadEnd) {
            isThreadEnd = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    int nNoSensorData = 0;
                    // Polls every 200 ms and stops as soon as data arrives or after five polls, so
                    // it waits about one second at most.
                    do {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        nNoSensorData++;
                    } while (SwingArmDataCheckHelper.getInstance().isRcvingSensorData() ? false : (nNoSensorData < 5));

                    // A count of 5 without incoming data means no data was seen in time. This runs
                    // off the main thread, so the view and listener are reached through mUiHandler.
                    if (nNoSensorData == 5 && !SwingArmDataCheckHelper.getInstance().isRcvingSensorData()) {
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getView().updateWhenNoSwingArmSensorData();
                                if (readyListener != null) {
                                    readyListener.onCheckReady(false);
                                }
                            }
                        });
                    } else {
                        // Data arrived, so keep watching for it to stop, then report ready on the
                        // main thread.
                        SwingArmDataCheckHelper.getInstance().startCheckSwingArmData(new SwingArmDataCheckHelper.OnSwingArmDataCheckListener() {
                            @Override
                            public void onNoMoreData() {
                                getView().updateWhenNoSwingArmSensorData();
                            }
                        });
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (readyListener != null) {
                                    readyListener.onCheckReady(true);
                                }
                            }
                        });
                    }
                    // Reset only after the result is posted, so a new check can start only after
                    // this one has finished.
                    isThreadEnd = true;
                }
            };
            thread = new Thread(runnable);
            thread.start();
        }
    }

    @Override
    public void handleAbortSingleGame() {
        //结束检查摆臂传感器数据
        SwingArmDataCheckHelper.getInstance().stopCheckSwingArmData();
        // Same teardown as the end path, but no result is built or submitted.
        if (mSaveSwingArmSensorDataThread != null) {
            mSaveSwingArmSensorDataThread.end();
        }

        //停止传输摆臂传感器数据
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(2);
    }

    @Override
    public void handleCatchObject(CatchableGameObject catchObject) {

    }

    @Override
    public void handleTotalScore(int curTotalScore, int addScore) {
        mScore = curTotalScore;
        // With target 60, a total of 45 gives progress 0.75. A total of 72 gives 1.2, which the
        // view receives capped at 1.
        mLevelProgress = mScore * 1.0f / mGameRecord.getLevel().getTargetScore();

        getView().updateScore(mScore, mLevelProgress >= 1 ? 1 : mLevelProgress);
        // The guard plays the level-clear sound once per game. The flag is reset in
        // handleCreateNextSingleGame.
        if (!mIsLevelClear) {
            if (mLevelProgress >= 1) {
                mIsLevelClear = true;

                //玩家通关时播放通关的声音
                AudioMappingScene levelClearScene = AudioMappingScene.LEVEL_CLEAR_IN_GAMING;
                MediaManager.playSound(levelClearScene.getMediaControllerId(),
                        levelClearScene.getAudioRawId(),
                        false,
                        false,
                        null);
            }
        }
    }

    @Override
    public void handleCatchAnalysis(CatchAnalyzer.CatchAnalysis oralAnalysis, CatchAnalyzer.CatchAnalysis writtenAnalysis) {
        // Neither analysis argument is used. The improvements come from evaluating the recorded
        // sensor list for the current level code.
        int levelCode = mGameRecord.getLevel().getLevelCode();
        BodyStrengthEvaluationHelper mEvaluationHelper = new BodyStrengthEvaluationHelper(levelCode);
        mEvaluationHelper.evaluateBySquatAngle(mSaveSwingArmSensorDataThread.getSwingArmSensorDataList());
        mRFImprovement = mEvaluationHelper.getRfTotalEMG();
        mGASImprovement = mEvaluationHelper.getGasTotalEMG();
        mGMAXImprovement = mEvaluationHelper.getGmaxTotalEMG();
        mHAMSImprovement = mEvaluationHelper.getHamsTotalEMG();
        LogUtil.logIDebug("lbf0610->3->" + mRFImprovement + "->" + mGASImprovement + "->" + mGMAXImprovement + "->" + mHAMSImprovement);
    }

    @Override
    public void handleQueryRankTop3Info() {
        // Zip waits for all three rank queries and emits once, joining them in the order type 0,
        // 1, then 2. If any query fails, onError does nothing, so the view gets no update.
        Observable.zip(
                getModel().getRankTop3DataByType(0, 3, 1),
                getModel().getRankTop3DataByType(1, 3, 1),
                getModel().getRankTop3DataByType(2, 3, 1),
                (res1, res2, res3) -> {
                    List<SquatGameRankItem> result = new ArrayList<>();
                    result.addAll(res1.getData());
                    result.addAll(res2.getData());
                    result.addAll(res3.getData());
                    return result;
                })
                .compose(((RxAppCompatActivity) getView().getMContext()).bindToLifecycle())
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<List<SquatGameRankItem>>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(ResponeThrowable t) {

                    }

                    @Override
                    public void onNext(List<SquatGameRankItem> response) {
                        LogUtil.logIDebug("lbf0331->" + response);
                        getView().updateRankTop3(response);
                    }
                });

    }

    @Override
    public void handleCreateNextSingleGame() {
        // State is reset before the request, so even a failed create leaves score, progress and
        // the clear flag at zero.
        mScore = 0;
        mLevelProgress = 0;
        mIsLevelClear = false;
        // Requests the level after the current one by adding 1 to its level code.
        getModel().createSingleGame(mGameRecord.getLevel().getLevelCode() + 1)
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameRecord>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(ResponeThrowable t) {
                        LogUtil.logIDebug("单机模式Debug->ResponeThrowable:" + t);
                        // This server code is handled apart: it shows the no-strength state
                        // instead of the generic create failure.
                        if (t.code == 40006014) {
                            getView().updateNoStrength(); //更新没有力量的UI
                            return;
                        }
                        getView().updateCreateNextSingleGame(false, null);
                    }

                    @Override
                    public void onNext(GameRecord gameRecord) {
                        // On success the data watch is stopped and the new record becomes current
                        // for the next round.
                        SwingArmDataCheckHelper.getInstance().stopCheckSwingArmData();
                        mGameRecord = gameRecord;
                        getView().updateCreateNextSingleGame(true, gameRecord);
                    }
                });
    }

    /*        上传云端        */
    private void doWhenUploadSensorDataOfGameId(final String gameId, final File jsonFile) {
        // If the file is missing, nothing is emitted and the stream completes. The cache tip is
        // then shown on completion.
        Observable.just(jsonFile)
                .filter(new Predicate<File>() {
                    @Override
                    public boolean test(@NonNull File file) throws Exception {
                        return file.exists();
                    }
                })
                .concatMap(new Function<File, ObservableSource<GameRecord>>() {
                    @Override
                    public ObservableSource<GameRecord> apply(@NonNull File file) throws Exception {
                        // Reads the saved JSON back and parses it with Gson into the upload body,
                        // so the request carries exactly what was written to disk.
                        final String jsonString = FileUtil.getFileContent(file.getAbsolutePath());

                        Gson gson = new Gson();
                        final UploadSensorDataBody body = gson.fromJson(jsonString, UploadSensorDataBody.class);

                        return getModel().uploadSensorDataOfGameId(gameId, body);
                    }
                })
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameRecord>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    // Set in onNext so that completion after a successful upload does not also
                    // show the cache tip.
                    private boolean mHasUploadResult;

                    @Override
                    public void onComplete() {
                        if (!mHasUploadResult) {
                            getView().updateCacheDataTip(mOriginScore, mScore, mIsLevelClear, mIsPlayThroughInOneGo, mCanGotoNextLevel);
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable t) {
                        // A failed upload keeps the JSON file and shows the cache-data tip.
                        getView().updateCacheDataTip(mOriginScore, mScore, mIsLevelClear, mIsPlayThroughInOneGo, mCanGotoNextLevel);
                    }

                    @Override
                    public void onNext(GameRecord gameRecord) {
                        mHasUploadResult = true;
                        mGameRecord = gameRecord;
                        getView().updateUploadSensorDataSuccess(mOriginScore, mScore, mIsLevelClear, mIsPlayThroughInOneGo, mCanGotoNextLevel);
                        // Deleted only after a successful upload; after a failure the file stays
                        // on disk.
                        SaveSwingArmSensorDataThread.deleteJsonFile(jsonFile.getAbsolutePath());
                    }
                });
    }

    //handle model's callback
    @Override
    public void callbackQuerySwingArmSensorData(final int Value) {
        LogUtil.logIDebug("lbfsingle->sensordata:" + Value);
        getView().updateSwingArmSensorData(Value);

        // Every sample ticks the check helper. Samples reach the saving thread only once
        // handleStartSaveSensorData has created it.
        SwingArmDataCheckHelper.getInstance().tick();
        if (mSaveSwingArmSensorDataThread != null) {
            mSaveSwingArmSensorDataThread.receiveSensorData(Value);
        }
    }

    @Override
    public void callbackBleConn(BleDevice bleDevice) {
        getView().updateBleConn(bleDevice);
    }
}
