/*
 * Builds the heartbeat request, a BATTLE-type message whose data is {"heartbeat":1}, used as new
 * MessageHeartBeat().putHeartBeat().buildStr().
 */
package com.garvinix.banghui.common.socket.message;

public class MessageHeartBeat extends AbsMessage {
    public MessageHeartBeat() {
        super();
        this.messageType = MessageType.BATTLE;//心跳包归类到了battle
    }

    public MessageHeartBeat putHeartBeat() {
        putData("heartbeat", 1);
        return this;
    }

}
