/*
 * Bridges device sensor events to this screen. While subscribed, it registers a listener on the
 * SportDevice singleton and forwards each swing-arm reading to the callback given at construction.
 * The listener is kept in a field so that unsubscribeModelProvider removes the same instance that
 * was added.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

class SquatGameSeaWorldBattlePreparationModelImpl extends BaseModel implements SquatGameSeaWorldBattlePreparationModel {

    /**
     * Assigned in subscribeModelProvider and null until then; the same instance is later passed to
     * removeDeviceListener.
     */
    private IDeviceListener deviceListener;

    private SquatGameSeaWorldBattlePreparationModelCallback mSquatGameBattlePreparationModelCallback;

    public SquatGameSeaWorldBattlePreparationModelImpl(SquatGameSeaWorldBattlePreparationModelCallback callback) {
        this.mSquatGameBattlePreparationModelCallback = callback;
    }

    @Override
    protected void subscribeModelProvider() {
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {

            @Override
            public void onSensorQuerySwingArmSensorData(AbsSensor sensor, int swingArmDegree) {
                mSquatGameBattlePreparationModelCallback.callbackQuerySwingArmSensorData(swingArmDegree);
            }

            @Override
            public void onRemoteOpenSwitchTip(int type, int subType, int sourceL, int sourceR) {
            }
        });

    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

}
