package com.garvinix.banghui.common.socket.message;

/**
 * Values of the "game" key under data in game-service messages from the server: the game begins,
 * or the game ends. Fields of an annotation type are implicitly public static final.
 */
public @interface MessageKey {
    String GAME_BEGIN = "begin";
    String GAME_END = "end";
}
