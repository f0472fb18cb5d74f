/*
 * Receives answers from the device side of an update: per-node version and update-type data, the
 * result of a unique id query, and whether a rollback succeeded for a node.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;

/**
 * 固件升级下位机回调
 */
public interface FirmwareUpdateModelCallback {

    /**
     * 获取指定节点的版本信息
     */
    void callbackQueryVersion(NodeAdd nodeAdd, int hasUpdate, boolean isDefaultBootMode
            , int app, int rbl, int bsl, int hw
            , int headMCUType, int bslUpdateType, int appUpdateType, int rblUpdateType);

    void callbackIDQueryUniqueId(String uniqueId);

    void callbackRollbackVersion(NodeAdd nodeAdd, boolean isSuccess);
}
