/*
 * Declares what the firmware update presenter can show on its screen: the local version, update
 * progress and completion, update and rollback confirmations, and the device unique id.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface FirmwareUpdateView {
    void updateQueryLocalVersion(String localVersion);

    LifecycleTransformer getLifecycleTransformer();

    Context getMContext();

    void updateFinished();

    void updateProgress(int current, int total, float progress);

    void updateConfirmRemoteUpdate(String localVersion, String serverVersion);

    void updateIDQueryUniqueId(String uniqueId);

    void updateConfirmRollbackVersion(String buildVersion);
}
