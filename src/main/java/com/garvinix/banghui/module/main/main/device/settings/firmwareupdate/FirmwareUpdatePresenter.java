/*
 * Declares the actions the firmware update screen asks for: server and local version queries,
 * starting and aborting a remote update, version rollback, device unique-id lookups, node key info
 * and task cleanup.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import android.app.Activity;

public interface FirmwareUpdatePresenter {

    void handleQueryServerVersion();

    void handleQueryLocalVersion();

    void handleQueryServerVersion2();

    void handleStartRemoteUpdate();

    void handleAbortRemoteUpdate(Activity activity);

    void handleDestroyTasks();

    void callbackIDQueryUniqueId(String uniqueId);

    void handleQueryDeviceUniqueId();

    void handleVersionRollback(boolean deviceStm32, boolean deviceSTM32GD32, boolean deviceMPU);

    void handleCountryVersion();

    void getNodeKeyInfo();
}
