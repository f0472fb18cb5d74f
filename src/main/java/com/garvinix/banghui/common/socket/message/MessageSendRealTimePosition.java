/*
 * Builds the client's position report: the constructor puts one {uid,x,y} object into a
 * one-element "pos" array under data, ready for buildStr. Its isTargetMessage tests the same "pos"
 * key as MessageReceiveRealTimePosition does.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端消息 - 游戏服务 - 客户端上报本地方块位置信息
 */
public class MessageSendRealTimePosition extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "pos");
    }

    public MessageSendRealTimePosition(int uid, int x, int y) {
        super();
        this.messageType = MessageType.GAMING;
        JSONArray posArray = new JSONArray();
        JSONObject value = new JSONObject();
        try {
            value.put("uid", uid);
            value.put("x", x);
            value.put("y", y);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        posArray.put(value);
        putData("pos", posArray);
    }
}
