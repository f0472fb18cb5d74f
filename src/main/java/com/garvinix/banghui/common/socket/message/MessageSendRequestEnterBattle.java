/*
 * Builds the BATTLE request that reports a room id and a user id: the constructor puts battleId
 * and uid into data, and isTargetMessage matches only when both keys are present.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONObject;

/**
 * 客户端消息 - 对战服务 - 客户端向服务器上报"房间id"；服务器收到消息后，将该玩家加入到房间列表.
 */
public class MessageSendRequestEnterBattle extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "battleId", "uid");
    }

    public MessageSendRequestEnterBattle(String battleId, int uid) {
        super();
        this.messageType = MessageType.BATTLE;
        putData("battleId", battleId);
        putData("uid", uid);
    }
}
