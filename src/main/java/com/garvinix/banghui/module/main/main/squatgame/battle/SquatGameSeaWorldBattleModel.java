/*
 * Declares the two uploads the battle screen can request, sensor data and a battle's result, each
 * returned as an RxJava Observable of a Retrofit Response.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle;

import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;

import io.reactivex.Observable;

import retrofit2.Response;

interface SquatGameSeaWorldBattleModel {

    Observable<Response<Void>> uploadSensorData(SwingArmSensorData sportDeviceSensorDataBean);

    Observable<Response<Void>> uploadGameBattleResult(String battleId, int score, int duration);

}
