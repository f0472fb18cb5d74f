/*
 * Stand-in for the squat game's game server: builds the JSON packets the app's socket layer
 * (common/socket/message) reads. The real server can't be had; this is written from the app's
 * message classes only.
 */
package com.garvinix.stubs.gameserver;

import java.util.List;

/**
 * Server-to-app packets. Each is one JSON object {"type":T,"data":{...}}, sent with no separator;
 * the app splits packets that arrive stuck together at the end of each object. Strings are escaped
 * the way Android's org.json prints them.
 */
final class Packets {
    /** MessageType.BATTLE and MessageType.GAMING. */
    static final int BATTLE = 2, GAMING = 3;
    /**
     * Values of the app's MessageKey constants, compared with data.game. AbsMessage compares a
     * String constant with TextUtils.equals (a Number only by reference), so they are strings.
     */
    static final String GAME_BEGIN = "begin", GAME_END = "end";

    private Packets() {
    }

    /** Heartbeat reply; the app only looks for the text "ping" in what it reads. */
    static String pong() {
        return packet(BATTLE, "{\"ping\":1}");
    }

    /** Battle room members so far: readyplayer [{"uid":7}] or [{"uid":7},{"uid":9}]. */
    static String readyPlayers(List<Integer> uids) {
        return packet(BATTLE, "{\"readyplayer\":" + players(uids, 0) + "}");
    }

    static String rejected() {
        return packet(BATTLE, "{\"rejected\":1}");
    }

    /** Game seats: [{"uid":7},null] while the second seat is empty (the app checks for null). */
    static String gamePlayers(List<Integer> uids) {
        return packet(GAMING, "{\"gameplayer\":" + players(uids, 2) + "}");
    }

    static String gameBegin(String gameId, int seconds, long seed) {
        return packet(GAMING, "{\"game\":" + str(GAME_BEGIN) + ",\"gameId\":" + str(gameId)
                + ",\"gametime\":" + seconds + ",\"rseed\":" + seed + "}");
    }

    static String remainTime(int seconds) {
        return packet(GAMING, "{\"time\":" + seconds + "}");
    }

    static String gameEnd() {
        return packet(GAMING, "{\"game\":" + str(GAME_END) + "}");
    }

    /** pos [{"uid":7,"x":100,"y":240},...]; each entry is int[]{uid, x, y}. */
    static String positions(List<int[]> entries) {
        StringBuilder sb = new StringBuilder("{\"pos\":[");
        for (int i = 0; i < entries.size(); i++) {
            int[] e = entries.get(i);
            sb.append(i == 0 ? "" : ",").append("{\"uid\":").append(e[0]).append(",\"x\":").append(e[1])
                    .append(",\"y\":").append(e[2]).append('}');
        }
        return packet(GAMING, sb.append("]}").toString());
    }

    private static String packet(int type, String data) {
        return "{\"type\":" + type + ",\"data\":" + data + "}";
    }

    private static String players(List<Integer> uids, int seats) {
        StringBuilder sb = new StringBuilder("[");
        int n = Math.max(uids.size(), seats);
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "" : ",").append(i < uids.size() ? "{\"uid\":" + uids.get(i) + "}" : "null");
        }
        return sb.append(']').toString();
    }

    /** A JSON string escaped the way Android's org.json prints it. */
    static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': case '\\': case '/': sb.append('\\').append(c); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c <= 0x1F) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
