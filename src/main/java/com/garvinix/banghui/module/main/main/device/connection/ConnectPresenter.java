/*
 * Presenter contract that looks up device bind information for a bind code.
 */
package com.garvinix.banghui.module.main.main.device.connection;

public interface ConnectPresenter {
    void handleDeviceBindInfoFromDevice(String bindCode);
}
