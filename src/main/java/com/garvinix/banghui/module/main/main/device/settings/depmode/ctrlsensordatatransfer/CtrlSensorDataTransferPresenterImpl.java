/*
 * Presenter that turns a sensor type and state into a data transfer command on the device and
 * passes device results on to the view. It builds its model with itself as the callback. A result
 * therefore travels from the model's device listener to this class and then to the screen.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.ISensor;
import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.impl.IPairedSensor;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

/**
 * @description: CtrlSensorDataTransferPresenter CtrlSensorDataTransferPresenterImpl.java
 **/
public class CtrlSensorDataTransferPresenterImpl extends
    BasePresenter<CtrlSensorDataTransferView, CtrlSensorDataTransferModelImpl> implements
        CtrlSensorDataTransferPresenter, CtrlSensorDataTransferModelCallback {

  @Override
  public void callbackSwitchSensorDataTransfer(AbsSensor s, boolean isOpen) {
    getView().updateSwitchSensorDataTransfer(s, isOpen);
  }

  @Override
  protected CtrlSensorDataTransferModelImpl createModel() {
    return new CtrlSensorDataTransferModelImpl(this);
  }


  @Override
  public void handleSwitchSensorDataTransfer(int type, int state) {
    // A paired sensor gets the same state on both its left and right parts, and any other sensor
    // gets it directly. For example, type 1 with state 2 closes both sides if that sensor is
    // paired.
    ISensor s = SportDevice.getInstance().getSensorOf(type);
    if(s instanceof IPairedSensor){
      IPairedSensor pairedSensor = (IPairedSensor) s;
      pairedSensor.left().switchSensorDataTransfer(state);
      pairedSensor.right().switchSensorDataTransfer(state);
    }else {
      s.switchSensorDataTransfer(state);
    }

  }
}
