/*
 * Receives socket events from the model: each incoming packet and whether socket setup succeeded.
 */
package com.garvinix.banghui.module.main.main.squatgame.rank;

import com.garvinix.banghui.common.socket.message.SocketPacket;

interface RankModelCallback {
    void callbackReceiveSocketMessage(SocketPacket socketMessage);

    void callbackSocketInitialFeedback(boolean isSocketInitialSuccess);

}
