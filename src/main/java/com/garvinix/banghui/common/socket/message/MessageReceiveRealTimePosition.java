/*
 * Reads the server's position push, where data "pos" is an array of objects with uid, x and y. The
 * index getters fetch the array again on every call and return one field as a string; for example,
 * {"x":3} at index 0 gives getPositionX(0) "3".
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器消息 - 游戏服务 - 服务器推送的所有玩家的方块位置信息
 */
public class MessageReceiveRealTimePosition extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "pos");
    }

    public MessageReceiveRealTimePosition(JSONObject messageBodyJson) {
        super();
        this.messageType = MessageType.GAMING;
        parseBody(messageBodyJson);
    }

    public JSONArray getPositionArray() {
        return messageData.optJSONArray("pos");
    }

    public String getPositionX(int index) {
        return getPositionArray().optJSONObject(index).optString("x");
    }

    public String getPositionY(int index) {
        return getPositionArray().optJSONObject(index).optString("y");
    }

    public String getUid(int index) {
        return this.getPositionArray().optJSONObject(index).optString("uid");
    }
}
