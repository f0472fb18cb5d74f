/*
 * Singleton that turns socket broadcast Intents into calls on registered consumers.
 * onReceiveSocket reads the action code and then extracts a SocketPacket, reads a boolean flag, or
 * takes no data. It hands the result to one of three provide methods, each of which walks its own
 * consumer list. Consumers subscribe to each event kind separately through matching bind and
 * unbind methods and get only the kinds they were bound for.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.socket;

import android.content.Intent;

import com.garvinix.banghui.common.bbrbroadcast.DefaultModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket.ISocketModelConsumer;
import com.garvinix.banghui.common.socket.message.SocketPacket;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

public class SocketModelProvider extends DefaultModelProvider
        implements BaseSingleInstance {

    /**
     * Each list holds a consumer at most once, since binding checks contains first; one consumer
     * may be in all three lists.
     */
    private List<ISocketModelConsumer> mReceiveSocketMessageModelConsumers = new ArrayList<>();
    private List<ISocketModelConsumer> mSocketInitialFeedbackModelConsumers = new ArrayList<>();
    private List<ISocketModelConsumer> mSocketHeartBeatTimeOutModelConsumers = new ArrayList<>();

    private SocketModelProvider() {

    }

    public static SocketModelProvider getInstance() {
        // addInstance runs on every call; the holder class returns the same object each time.
        SingleInstances.getInstance().addInstance(SocketModelProviderHolder.instance);
        return SocketModelProviderHolder.instance;
    }

    @Override
    public void destroy() {

    }

    private static class SocketModelProviderHolder {
        /**
         * The JVM creates this instance once, when getInstance first loads the holder class.
         */
        private static final SocketModelProvider instance = new SocketModelProvider();
    }

    @Override
    protected void onReceiveSocket(Intent intent) {
        // Action codes other than the three socket opts below are ignored.
        int action = getActionOpt(intent);
        // opts: socket message received, initial feedback, heart beat time out
        switch (action) {
            case ActionOpts.ACTION_OPT_SOCKET_MESSAGE_RECEIVED:
                // The packet comes from getSocketPacket on the base class and is passed straight
                // to the consumers.
                SocketPacket packet = getSocketPacket(intent);
                provideReceiveSocketMessage(packet);
                break;
            case ActionOpts.ACTION_OPT_SOCKET_INITIAL_FEEDBACK:
                // The flag tells whether socket initialisation succeeded; a true flag, for
                // example, reaches each bound consumer as consumeSocketInitialFeedback(true).
                boolean success = getFlag(intent);
                provideSocketInitialFeedback(success);
                break;
            // A heart beat time out carries no data, so consumers are only told that it happened.
            case ActionOpts.ACTION_OPT_SOCKET_HEART_BEAT_TIME_OUT:
                provideSocketHeartBeatTimeOut();
                break;
        }
    }

    private void provideReceiveSocketMessage(SocketPacket packet) {
        // Consumers are called in bind order, synchronously on the thread running onReceiveSocket.
        for(ISocketModelConsumer consumer : mReceiveSocketMessageModelConsumers) {
            consumer.consumeReceiveSocketMessage(packet);
        }
    }

    private void provideSocketInitialFeedback(boolean success) {
        for(ISocketModelConsumer consumer : mSocketInitialFeedbackModelConsumers) {
            consumer.consumeSocketInitialFeedback(success);
        }
    }

    private void provideSocketHeartBeatTimeOut() {
        for(ISocketModelConsumer consumer : mSocketHeartBeatTimeOutModelConsumers) {
            consumer.consumeSocketHeartBeatTimeOut();
        }
    }

    /**
     * A repeated bind is ignored, so through this list a consumer never receives the same packet
     * twice.
     */
    public void bindReceiveSocketMessageModelConsumer(ISocketModelConsumer consumer) {
        if(!mReceiveSocketMessageModelConsumers.contains(consumer)) {
            mReceiveSocketMessageModelConsumers.add(consumer);
        }
    }

    public void bindSocketInitialFeedbackModelConsumer(ISocketModelConsumer consumer) {
        if(!mSocketInitialFeedbackModelConsumers.contains(consumer)) {
            mSocketInitialFeedbackModelConsumers.add(consumer);
        }
    }

    public void bindSocketHeartBeatTimeOutModelConsumer(ISocketModelConsumer consumer) {
        if(!mSocketHeartBeatTimeOutModelConsumers.contains(consumer)) {
            mSocketHeartBeatTimeOutModelConsumers.add(consumer);
        }
    }

    /**
     * Unbinding an unknown consumer does nothing; removal matches by equals, the same test that
     * contains uses.
     */
    public void unbindReceiveSocketMessageModelConsumer(ISocketModelConsumer consumer) {
        if(mReceiveSocketMessageModelConsumers.contains(consumer)) {
            mReceiveSocketMessageModelConsumers.remove(consumer);
        }
    }

    public void unbindSocketInitialFeedbackModelConsumer(ISocketModelConsumer consumer) {
        if(mSocketInitialFeedbackModelConsumers.contains(consumer)) {
            mSocketInitialFeedbackModelConsumers.remove(consumer);
        }
    }

    public void unbindSocketHeartBeatTimeOutModelConsumer(ISocketModelConsumer consumer) {
        if(mSocketHeartBeatTimeOutModelConsumers.contains(consumer)) {
            mSocketHeartBeatTimeOutModelConsumers.remove(consumer);
        }
    }
}
