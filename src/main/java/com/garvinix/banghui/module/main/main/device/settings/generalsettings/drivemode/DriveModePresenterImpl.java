/*
 * Relays drive-mode screen actions to the shared SportDevice and the five PostActionQueryDriveMode
 * senders, and passes model callbacks on to DriveModeView. Unique-id and wheel-diameter events
 * reach this presenter because the model is built with it as its callback, and each goes straight
 * to getView(). A drive-mode change builds five tasks, one per sender from One to Five. Each task
 * sends the chosen index with a variant code of 0, 1 or 2, and the tasks are handed to
 * DelayedTaskExecutor.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryDriveModeFiveBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryDriveModeFourBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryDriveModeOneBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryDriveModeThreeBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryDriveModeTwoBbrl;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class DriveModePresenterImpl extends BasePresenter<DriveModeView, DriveModeModelImpl> implements DriveModePresenter, DriveModeModelCallback {
    @Override
    protected DriveModeModelImpl createModel() {
        return new DriveModeModelImpl(this);
    }

    @Override
    public void handleQueryDriveMode(boolean flag) {
        // The flag is forwarded unchanged to the device's battery-capacity query; no drive-mode
        // sender is called here.
        SportDevice.getInstance().queryBatteryCapacity(flag);
    }

    @Override
    public void handleQueryDeviceUniqueId() {
        SportDevice.getInstance().queryUniqueId();
    }
    @Override
    public void callbackIDQueryUniqueId(String s) {
        getView().updateIDQueryUniqueId(s);
    }

    @Override
    public void handleChangeDriveModeE40Param(int index) {
        // Every task sends the same index with variant code 0; for index 3, task 0 calls
        // PostActionQueryDriveModeOneBbrl.sendOut(3, 0) and task 4 calls the Five sender with (3,
        // 0).
        Runnable[] tasks = new Runnable[5];
        tasks[0] = () -> PostActionQueryDriveModeOneBbrl.sendOut(index,0);
        tasks[1] = () -> PostActionQueryDriveModeTwoBbrl.sendOut(index,0);
        tasks[2] = () -> PostActionQueryDriveModeThreeBbrl.sendOut(index,0);
        tasks[3] = () -> PostActionQueryDriveModeFourBbrl.sendOut(index,0);
        tasks[4] = () -> {
            PostActionQueryDriveModeFiveBbrl.sendOut(index,0);
            // The toast is raised only inside the fifth task, so it appears when that task runs,
            // not when this method returns.
            ToastUtil.setToast(ResUtil.getString(R.string.setting_success));};
        new DelayedTaskExecutor(tasks[0], tasks[1], tasks[2], tasks[3], tasks[4]).start();
    }

    @Override
    public void handleChangeDriveModeE60Param(int index) {
        // Same five tasks as the E40 method, with variant code 1.
        Runnable[] tasks = new Runnable[5];
        tasks[0] = () -> PostActionQueryDriveModeOneBbrl.sendOut(index,1);
        tasks[1] = () -> PostActionQueryDriveModeTwoBbrl.sendOut(index,1);
        tasks[2] = () -> PostActionQueryDriveModeThreeBbrl.sendOut(index,1);
        tasks[3] = () -> PostActionQueryDriveModeFourBbrl.sendOut(index,1);
        tasks[4] = () -> {
            PostActionQueryDriveModeFiveBbrl.sendOut(index,1);
            ToastUtil.setToast(ResUtil.getString(R.string.setting_success));};
        new DelayedTaskExecutor(tasks[0], tasks[1], tasks[2], tasks[3], tasks[4]).start();
    }

    @Override
    public void handleChangeDriveModeE60ProParam(int index) {
        // Same again with variant code 2.
        Runnable[] tasks = new Runnable[5];
        tasks[0] = () -> PostActionQueryDriveModeOneBbrl.sendOut(index,2);
        tasks[1] = () -> PostActionQueryDriveModeTwoBbrl.sendOut(index,2);
        tasks[2] = () -> PostActionQueryDriveModeThreeBbrl.sendOut(index,2);
        tasks[3] = () -> PostActionQueryDriveModeFourBbrl.sendOut(index,2);
        tasks[4] = () -> {
            PostActionQueryDriveModeFiveBbrl.sendOut(index,2);
            ToastUtil.setToast(ResUtil.getString(R.string.setting_success));};
        new DelayedTaskExecutor(tasks[0], tasks[1], tasks[2], tasks[3], tasks[4]).start();
    }

    @Override
    public void callbackWheelDiameterInfoUpdated(int i, int i1, int total) {
        // The first two arguments are dropped; only total reaches the view, where it is received
        // as the selection index.
        getView().updateQueryStateWheelDiameterUpdated(total);
    }
}
