/*
 * Wraps a received battle message whose data holds "readyplayer": isTargetMessage checks for that
 * key, the constructor adopts the parsed JSON, and getPlayers returns the array, or null when the
 * value isn't an array.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器消息 - 对战服务 - 用户作为房间者时，加入的对手，则服务器会返回相关对手信息.
 */
public class MessageReceiveBattlePlayerInfo extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "readyplayer");
    }

    public MessageReceiveBattlePlayerInfo(JSONObject messageBodyJson) {
        super();
        this.messageType = MessageType.BATTLE;
        parseBody(messageBodyJson);
    }

    public JSONArray getPlayers() {
        return messageData.optJSONArray("readyplayer");
    }
}
