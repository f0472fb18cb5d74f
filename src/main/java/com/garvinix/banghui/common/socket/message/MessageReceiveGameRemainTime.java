/*
 * Reads a pushed remaining-time message: any data holding "time" matches, and getGameRemainTime
 * returns that value as a string, e.g. 30 becomes "30", or an empty string when it is missing.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONObject;

/**
 * 服务器消息 - 游戏服务 - 服务器推送游戏剩余时间(秒)
 */
public class MessageReceiveGameRemainTime extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "time");
    }

    public MessageReceiveGameRemainTime(JSONObject messageBodyJson) {
        super();
        this.messageType = MessageType.GAMING;
        parseBody(messageBodyJson);
    }

    public String getGameRemainTime() {
        return messageData.optString("time");
    }
}
