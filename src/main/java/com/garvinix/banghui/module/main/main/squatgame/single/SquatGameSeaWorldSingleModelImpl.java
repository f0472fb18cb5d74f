/*
 * Implements the game's model on top of BaseModel. The four request methods build request bodies
 * where needed and delegate to the shared game API, returning its Observables unchanged.
 * subscribeModelProvider registers a listener on the sport device singleton and a consumer on the
 * BLE status provider, and both forward events to the callback given at construction.
 * unsubscribeModelProvider removes exactly the instances that subscribe stored, so it relies on
 * subscribe having run first.
 */
package com.garvinix.banghui.module.main.main.squatgame.single;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.CreateSingleGameBody;
import com.garvinix.banghui.common.api.body.EndSingleGameBody;
import com.garvinix.banghui.common.api.body.UploadSensorDataBody;
import com.garvinix.banghui.common.api.response.v4.SquatGameRankItemsResponse;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.blestatus.AbsBleStatusModelConsumer;
import com.garvinix.banghui.common.bbrbroadcast.modelprovider.blestatus.IBleStatusModelProviderHolder;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

import io.reactivex.Observable;

class SquatGameSeaWorldSingleModelImpl extends BaseModel implements SquatGameSeaWorldSingleModel, IBleStatusModelProviderHolder {

    /**
     * Stored so that the same listener instance can be removed in unsubscribeModelProvider.
     */
    private IDeviceListener deviceListener;
    private AbsBleStatusModelConsumer absBleStatusModelConsumer;

    private SquatGameSeaWorldSingleModelCallback mSquatGameSeaWorldSingleModelCallback;


    /**
     * The callback receives every forwarded sensor and connection event, so it must be non-null
     * before subscribeModelProvider runs.
     */
    public SquatGameSeaWorldSingleModelImpl(SquatGameSeaWorldSingleModelCallback squatGameSeaWorldSingleModelCallback) {
        mSquatGameSeaWorldSingleModelCallback = squatGameSeaWorldSingleModelCallback;

    }

    @Override
    public Observable<GameRecord> createSingleGame(int levelCode) {
        // The create request carries only the level code; the server's returned record holds the
        // rest.
        CreateSingleGameBody body = new CreateSingleGameBody();
        body.setLevelCode(levelCode);
        return BbrAPI.getInstance().getGameAPI().createSingleGame(body);
    }

    @Override
    public Observable<GameRecord> endSingleGameById(GameResult gameResult) {
        // Copies the score, the level-clear flag and four improvement values into the body; the
        // game id is passed separately as its own argument.
        EndSingleGameBody endSingleGameBody = new EndSingleGameBody();
        endSingleGameBody.setScore(gameResult.getScore());
        endSingleGameBody.setLevelClear(gameResult.getLevelClear());
        endSingleGameBody.setGasImprovement(gameResult.getGasStrengthImprovement());
        endSingleGameBody.setGmaxImprovement(gameResult.getGmaxStrengthImprovement());
        endSingleGameBody.setHamsImprovement(gameResult.getHamsStrengthImprovement());
        endSingleGameBody.setRfImprovement(gameResult.getRfStrengthImprovement());
        return BbrAPI.getInstance().getGameAPI().endSingleGameById(gameResult.getGameId(), endSingleGameBody);
    }

    @Override
    public Observable<SquatGameRankItemsResponse> getRankTop3DataByType(int type, int size, int sort) {
        // All three values pass through unchanged, so the caller decides how many entries are
        // requested.
        return BbrAPI.getInstance().getGameAPI().getRankDataByType(type, size, sort);
    }


    @Override
    protected void subscribeModelProvider() {
        // Assigning inside the call keeps a reference to the listener for later removal.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onRemoteOpenSwitchTip(int openRiskSwitchItem6, int openRiskSwitchItem5, int openRiskSwitchItem4, int openRiskSwitchItem3) {

            }


            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int armDistance) {
                // Only the distance is forwarded; the sensor object is dropped.
                mSquatGameSeaWorldSingleModelCallback.callbackQuerySwingArmSensorData(armDistance);
            }


        });
        absBleStatusModelConsumer = new AbsBleStatusModelConsumer() {
            @Override
            public void consumeBleConn(BleDevice bleDevice) {
                mSquatGameSeaWorldSingleModelCallback.callbackBleConn(bleDevice);
            }
        };
        // Without this binding, connection events would never reach callbackBleConn.
        bleStatusModelProvider.bindBleConnModelConsumer(absBleStatusModelConsumer);

    }


    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
        bleStatusModelProvider.unbindBleConnModelConsumer(absBleStatusModelConsumer);
    }

    @Override
    public Observable<GameRecord> uploadSensorDataOfGameId(String gameId, UploadSensorDataBody uploadSensorDataBody) {

        // Passes the id and body straight through; the body is built by the caller.
        return BbrAPI.getInstance().getGameAPI().uploadSensDataOfGameId(gameId, uploadSensorDataBody);
    }

}
