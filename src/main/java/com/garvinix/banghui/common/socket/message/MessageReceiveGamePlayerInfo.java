/*
 * Wraps the opponent list sent after a game starts: data must hold "gameplayer", and getPlayers
 * returns that array, or null when the value isn't an array.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器消息 - 游戏服务 - 游戏成功开始后，接收对手信息
 */
public class MessageReceiveGamePlayerInfo extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "gameplayer");
    }

    public MessageReceiveGamePlayerInfo(JSONObject messageBodyJson) {
        super();
        this.messageType = MessageType.GAMING;
        parseBody(messageBodyJson);

    }

    public JSONArray getPlayers() {
        return messageData.optJSONArray("gameplayer");
    }
}
