/*
 * Builds the GAMING message that tells the server the client has started, putting the given value
 * under data "newplayer"; isTargetMessage checks for that key.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONObject;

/**
 * 客户端消息 - 游戏服务 - 客户端通知服务器自己成功启动.
 */
public class MessageSendRequestEnterGame extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "newplayer");
    }

    public MessageSendRequestEnterGame(int newPlayer) {
        super();
        this.messageType = MessageType.GAMING;

        putData("newplayer", newPlayer);
    }
}
