/*
 * Implements RankModel by turning each call into a request on the game API from the BbrAPI
 * singleton, building a request body where the call needs one. It also listens to push and socket
 * events through the subscribeModelProvider and unsubscribeModelProvider overrides. Socket packets
 * and setup results go to the RankModelCallback given at construction, while the push consumer
 * only defers to its base class. The consumer fields keep the bound instances so unsubscribe
 * removes exactly what subscribe added, which means subscribe must run first.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.DestroyGameBattleBody;
import com.garvinix.banghui.common.api.body.GameBattleMembersBody;
import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.api.response.v4.GameBattlesResponse;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.jpush.AbsJPushModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.jpush.IJPushModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket.AbsSocketModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket.ISocketModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.IJPushModelProviderHolder;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushCustomMessage;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushNotification;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush.JPushNotificationOpened;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket.ISocketModelProviderHolder;
import com.garvinix.banghui.common.bbrentity.v4.DailyTopScoreInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameBattle;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

import io.reactivex.Observable;

class RankModelImpl extends BaseModel
        implements RankModel, IJPushModelProviderHolder, ISocketModelProviderHolder { // 注意更换ProviderModel实现类

    /**
     * Called by the socket consumer without a null check, so a null callback makes every socket
     * event throw.
     */
    private RankModelCallback mRankModelCallback;
    /**
     * Null until subscribeModelProvider runs. The same instance is later passed to each unbind
     * call, as is socketModelConsumer.
     */
    private IJPushModelConsumer jPushModelConsumer; // 注意更换ModelConsumer实现类
    private ISocketModelConsumer socketModelConsumer; // 注意更换ModelConsumer实现类

    public RankModelImpl(RankModelCallback rankModelCallback) {
        mRankModelCallback = rankModelCallback;
    }

    @Override
    public Observable<UserSquatGameInfo> getSquatGameInfoByUserId(int userId) {
        // Returns the API's Observable as is, with no thread scheduling or error handling added,
        // so callers choose both; the other query methods work the same way.
        return BbrAPI.getInstance().getGameAPI().getSquatGameInfoByUserId(userId);
    }

    @Override
    public Observable<DailyTopScoreInfo> getDailyTopScoreInfoUtilTimeOf(long t) {
        return BbrAPI.getInstance().getGameAPI().getDailyTopScoreInfoUtilTimeOf(t);
    }

    @Override
    public Observable<GameBattlesResponse> getGameBattlesAgainstUserById(int userId) {
        return BbrAPI.getInstance().getGameAPI().getGameBattlesAgainstUserById(userId);
    }

    @Override
    public Observable<GameBattle> createGameBattle(Member battleSrcMember, Member battleTgtMember) {
        // Wraps both members in one body, battleSrcMember as source and battleTgtMember as target.
        GameBattleMembersBody body = new GameBattleMembersBody();
        body.setBattleSrcUser(battleSrcMember);
        body.setBattleTgtUser(battleTgtMember);
        return BbrAPI.getInstance().getGameAPI().createGameBattle(body);
    }

    @Override
    public Observable<GameBattle> acceptGameBattleById(String battleId) {
        return BbrAPI.getInstance().getGameAPI().acceptGameBattleById(battleId);
    }

    @Override
    public Observable<GameBattle> rejectGameBattleById(String battleId) {
        return BbrAPI.getInstance().getGameAPI().rejectGameBattleById(battleId);
    }

    @Override
    public Observable<GameBattle> destroyGameBattleById(String battleId, int stateWhenBattleDestroyed) {
        // The battle id is passed as its own argument, and only the destroy state goes in the
        // body.
        DestroyGameBattleBody body = new DestroyGameBattleBody();
        body.setState(stateWhenBattleDestroyed);
        return BbrAPI.getInstance().getGameAPI().destroyGameBattleById(battleId, body);
    }

    @Override
    public Observable<GameRecord> uploadSensorDataOfGameId(String gameId, UploadSensorDataBody body) {
        return BbrAPI.getInstance().getGameAPI().uploadSensDataOfGameId(gameId, body);
    }

    @Override
    protected void subscribeModelProvider() {
        // Each override only calls super, so push events get AbsJPushModelConsumer's default
        // handling and nothing reaches mRankModelCallback.
        jPushModelConsumer = new AbsJPushModelConsumer() {
            @Override
            public void consumeJPushMessage(JPushCustomMessage message) {
                super.consumeJPushMessage(message);
            }

            @Override
            public void consumeJPushNotification(JPushNotification notification) {
                super.consumeJPushNotification(notification);
            }

            @Override
            public void consumeJPushNotificationOpened(JPushNotificationOpened msg) {
                super.consumeJPushNotificationOpened(msg);
            }
        };
        // One consumer object is registered for all three push channels: custom messages,
        // notifications and opened notifications.
        jPushModelProvider.bindJPushMessageModelConsumer(jPushModelConsumer);
        jPushModelProvider.bindJPushNotificationModelConsumer(jPushModelConsumer);
        jPushModelProvider.bindJPushNotificationOpenedModelConsumer(jPushModelConsumer);

        // Forwards both socket events straight to mRankModelCallback on whatever thread the
        // provider delivers them. No switch to the UI thread happens here.
        socketModelConsumer = new AbsSocketModelConsumer() {
            @Override
            public void consumeReceiveSocketMessage(SocketPacket socketMessage) {
                mRankModelCallback.callbackReceiveSocketMessage(socketMessage);
            }

            @Override
            public void consumeSocketInitialFeedback(boolean isSocketInitialSuccess) {
                mRankModelCallback.callbackSocketInitialFeedback(isSocketInitialSuccess);
            }
        };
        socketModelProvider.bindReceiveSocketMessageModelConsumer(socketModelConsumer);
        socketModelProvider.bindSocketInitialFeedbackModelConsumer(socketModelConsumer);
    }

    @Override
    protected void unsubscribeModelProvider() {
        // 注意更换ModelProvider
        jPushModelProvider.unbindJPushMessageModelConsumer(jPushModelConsumer);
        // Each unbind mirrors one bind in subscribeModelProvider and passes the same stored
        // instance. A channel left bound would keep delivering to this model.
        jPushModelProvider.unbindJPushNotificationModelConsumer(jPushModelConsumer);
        jPushModelProvider.unbindJPushNotificationOpenedModelConsumer(jPushModelConsumer);
        socketModelProvider.unbindReceiveSocketMessageModelConsumer(socketModelConsumer);
        socketModelProvider.unbindSocketInitialFeedbackModelConsumer(socketModelConsumer);
    }

}
