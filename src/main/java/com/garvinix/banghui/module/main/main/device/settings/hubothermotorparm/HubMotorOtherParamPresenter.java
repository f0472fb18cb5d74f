/*
 * Operations a screen asks of the other-drive-parameter presenter: querying the unique id, drive
 * mode and parameters, applying or resuming lists of OtherParamModel entries, and restoring
 * factory values.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import java.util.List;

interface HubMotorOtherParamPresenter {

    void handleQueryDeviceUniqueId();

    void queryOtherDriveParam();

    void setingOtherDriveParam(List<OtherParamModel> allOtherParamMap,Boolean needConfirm);

    void setingHistoryOtherDrive(List<OtherParamModel> allOtherParamMapNoSet);

    List<OtherParamModel> setParams(int type);

    void handleQueryDriveMode(boolean queryForce);

    void handleResumeChangeDriveModeParam(List<OtherParamModel> driveMode , boolean isQueryUniqueId);

    void handleResumeFactory();




}
