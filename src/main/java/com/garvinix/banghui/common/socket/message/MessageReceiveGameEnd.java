/*
 * Recognises a game-end message whose data "game" string equals MessageKey.GAME_END; an instance
 * keeps only the GAMING type and parses nothing.
 */
package com.garvinix.banghui.common.socket.message;

import org.json.JSONObject;

/**
 * 服务器消息 - 游戏服务 - 游戏结束指令接收
 */
public class MessageReceiveGameEnd extends AbsMessage {
    public static boolean isTargetMessage(JSONObject messageBodyJson) {
        return hasDataKeys(messageBodyJson, "game") && isDataValueMatch(messageBodyJson, "game", MessageKey.GAME_END);
    }

    public MessageReceiveGameEnd() {
        super();
        this.messageType = MessageType.GAMING;
    }
}
