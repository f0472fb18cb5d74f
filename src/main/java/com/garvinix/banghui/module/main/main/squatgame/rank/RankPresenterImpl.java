/*
 * Drives the squat-game rank screen. It asks the model for the user's game info, for battles aimed
 * at the user and for the daily top score, runs the battle invitation flow from both sides, and
 * uploads sensor data files still on disk. Each network call runs on an io thread and delivers on
 * the main thread; it is dropped when the activity is destroyed, and it reports through RankView.
 * Two state fields, one for the user as inviter and one as invitee, are shared by the user-action
 * handlers and the socket callbacks. bindSocketService must have connected before any create or
 * accept succeeds, since both then start the socket client; its connect result arrives in
 * callbackSocketInitialFeedback and its messages in callbackReceiveSocketMessage.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.api.response.v4.GameBattlesResponse;
import com.garvinix.banghui.common.bbrentity.v4.DailyTopScoreInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.common.socket.SocketService;
import com.garvinix.banghui.common.socket.message.MessageReceiveBattlePlayerInfo;
import com.garvinix.banghui.common.socket.message.MessageReceiveBattleRejected;
import com.garvinix.banghui.common.socket.message.MessageSendRequestEnterBattle;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.banghui.module.main.main.squatgame.SaveSwingArmSensorDataThread;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorDataJsonFile;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Serves as both presenter and the model's callback target: createModel passes this instance to
 * RankModelImpl.
 */
public class RankPresenterImpl extends BasePresenter<RankView, RankModelImpl> implements RankPresenter, RankModelCallback {

    /**
     * Set only when the service binding connects and null before that, so starting, stopping and
     * sending on the socket all rely on bindSocketService having completed.
     */
    private SocketService mSocketService;
    /**
     * Takes the service from its local binder and also stores it through ServiceUtil; a disconnect
     * leaves mSocketService as it was.
     */
    private ServiceConnection socketServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SocketService.LocalBinder binder = (SocketService.LocalBinder) service;
            mSocketService = binder.getService();
            ServiceUtil.storeService(mSocketService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Battle this user created as inviter, set when createGameBattle succeeds; cancel, timeout and
     * the enter-battle request all use its id.
     */
    private GameBattle mCreatedGameBattle = null;
    /**
     * Inviter-side state, one of BattleStateWhenBattleSomeone, moved by user actions and socket
     * messages and reset to NONE only by handleClearBattleStateWhenBattleSomeone.
     */
    private
    @BattleStateWhenBattleSomeone
    int mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.NONE;
    /**
     * Battle this user accepted as invitee, taken from the server's reply when the accept
     * succeeds.
     */
    private GameBattle mAcceptedGameBattle = null;
    /**
     * Invitee-side state; while it is ACCEPTED_SUCCESS, the socket callbacks treat the user as
     * invitee instead of inviter.
     */
    private
    @BattleStateWhenBeBattled
    int mBattleStateWhenBeBattled = BattleStateWhenBeBattled.NONE;


    /**
     * Asks the server to accept the battle; on success it records the reply and opens the socket,
     * so the enter-battle request follows in callbackSocketInitialFeedback.
     */
    private void doWhenAcceptGameBattle(GameBattle gameBattle) {
        getModel()
                .acceptGameBattleById(gameBattle.getId())
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameBattle>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameBattle response) {
                        mBattleStateWhenBeBattled = BattleStateWhenBeBattled.ACCEPTED_SUCCESS;
                        mAcceptedGameBattle = response;
                        doWhenCreateSocket();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Checks the state of the battle as passed in, not a fresh copy. 2 and 3
                        // are the codes this presenter sends to destroyGameBattleById on cancel
                        // and on timeout, so such a battle is reported as outdated rather than as
                        // a network error.
                        if (gameBattle.getState() == 2 ||
                                gameBattle.getState() == 3) {
                            mBattleStateWhenBeBattled = BattleStateWhenBeBattled.ACCEPTED_BUT_ALREADY_OUT_OF_DATE;
                            getView().updateWhenBeBattledAndAcceptFailOfOutdate(gameBattle);
                        } else {
                            getView().updateNetworkError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a battle from srcMember to tgtMember; on success it keeps the battle and starts the
     * socket, whose connection then sends the enter-battle request for that battle's id.
     */
    private void doWhenCreateGameBattle(Member srcMember, Member tgtMember) {
        getModel()
                .createGameBattle(srcMember, tgtMember)
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameBattle>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameBattle gameBattle) {
                        ProgressDialogUtil.hideProgressDialog();
                        mCreatedGameBattle = gameBattle;
                        doWhenCreateSocket();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        LogUtil.logIDebug("lbf307->" + e.toString());
                        ProgressDialogUtil.hideProgressDialog();
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requires mSocketService to be bound; the connect outcome comes back through
     * callbackSocketInitialFeedback.
     */
    private void doWhenCreateSocket() {
        mSocketService.startSocketClient();
    }

    /**
     * Ends a battle on the server with a state code (2 for cancel, 3 for timeout, as called here),
     * then closes the socket according to why the inviter stopped.
     */
    private void doWhenDestroyGameBattle(GameBattle gameBattle, int state) {
        getModel()
                .destroyGameBattleById(gameBattle.getId(), state)
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameBattle>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameBattle gameBattle) {
                        // Reads the state the caller set before the request: a cancel also updates
                        // the view, a timeout only closes the socket, and any other state does
                        // nothing.
                        switch (mBattleStateWhenBattleSomeone) {
                            case BattleStateWhenBattleSomeone.CANCELED_BY_SOURCE_USER:
                                getView().updateWhenBattleSomeoneAndCancel();
                                doWhenDestroySocket();
                                break;
                            case BattleStateWhenBattleSomeone.CANCELED_FOR_TIMEOUT:
                                doWhenDestroySocket();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        ProgressDialogUtil.hideProgressDialog();
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void doWhenDestroySocket() {
        mSocketService.stopSocketClient();
    }

    /**
     * Rejects the invitation on the server; the state moves from REJECTING to REJECTED only on
     * success, so a failed request leaves it at REJECTING.
     */
    private void doWhenRejectGameBattle(GameBattle gameBattle) {
        getModel()
                .rejectGameBattleById(gameBattle.getId())
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameBattle>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameBattle gameBattle) {
                        mBattleStateWhenBeBattled = BattleStateWhenBeBattled.REJECTED;
                        getView().updateWhenBeBattledAndReject(gameBattle);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        ProgressDialogUtil.hideProgressDialog();
                        ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected RankModelImpl createModel() {
        return new RankModelImpl(this);
    }

    @Override
    public void bindSocketService(Activity activity) {
        Intent intent = new Intent(activity, SocketService.class);
        activity.bindService(intent, socketServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unbindSocketService(Activity activity) {
        activity.unbindService(socketServiceConnection);
    }

    /**
     * Routes socket messages by their type and by the two state fields; a packet with no JSON is
     * ignored.
     */
    @Override
    public void callbackReceiveSocketMessage(SocketPacket socketPacket) {
        JSONObject json = socketPacket.getMessageJson();
        if (json == null) {
            return;
        }
        if (MessageReceiveBattlePlayerInfo.isTargetMessage(json)) {
            // Accept success means the user joined as invitee, so every player-info message is
            // reported as accept success with mAcceptedGameBattle.
            if (mBattleStateWhenBeBattled == BattleStateWhenBeBattled.ACCEPTED_SUCCESS) {
                //当前用户作为被邀请者
                getView().updateWhenBeBattledAndAcceptSuccess(mAcceptedGameBattle);
            } else {
                //当前用户作为邀请者
                if (mBattleStateWhenBattleSomeone == BattleStateWhenBattleSomeone.WAITING) {
                    // For the inviter, player-info messages step through two states: the first
                    // moves NONE to WAITING and shows waiting, the second moves WAITING to
                    // ACCEPTED. In any other inviter state the message is ignored.
                    mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.ACCEPTED;
                    getView().updateWhenBattleSomeoneAndBeAccepted(mCreatedGameBattle);
                } else if (mBattleStateWhenBattleSomeone == BattleStateWhenBattleSomeone.NONE) {
                    mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.WAITING;
                    getView().updateWhenBattleSomeoneAndStartWaiting(mCreatedGameBattle);
                }
            }
        } else {
            // A rejection message cancels the inviter's wait whatever the current state is, then
            // closes the socket.
            if (MessageReceiveBattleRejected.isTargetMessage(json)) {
                mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.CANCELED_FOR_REJECTED;
                getView().updateWhenBattleSomeoneAndBeRejected();
                doWhenDestroySocket();
            }
        }
    }

    /**
     * Once connected, sends the enter-battle request; a failed connection only shows a toast.
     */
    @Override
    public void callbackSocketInitialFeedback(boolean connectSuccessed) {
        if (connectSuccessed) {
            SocketPacket socketPacket = new SocketPacket();
            // Example: with invitee state ACCEPTED_SUCCESS the id is mAcceptedGameBattle's; any
            // other invitee state, REJECTED included, falls back to mCreatedGameBattle's id,
            // paired with the logged-in user's id.
            socketPacket.setMessage(new MessageSendRequestEnterBattle((mBattleStateWhenBeBattled == BattleStateWhenBeBattled.ACCEPTED_SUCCESS ? mAcceptedGameBattle : mCreatedGameBattle).getId(), BbrManager.getInstance().getLoginedUser().getId()).buildStr());
            mSocketService.sendMessageOnUiThread(socketPacket);
        } else {
            ToastUtil.setToast("无法与服务器建立Socket连接！");
        }
    }

    /**
     * Lists the files in the pending-upload directory and passes them to the view only when at
     * least one exists; afterwards it logs every key in the app's shared preferences.
     */
    @Override
    public void handleCheckNotUploadedSwingArmSensorDataFile() {
        List<String> notUploadFilepath = FileUtil.getFilesUnderDir(Constants.TRAIN_SEND_SEAWORLD_FILEPATH, "", "");
        if (notUploadFilepath == null || notUploadFilepath.isEmpty()) {
            LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->没有未上传的传感器数据文件");
        } else {
            getView().updateHasNotUploadedSwingArmSensorDataFile(notUploadFilepath);
            LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->未上传的传感器数据文件:" + notUploadFilepath);
        }
        SharedPreferences sharedPreferences = ContextUtil.getContext().getSharedPreferences(SpKeyManager.getInstance().keyOfSharedPreferences(), Context.MODE_PRIVATE);
        Map<String, ?> sharePreferenceFilename = sharedPreferences.getAll();
        for (String filename : sharePreferenceFilename.keySet()) {
            LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->没有未上传的传感器数据文件:" + filename);
        }
    }

    /**
     * Must run before a new invitation: the socket handler advances the inviter only from NONE or
     * WAITING, so a leftover ACCEPTED or CANCELED_* state would make later player-info messages be
     * ignored.
     */
    @Override
    public void handleClearBattleStateWhenBattleSomeone() {
        mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.NONE;
    }

    /**
     * Resets the invitee state; while it stays ACCEPTED_SUCCESS, socket callbacks keep treating
     * the user as invitee and the enter-battle request uses mAcceptedGameBattle.
     */
    @Override
    public void handleClearBattleStateWhenBeBattled() {
        mBattleStateWhenBeBattled = BattleStateWhenBeBattled.NONE;
    }

    @Override
    public
    @BattleStateWhenBattleSomeone
    int handleGetBattleStateWhenBattleSomeone() {
        return mBattleStateWhenBattleSomeone;
    }

    /**
     * This query and the next two update the view only on success; on error the view is left as it
     * was.
     */
    @Override
    public void handleQueryGameBattelsAgainstMe() {
        getModel()
                .getGameBattlesAgainstUserById(BbrManager.getInstance().getLoginedUser().getId())
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameBattlesResponse>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameBattlesResponse gameBattlesResponse) {
                        getView().updateGameBattlesOfMe(gameBattlesResponse.getData());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleQueryMySquatGameInfo() {
        getModel()
                .getSquatGameInfoByUserId(BbrManager.getInstance().getLoginedUser().getId())
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserSquatGameInfo>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSquatGameInfo userSquatGameInfo) {
                        getView().updateMySquatGameInfo(userSquatGameInfo);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleQueryTodayDailyTopScoreInfo() {
        // Passes the current time in milliseconds as the cut-off for the top-score query.
        getModel()
                .getDailyTopScoreInfoUtilTimeOf(System.currentTimeMillis())
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DailyTopScoreInfo>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DailyTopScoreInfo dailyTopScoreInfo) {
                        getView().updateTodayDailyTopScoreInfo(dailyTopScoreInfo);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the state before the request because the success handler in doWhenDestroyGameBattle
     * reads it to choose the view update; code 2 marks a cancel.
     */
    @Override
    public void handleSrcUserCancelBattle() {
        mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.CANCELED_BY_SOURCE_USER;
        doWhenDestroyGameBattle(mCreatedGameBattle, 2);
    }

    @Override
    public void handleSrcUserCreateBattle(Member targetMember) {
        doWhenCreateGameBattle(BbrManager.getInstance().getLoginedUser(), targetMember);
    }

    /**
     * Same order as a cancel, with code 3; on success only the socket is closed and the view is
     * not told.
     */
    @Override
    public void handleSrcUserWaitTimeOut() {
        mBattleStateWhenBattleSomeone = BattleStateWhenBattleSomeone.CANCELED_FOR_TIMEOUT;
        doWhenDestroyGameBattle(mCreatedGameBattle, 3);
    }

    /**
     * ACCEPTING is set before the request. It becomes ACCEPTED_SUCCESS on success,
     * ACCEPTED_BUT_ALREADY_OUT_OF_DATE for a battle in state 2 or 3, and otherwise stays
     * ACCEPTING.
     */
    @Override
    public void handleTgtUserAcceptBattle(GameBattle gameBattle) {
        mBattleStateWhenBeBattled = BattleStateWhenBeBattled.ACCEPTING;
        doWhenAcceptGameBattle(gameBattle);
    }

    @Override
    public void handleTgtUserRejectBattle(GameBattle gameBattle) {
        mBattleStateWhenBeBattled = BattleStateWhenBeBattled.REJECTING;

        doWhenRejectGameBattle(gameBattle);
    }

    /**
     * Uploads each pending file that passes the name check and deletes it once the server returns
     * a record.
     */
    @Override
    public void handleUploadSwingArmSensorDataFile(List<String> notUploadFilepath) {
        // Two passes over the same list are zipped pairwise: one yields the File if it exists, the
        // other the parsed body, and each pair becomes a SwingArmSensorDataJsonFile.
        AtomicReference<SwingArmSensorDataJsonFile> atomRef = new AtomicReference<>();
        //筛出文件名是符合要求的，开始上传
        Observable
                .zip(
                        Observable
                                .fromIterable(notUploadFilepath)
                                .filter(this::filterIlegalFilepath)
                                .map(File::new)
                                .filter(File::exists),
                        Observable
                                .fromIterable(notUploadFilepath)
                                .filter(this::filterIlegalFilepath)
                                .map(filepath -> {
                                    // Trims the path before reading. A Gson parse exception thrown
                                    // here ends the whole chain through onError, so no later file
                                    // in this call is uploaded.
                                    String content = FileUtil.getFileContent(filepath.trim());
                                    UploadSensorDataBody uploadSensorDataBody = new Gson().fromJson(content, UploadSensorDataBody.class);
                                    LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->filecontent:" + content);

                                    return uploadSensorDataBody;
                                }),
                        SwingArmSensorDataJsonFile::new
                )
                .flatMap(file -> {
                    // Remembers the file being uploaded for logging; each upload deletes its own file on success.
                    atomRef.set(file);
                    LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->filename:" + atomRef.get().getFile().getName());
                    // The game id is taken from the file name, which filterIlegalFilepath has
                    // already required to be non-empty.
                    return getModel()
                            .uploadSensorDataOfGameId(
                                    SaveSwingArmSensorDataThread.getGameIdByFilename(
                                            file.getFile().getName()
                                    ),
                                    atomRef.get().getBody()
                            )
                            .doOnNext(record -> SaveSwingArmSensorDataThread.deleteJsonFile(file.getFile().getAbsolutePath()));
                })
                .compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<GameRecord>(getView().getMContext()) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    // Runs once for each file the server accepted.
                    @Override
                    public void onNext(GameRecord gameRecord) {
                        LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->onNext");
                        ProgressDialogUtil.hideProgressDialog();
                        // The local file was removed only after the server returned its record, so a
                        // failed upload leaves it for the next check.
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->onError:" + e.toString());

                        ProgressDialogUtil.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->onComplete");
                        ProgressDialogUtil.hideProgressDialog();
                    }
                });
    }

    /**
     * Accepts a path only if its file name encodes every field the upload needs; otherwise it
     * deletes the file and rejects it. A null or empty path is rejected without deleting anything.
     */
    private boolean filterIlegalFilepath(String filepath) {
        LogUtil.logIDebug("lbf->uploadSwingArmSensorDataFile->filepath:" + filepath);
        if (!TextUtils.isEmpty(filepath)) {
            // Example: "/a/b/abc.json" splits into ["", "a", "b", "abc.json"], and the last
            // element is the file name; a path with no "/" is its own file name.
            String[] splits = filepath.split("/");
            String filename = splits[splits.length - 1];
            String gameId = SaveSwingArmSensorDataThread.getGameIdByFilename(filename);
            Integer score = SaveSwingArmSensorDataThread.getScoreByFilename(filename);
            Integer rivalScore = SaveSwingArmSensorDataThread.getRivalScoreByFilename(filename);
            // Battle-mode names need a game id, a score and a rival score; single-mode names need
            // a game id and a score. A battle-mode name missing a field goes straight to deletion
            // and is not checked as single mode.
            if (SaveSwingArmSensorDataThread.isBattleModeFile(filename)) {
                if (!TextUtils.isEmpty(gameId) &&
                        score != null &&
                        rivalScore != null) {
                    return true;
                }
            } else if (SaveSwingArmSensorDataThread.isSingleModeFile(filename) &&
                    !TextUtils.isEmpty(gameId) &&
                    score != null) {
                return true;
            }
            // Side effect: every name that fails the check is removed from disk, so this filter
            // also cleans up bad files.
            SaveSwingArmSensorDataThread.deleteJsonFile(filepath);
            return false;
        }
        return false;
    }

    /**
     * Inviter states. NONE is -1, and only NONE and WAITING let player-info socket messages
     * advance the state.
     */
    @IntDef({BattleStateWhenBattleSomeone.NONE, BattleStateWhenBattleSomeone.WAITING, BattleStateWhenBattleSomeone.ACCEPTED, BattleStateWhenBattleSomeone.CANCELED_BY_SOURCE_USER, BattleStateWhenBattleSomeone.CANCELED_FOR_TIMEOUT, BattleStateWhenBattleSomeone.CANCELED_FOR_REJECTED})
    public @interface BattleStateWhenBattleSomeone {
        int NONE = -1;
        int WAITING = 0;
        int ACCEPTED = 1;
        int CANCELED_BY_SOURCE_USER = 2;
        int CANCELED_FOR_TIMEOUT = 3;
        int CANCELED_FOR_REJECTED = 4;

    }

    /**
     * Invitee states. Outside the accept and reject handlers, only ACCEPTED_SUCCESS is tested, by
     * the socket callbacks.
     */
    @IntDef({BattleStateWhenBeBattled.NONE, BattleStateWhenBeBattled.ACCEPTING, BattleStateWhenBeBattled.ACCEPTED_SUCCESS, BattleStateWhenBeBattled.ACCEPTED_BUT_ALREADY_OUT_OF_DATE, BattleStateWhenBeBattled.REJECTING, BattleStateWhenBeBattled.REJECTED})
    public @interface BattleStateWhenBeBattled {
        int NONE = -1;
        int ACCEPTING = 0;
        int ACCEPTED_SUCCESS = 1;
        int ACCEPTED_BUT_ALREADY_OUT_OF_DATE = 2;
        int REJECTING = 3;
        int REJECTED = 4;
    }

}
