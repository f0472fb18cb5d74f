/*
 * Contract through which the model reports a sensor data transfer switch result; the presenter
 * implements it.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;

interface CtrlSensorDataTransferModelCallback {

    /**
     * 回调：指定传感器数据传输开关
     *
     * @param s      传感器
     * @param isOpen 是否打开
     */
    void callbackSwitchSensorDataTransfer(AbsSensor s, boolean isOpen);

}
