/*
 * Recognises and reads a game-start message whose data "game" string equals MessageKey.GAME_BEGIN.
 * The getters return gameId, gametime and rseed as strings, or an empty string when a field is
 * absent.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONObject;

/**
 * 服务器消息 - 游戏服务 - 游戏启动指令接收
 */
public class MessageReceiveGameBegin extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        // hasDataKeys runs first, so isDataValueMatch is reached only when a data object with
        // "game" exists.
        return hasDataKeys(messageBodyJson, "game") && isDataValueMatch(messageBodyJson, "game", MessageKey.GAME_BEGIN);
    }

    public MessageReceiveGameBegin(JSONObject messageBodyJson) {
        super();
        this.messageType = MessageType.GAMING;
        parseBody(messageBodyJson);
    }

    public String getGameId() {
        return messageData.optString("gameId");
    }

    public String getGameTimeSec() {
        return messageData.optString("gametime");
    }

    public String getSeed() {
        return messageData.optString("rseed");
    }
}
