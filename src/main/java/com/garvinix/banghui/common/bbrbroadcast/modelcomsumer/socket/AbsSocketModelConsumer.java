/*
 * Empty defaults for the socket callbacks, so subclasses handle only received packets, initial
 * feedback or heartbeat timeout as they need.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket;

import com.garvinix.banghui.common.socket.message.SocketPacket;

public abstract class AbsSocketModelConsumer implements ISocketModelConsumer {
    @Override
    public void consumeReceiveSocketMessage(SocketPacket packet) {

    }

    @Override
    public void consumeSocketInitialFeedback(boolean feedback) {

    }

    @Override
    public void consumeSocketHeartBeatTimeOut() {

    }
}
