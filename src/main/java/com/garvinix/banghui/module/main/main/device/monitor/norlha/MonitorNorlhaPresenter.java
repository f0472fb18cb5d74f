/*
 * Actions the monitor screen can ask for: power, mode, voice, gear, info and heartbeat commands.
 */
package com.garvinix.banghui.module.main.main.device.monitor.norlha;

interface MonitorNorlhaPresenter {


    void turnPower(boolean isPowerOn);

    void changeModel(boolean isOn);

   void getDeviceInfo();

    void setVoice(int type, int by);

    void setGearControl(int by);

    void handleDeviceInfo();

    void handleStartHeartbeat();
}
