/*
 * Runs one two-player squat battle: it reads the passed GameBattle to learn whether the logged-in
 * user is the source (0) or target (1) player, sends an enter-game request over the socket
 * service, and then turns incoming socket messages for player arrival, game start, remaining time,
 * positions and game end into view updates. While the game runs, each swing-arm sensor reading
 * goes to the view, is rate-limited into position uploads, and is fed to a recording thread
 * started at game begin. At game end the recording is saved and the stored scores are uploaded
 * through the model, with the outcome reported to the view. handleReceiveGameBattleInfo has to run
 * before player-info messages arrive, because mMe and mRival are only set there.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import android.app.Activity;
import android.text.TextUtils;

import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.common.socket.SocketService;
import com.garvinix.banghui.common.socket.message.AbsMessage;
import com.garvinix.banghui.common.socket.message.MessageReceiveGameBegin;
import com.garvinix.banghui.common.socket.message.MessageReceiveGameEnd;
import com.garvinix.banghui.common.socket.message.MessageReceiveGamePlayerInfo;
import com.garvinix.banghui.common.socket.message.MessageReceiveGameRemainTime;
import com.garvinix.banghui.common.socket.message.MessageReceiveRealTimePosition;
import com.garvinix.banghui.common.socket.message.MessageSendRealTimePosition;
import com.garvinix.banghui.common.socket.message.MessageSendRequestEnterGame;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.banghui.module.main.main.squatgame.SaveSwingArmSensorDataThread;
import com.garvinix.banghui.module.main.main.squatgame.SquatGameBattlePlayerType;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.GameObject;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Gold;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as presenter for the view and as callback for the model, which createModel builds with
 * this same instance.
 */
public class SquatGameSeaWorldBattlePresenterImpl extends BasePresenter<SquatGameSeaWorldBattleView, SquatGameSeaWorldBattleModelImpl> implements SquatGameSeaWorldBattlePresenter,
        SquatGameSeaWorldBattleModelCallback {

    /**
     * Set only in handleReceiveGameBattleInfo, so it stays null when battle info is missing or the
     * user matches neither side.
     */
    private Member mRival;
    private Member mMe;         // 我
    /**
     * Becomes true only when a player-info message still has an empty slot, meaning the local user
     * entered first; it later picks which two-player view update runs.
     */
    private boolean mIsFirstEnterPlayer = false;
    @SquatGameBattlePlayerType
    private int mPlayerType; // 0:先手， 1:后手， -1:位置错
    private GameBattle mGameBattle;
    /**
     * Taken from the game-begin message and reused for both the sensor file and the result upload;
     * it is still null if the game ends before any begin message.
     */
    private String mGameId;

    @Override
    protected SquatGameSeaWorldBattleModelImpl createModel() {
        return new SquatGameSeaWorldBattleModelImpl(this);
    }

    public SquatGameSeaWorldBattlePresenterImpl() {
        // Looked up once at construction, and every send in this class goes through this service
        // on the UI thread.
        mSocketService = ServiceUtil.getService(SocketService.class);
    }

    private SocketService mSocketService;

    /**
     * Both start at zero and change only through handleTotalScore; they are read when the game-end
     * message triggers the upload.
     */
    private int mScore; // 己方的成绩
    private int mRivalScore; // 对手的成绩

    /***********************************定时发送坐标 begin ***********************************/
    private SocketPacket mPositionSocketPacket = new SocketPacket();
    /**
     * Minimum gap in milliseconds between two position uploads.
     */
    private final int POSITION_UPLOAD_PEROID_MILLIS = 50;
    /**
     * Because the last timestamp starts at 0, the first sensor reading always triggers an upload.
     */
    private long mLastPositionUploadTimestampMillis = 0, mCurPositionUploadTimestampMillis = 0;
    /***********************************定时发送坐标 end ***********************************/

    private SaveSwingArmSensorDataThread mSaveSwingArmSensorDataThread = null;

    /**
     * =============================================================
     * ====================== SquatGameSeaWorldBattlePresenter begin
     * ===========================
     * =====================================================
     */
    /**
     * 根据身份分派吃到的动画元素
     */
    @Override
    public void handleBothCatchElement(GameObject object) {
        // Only the first-mover (0) is handled as local, so types 1 and -1 both go to the rival
        // handler.
        if (mPlayerType == 0) {
            handleCatchElement(object);
        } else {
            handleRivalCatchElement(object);
        }
    }

    /**
     * 处理己方吃到动画元素
     */
    @Override
    public void handleCatchElement(GameObject object) {
        if (object instanceof Gold) {
            Gold gold = (Gold) object;
        } else if (object instanceof Prop) {
            Prop prop = (Prop) object;

            int type = prop.getType();
            if (type == 2) {
                // TODO
            } else {
                // TODO
            }
        }
    }

    /**
     * 处理对方吃到动画元素
     */
    @Override
    public void handleRivalCatchElement(GameObject object) {
        if (object instanceof Gold) {
            Gold gold = (Gold) object;
        } else if (object instanceof Prop) {
            Prop prop = (Prop) object;

            int type = prop.getType();
            if (type == 2) {
                // TODO
            } else {
                // TODO
            }
        }
    }
    @Override
    public void handleTotalScore(int score, int rivalScore) {
        // Values are only stored here and are sent later, when the game-end message starts the
        // upload.
        mScore = score;
        mRivalScore = rivalScore;
    }
    /**
     * =============================================================
     * ====================== SquatGameSeaWorldBattlePresenter end
     * ===========================
     * =====================================================
     */

    @Override
    public void callbackReceiveSocketMessage(SocketPacket socketPacket) {
        // The type checks below are independent ifs, so a message matching several types is
        // handled by each matching branch in turn.
        JSONObject messageJson = socketPacket.getMessageJson();
        if (messageJson != null) {

            if (MessageReceiveGamePlayerInfo.isTargetMessage(messageJson)) {
                // 这个消息的作用：通知进入游戏的玩家们游戏的信息
                JSONArray players = new MessageReceiveGamePlayerInfo(messageJson).getPlayers();
                if (players != null) {
                    // Any JSON null, empty string or literal "null" anywhere in the list counts as
                    // a missing player, so a list whose second entry is JSON null means one slot
                    // is still open.
                    if (hasNullValueOf(players)) {
                        // 说明目前只有一个玩家进入游戏
                        getView().updateWhenFirstPlayerEnterGameAndYouAreFirstPlayer(mMe);
                        mIsFirstEnterPlayer = true;
                    } else {
                        // 两个玩家都进入游戏了
                        if (mIsFirstEnterPlayer) { // 我是第一个进入游戏的玩家
                            // Only the rival is passed, since the local user's own info was
                            // already shown by the single-player update.
                            getView().updateWhenSecondPlayerEnterGameAndYouAreFirstPlayer(mRival);
                        } else {
                            getView().updateWhenSecondPlayerEnterGameAndYouAreSecondPlayer(mMe, mRival);
                        }
                    }
                }
            }
            if (MessageReceiveGameBegin.isTargetMessage(messageJson)) {
                // 这个消息的作用：告知双方游戏开始，并且告知游戏时长
                MessageReceiveGameBegin messageReceiveGameBegin = new MessageReceiveGameBegin(
                        messageJson);
                mGameId = messageReceiveGameBegin.getGameId();
                // Seed and duration arrive as strings and are parsed with Long.parseLong and
                // Integer.parseInt, which throw NumberFormatException on non-numeric text.
                String seedStr = messageReceiveGameBegin.getSeed();
                String gameTimeStr = messageReceiveGameBegin.getGameTimeSec();
                // 把种子传给更新游戏接口
                getView().updateWhenGameBegin(Long.parseLong(seedStr),
                        Integer.parseInt(gameTimeStr));

                // 开启写入臂带数据写入文件循环
                if (mSaveSwingArmSensorDataThread == null) {
                    // Created only once per presenter, so a repeated begin message does not start
                    // a second recording thread.
                    mSaveSwingArmSensorDataThread = new SaveSwingArmSensorDataThread();
                    mSaveSwingArmSensorDataThread.start(); // 开启线程
                    ((RxAppCompatActivity) getView().getMContext()).lifecycle().subscribe(new Consumer<ActivityEvent>() {
                        @Override
                        public void accept(ActivityEvent event) throws Exception {
                            // Stops the thread when the activity is destroyed so it does not
                            // outlive the screen; the cast above needs the view's context to be an
                            // RxAppCompatActivity.
                            if (event == ActivityEvent.DESTROY && mSaveSwingArmSensorDataThread != null) {
                                mSaveSwingArmSensorDataThread.end();
                            }
                        }
                    });
                }
            }
            if (MessageReceiveGameEnd.isTargetMessage(messageJson)) {
                getView().updateWhenGameEnd();

                // 关闭写入臂带数据写入文件循环
                if (mSaveSwingArmSensorDataThread != null)
                    mSaveSwingArmSensorDataThread.end();

                // Calls the sensor's transfer switch with 2 after recording stops and before the
                // result upload.
                SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(2);

                // 然后上传游戏记录
                doWhenUploadGameBattleResult();
            }
            if (MessageReceiveGameRemainTime.isTargetMessage(messageJson)) {
                // 这个消息的作用：更新游戏界面中的剩余时间
                MessageReceiveGameRemainTime messageReceiveGameReaminTime = new MessageReceiveGameRemainTime(
                        messageJson);
                String remainTimeStr = messageReceiveGameReaminTime.getGameRemainTime();
                // The remaining time also arrives as a string and is parsed before it reaches the
                // view.
                getView().updateGameRemainTime(Integer.parseInt(remainTimeStr));
            }

            if (MessageReceiveRealTimePosition.isTargetMessage(messageJson)) {
                // 这个消息的作用：更新玩家的坐标
                MessageReceiveRealTimePosition msg = new MessageReceiveRealTimePosition(messageJson);

                JSONArray positions = msg.getPositionArray();
                if (positions != null) {
                    for (int i = 0; i < positions.length(); i++) {
                        // Missing entries are skipped; the uid and coordinates are then read by
                        // index from the message, not from this object.
                        JSONObject position = (JSONObject) positions.opt(i);
                        if (position != null) {
                            String uid = msg.getUid(i);
                            String posXStr = msg.getPositionX(i);
                            String posYStr = msg.getPositionY(i);

                            // 更新玩家坐标
                            getView().updatePlayerPos(uid, Integer.parseInt(posXStr),
                                    Integer.parseInt(posYStr));
                        }
                    }
                }
            }
        }
    }

    /**
     * 向服务器发起进入游戏请求
     */
    @Override
    public void handleReady() {
        // The request carries the logged-in user's id, and the server's player-info reply then
        // drives the arrival updates in the socket callback.
        AbsMessage requestMsg = new MessageSendRequestEnterGame(BbrManager.getInstance()
                .getLoginedUser().getId());

        SocketPacket socketPacket = new SocketPacket();
        socketPacket.setMessage(requestMsg.buildStr());
        mSocketService.sendMessageOnUiThread(socketPacket); // 发送消息
    }

    /**
     * 处理前一个界面传过来的GameBattle表（包含了谁是先手，谁是后手等信息）
     *
     * @param currentActivity 当前activity
     */
    @Override
    public void handleReceiveGameBattleInfo(Activity currentActivity) {
        // The battle is read from the parcelable extra of the intent that started the current
        // activity.
        mGameBattle = (GameBattle) NavigateManager.getParcelableExtra(currentActivity);

        if (mGameBattle == null) { // 没数据
            // Without battle info no side can be chosen, so mMe and mRival stay unset.
            mPlayerType = -1;
        } else {
            // 判断身份
            if (mGameBattle.getBattleSrcUser().getId() == BbrManager.getInstance().getLoginedUser().getId()) {
                // 我是先手
                mPlayerType = 0;

                // 给player赋值
                mMe = mGameBattle.getBattleSrcUser();
                // As source user, the local player is the battle's source and the rival is its
                // target.
                mRival = mGameBattle.getBattleTgtUser();
            } else if (mGameBattle.getBattleTgtUser().getId() == BbrManager.getInstance()
                    .getLoginedUser().getId()) {
                // 我是后手
                mPlayerType = 1;

                // 给player赋值
                mMe = mGameBattle.getBattleTgtUser();
                // As target user, the roles are swapped, so the source user becomes the rival.
                mRival = mGameBattle.getBattleSrcUser();
            } else {
                // 我的ID在这里面查找不到，直接返回位置错误
                mPlayerType = -1;
            }
        }
    }

    /**
     * =============================================================
     * ======================Update other's position begin ===========
     * 1.存坐标 =====================================================
     */
    @Override
    public void callbackQuerySwingArmSensorData(int sensorData) {
        // Each reading is shown, maybe uploaded as a position, and always handed to the recording
        // thread when one exists.
        LogUtil.logIDebug("SquatGameSeaWorldBattleActivity->callbackQuerySwingArmSensorData:" + sensorData);
        getView().updateSwingArmSensorData(sensorData);

        // 获得当前系统时间戳
        mCurPositionUploadTimestampMillis = System.currentTimeMillis();

        // 每50毫秒更新一次坐标消息
        if (mCurPositionUploadTimestampMillis - mLastPositionUploadTimestampMillis < POSITION_UPLOAD_PEROID_MILLIS) {
            // Neglect
        } else {
            // Readings at 1000, 1030 and 1060 ms send at 1000 and 1060 only, because 1030 is
            // within 50 ms of the last send.
            AbsMessage msg = new MessageSendRealTimePosition(BbrManager.getInstance()
                    .getLoginedUser().getId(), getView().getSpiritPosX(), getView()
                    .getSpiritPosY());
            mPositionSocketPacket.setMessage(msg.buildStr()); // 更新坐标消息
            mSocketService.sendMessageOnUiThread(mPositionSocketPacket);

            // Updated only on a send, so the gap is measured from the last upload rather than from
            // the last reading.
            mLastPositionUploadTimestampMillis = mCurPositionUploadTimestampMillis; // 保存当前时间戳
        }

        // Save
        if (mSaveSwingArmSensorDataThread != null)
            mSaveSwingArmSensorDataThread.receiveSensorData(sensorData);
    }

    /**
     * =============================================================
     * ======================Update other's position end ===========
     * 2.更新对方坐标 =====================================================
     */

    /**
     * =============================================================
     * ====================== Send game data begin ===========================
     * ===
     * =====================================================
     */

    private void doWhenUploadGameBattleResult() {
        // Writes the sensor file, when one is being recorded, with the same game id and scores
        // before the upload is started.
        if (mSaveSwingArmSensorDataThread != null)
            mSaveSwingArmSensorDataThread.saveIntoJsonFileAndGet(mGameId, mScore, mRivalScore);
        
        // The upload is bound to activity DESTROY, makes its network call on the io scheduler and
        // delivers results on the main thread.
        SquatGameSeaWorldBattleModelImpl model = getModel();
        model.uploadGameBattleResult(mGameId, mScore, mRivalScore).compose(((RxAppCompatActivity) getView().getMContext()).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Response<Void>>(getView().getMContext()) {

            @Override
            public void onMySubscribe(Disposable d) {

            }

            // Success is taken from the HTTP response code; 0 and 100 are fixed counts passed to
            // the view.
            @Override
            public void onNext(Response<Void> value) {
                // 上传成功
                getView().updateUploadGameBattleResult(value.isSuccessful(), 0, 100);
            }

            // Any failure reports false with the same fixed counts.
            @Override
            public void onError(ResponeThrowable e) {
                // 上传失败
                getView().updateUploadGameBattleResult(false, 0, 100);
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * =============================================================
     * ====================== Send game data end =============================
     * ====
     * =====================================================
     */

    private boolean hasNullValueOf(Object object) { // 判空
        // org.json's JSONObject.NULL returns true for equals(null), so a JSON null value counts as
        // missing.
        if (object.equals(null)) {
            return true;
        } else {
            if (object instanceof JSONObject) {
                Iterator<String> it = ((JSONObject) object).keys();
                while (it.hasNext()) {
                    // Checks every value recursively and returns on the first missing one found.
                    Object child = ((JSONObject) object).opt(it.next());
                    if (hasNullValueOf(child)) {
                        return true;
                    }
                }
                return false;
            } else if (object instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) object).length(); i++) {
                    if (hasNullValueOf(((JSONArray) object).opt(i))) {
                        return true;
                    }
                }
                return false;
            } else if (object instanceof String) {
                // A string counts as missing when it is empty or is the literal text "null".
                return (TextUtils.isEmpty((String) object)) || TextUtils.equals((String) object, "null");
            } else {
                // Numbers, booleans and any other value types never count as missing.
                return false;
            }
        }
    }

}
