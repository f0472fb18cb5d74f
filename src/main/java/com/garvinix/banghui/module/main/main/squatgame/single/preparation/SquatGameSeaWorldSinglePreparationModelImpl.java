/*
 * Supplies the preparation screen's data by forwarding swing-arm sensor readings from the shared
 * SportDevice to a callback and by building the request that creates a single game. Subscribing
 * registers one listener on the SportDevice singleton, and unsubscribing removes that same
 * instance. The two calls must therefore be made in that order, and the field must not be replaced
 * in between.
 */
package com.garvinix.banghui.module.main.main.squatgame.single.preparation;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.CreateSingleGameBody;
import com.garvinix.banghui.common.bbrentity.v4.GameRecord;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

import io.reactivex.Observable;

class SquatGameSeaWorldSinglePreparationModelImpl extends BaseModel implements SquatGameSeaWorldSinglePreparationModel {

    /**
     * The listener registered in subscribeModelProvider, kept so that exactly this instance can be
     * removed later.
     */
    private IDeviceListener deviceListener;
    private SquatGameSeaWorldSinglePreparationModelCallback mSquatGameSeaWorldSinglePreparationModelCallback;

    public SquatGameSeaWorldSinglePreparationModelImpl(SquatGameSeaWorldSinglePreparationModelCallback mSquatGameSeaWorldSinglePreparationModelCallback) {
        this.mSquatGameSeaWorldSinglePreparationModelCallback = mSquatGameSeaWorldSinglePreparationModelCallback;
    }

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onRemoteOpenSwitchTip(int mapPressedCode, int upSideValue, int downSideValue, int customCode) {
            }



            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor oldSensor, int dataValue) {
                // Each reading goes to the callback unchanged, and the callback decides whether to
                // use it.
                mSquatGameSeaWorldSinglePreparationModelCallback.callbackQuerySwingArmSensorData(dataValue);
            }
        });


    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    @Override
    public Observable<GameRecord> createSingleGame(int levelCode) {
        // Only the level code is filled in. The Observable comes straight from the API layer with
        // no scheduling applied, so the caller chooses the threads.
        CreateSingleGameBody body = new CreateSingleGameBody();
        body.setLevelCode(levelCode);
        return BbrAPI.getInstance().getGameAPI().createSingleGame(body);
    }
}
