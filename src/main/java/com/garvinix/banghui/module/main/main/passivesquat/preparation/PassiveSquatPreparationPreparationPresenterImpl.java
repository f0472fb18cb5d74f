/*
 * Captures a one-shot swing-arm calibration. After handleStartCalibSwingArmVerticalPosition, the
 * next sensor value from the model is saved as the vertical position for the connected BLE device.
 * A horizontal position is derived from it and saved too, and then the view is told that
 * calibration succeeded. SaveSwingArmSensorDataThread reads these two saved values to turn raw
 * readings into angles. A BLE disconnect makes the view exit.
 */
package com.garvinix.banghui.module.main.main.passivesquat.preparation;

import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.baselibrary.bbrble.BleDevice;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrutil.AppUtil;

public class PassiveSquatPreparationPreparationPresenterImpl extends BasePresenter<PassiveSquatPreparationView, PassiveSquatPreparationModelImpl> implements PassiveSquatPreparationPresenter, PassiveSquatPreparationModelCallback {

    /**
     * Set when calibration is requested and cleared after the first value is stored, so each
     * request captures only one reading.
     */
    private boolean isCalibingSwingArmVerticalPosition = false;

    @Override
    protected PassiveSquatPreparationModelImpl createModel() {
        return new PassiveSquatPreparationModelImpl(this);
    }

    @Override
    public void handleStartCalibSwingArmVerticalPosition() {
        isCalibingSwingArmVerticalPosition = true;
    }

    @Override
    public void callbackSwingArmSensorData(int val) {
        if (isCalibingSwingArmVerticalPosition) {
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmVerticalPosition(ServiceUtil.getBleService().mBluetoothDevice), val);

            // Horizontal is the vertical value plus a range read from app metadata, chosen by
            // device type. For example, a reading of 120 with a range of 300 stores 420.
            SpUtil.commitInt(SpKeyManager.getInstance().keyOfSwingArmHorizantolPosition(ServiceUtil.getBleService().mBluetoothDevice), val + (DeviceVersionHelper.getInstance().isSport() ? AppUtil.getAppMetaDataInt("squat_potentiometer_val_range_of_sport") : AppUtil.getAppMetaDataInt("squat_potentiometer_val_range_of_sportlite")));

            getView().updateCalibSwingArmSuccess();
            isCalibingSwingArmVerticalPosition = false;
        }
    }

    @Override
    public void callbackBleDisconn(BleDevice bleDevice) {
        getView().updateExit();
    }
}
