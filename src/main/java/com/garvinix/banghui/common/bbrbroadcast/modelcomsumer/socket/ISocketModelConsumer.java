/*
 * Callbacks for socket events: a received packet, a boolean initial feedback, and a heartbeat
 * timeout.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.socket;

import com.garvinix.banghui.common.socket.message.SocketPacket;

public interface ISocketModelConsumer {
    void consumeReceiveSocketMessage(SocketPacket packet);

    void consumeSocketInitialFeedback(boolean feedback);
    void consumeSocketHeartBeatTimeOut();
}
