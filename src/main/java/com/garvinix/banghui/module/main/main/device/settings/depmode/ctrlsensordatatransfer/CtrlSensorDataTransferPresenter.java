package com.garvinix.banghui.module.main.main.device.settings.depmode.ctrlsensordatatransfer;

/**
 * sensorType uses the activity's codes, from 1 for foot pressure up to 5 for automatic following.
 */
interface CtrlSensorDataTransferPresenter {

    /**
     * 操作：切换指定传感器数据传输
     *
     * @param sensorType 传感器类型
     * @param state      1 打开，2 关闭
     */
    public void handleSwitchSensorDataTransfer(int sensorType, int state);

}
