/*
 * Connects the activity and the model: it builds the model with itself as the callback, so each
 * sensor reading the model receives is forwarded to the view's update method. Its actions work
 * directly on shared services, stopping the socket client and switching data transfer on the
 * SportDevice swing-arm sensor, with 1 for open and 2 for close.
 */
package com.garvinix.banghui.module.main.main.squatgame.battle.preparation;

import com.garvinix.banghui.common.socket.SocketService;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class SquatGameSeaWorldBattlePreparationPresenterImpl extends BasePresenter<SquatGameSeaWorldBattlePreparationView, SquatGameSeaWorldBattlePreparationModelImpl> implements SquatGameSeaWorldBattlePreparationPresenter, SquatGameSeaWorldBattlePreparationModelCallback {

    @Override
    protected SquatGameSeaWorldBattlePreparationModelImpl createModel() {
        return new SquatGameSeaWorldBattlePreparationModelImpl(this);
    }

    @Override
    public void callbackQuerySwingArmSensorData(int data) {
        getView().updateQuerySwingArmSensorData(data);
    }

    @Override
    public void handleDestroySocket() {
        ServiceUtil.getService(SocketService.class).stopSocketClient();
    }


    @Override
    public void closeSwingArmPosition() {
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(2);
    }

    @Override
    public void openSwingArmPosition() {
        SportDevice.getInstance().getSwingArmPositionSensor().switchSensorDataTransfer(1);
    }
}
