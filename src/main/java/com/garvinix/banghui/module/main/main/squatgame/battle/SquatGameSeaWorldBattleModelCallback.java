/*
 * Receives what the model picks up from outside: each socket packet and each swing-arm sensor
 * accuracy reading.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import com.garvinix.banghui.common.socket.message.SocketPacket;

interface SquatGameSeaWorldBattleModelCallback {

    void callbackReceiveSocketMessage(SocketPacket socketPacket);

    void callbackQuerySwingArmSensorData(int accuracy);

}
