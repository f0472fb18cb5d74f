/*
 * Recognises a battle message whose data contains a "rejected" key; an instance carries only the
 * BATTLE type and parses nothing.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONObject;

/**
 * 服务器消息 - 对战服务 - 对战被拒绝的处理
 */
public class MessageReceiveBattleRejected extends AbsMessage {

    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "rejected");
    }

    public MessageReceiveBattleRejected() {
        super();
        this.messageType = MessageType.BATTLE;
    }
}
