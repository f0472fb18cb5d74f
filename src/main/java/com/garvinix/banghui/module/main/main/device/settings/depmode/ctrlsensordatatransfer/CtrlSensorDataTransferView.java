package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.AbsSensor;

/**
 * The activity implements this. It is called once for each device report of a sensor's transfer
 * switch.
 */
interface CtrlSensorDataTransferView {

    /**
     * 更新：指定传感器数据传输开关
     *
     * @param s      传感器
     * @param isOpen 是否打开
     */
    void updateSwitchSensorDataTransfer(AbsSensor s, boolean isOpen);

}
