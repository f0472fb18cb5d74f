/*
 * Drives the firmware-update screen for a connected device. It reads each module's version in a
 * chain of device queries, starting with the head, then the master, then the drive boards the
 * fitted accessories call for, and turns the results into local and combined version strings. For
 * wheelchair devices it picks the matching entries from a bundled OTA config, sends their current
 * versions to the server and decodes the returned base64 images into temp files. It then queues
 * one FirmwareUpdateInfo per module and flashes the modules one at a time through a shared
 * FrameV2UpdateHandler, reporting start and finish to the server. The OTA config, the device ID
 * and the local versions must all be loaded before handleQueryServerVersion2 can build its
 * request. Rollback uses the same one-module-at-a-time chaining: each device callback starts the
 * next selected module.
 */
package com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.api.body.DeviceFirmwareInfoBody;
import com.garvinix.banghui.common.api.body.DeviceFirmwareReportBody;
import com.garvinix.banghui.common.api.body.SimpleFirmBody;
import com.garvinix.banghui.common.api.response.v4.DeviceOTAInfo;
import com.garvinix.banghui.common.api.response.v4.DeviceOTAResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceReoprtOtaResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceVersionsResponse;
import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateInfo;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateModelCallback;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdatePresenter;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateView;
import com.garvinix.baselibrary.bbrble.ServiceUtil;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate.FrameV2UpdateHandler;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate.SimpleRemoteUpdateListener;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.handler.remoteupdate.UpdateErrorCode;
import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.MD5Util;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter between FirmwareUpdateView and NewFirmwareUpdateModelImpl; it is also the model's
 * FirmwareUpdateModelCallback, so device replies come back into the callback* methods below and
 * update the fields that the handle* methods later read.
 */
public class NewFirmwareUpdatePresenterImpl extends BasePresenter<FirmwareUpdateView,NewFirmwareUpdateModelImpl> implements FirmwareUpdatePresenter, FirmwareUpdateModelCallback {
    //表面版本号为例如：v3.05
    //头部主版本号
    private int mHeadModuleMainVersion;
    //头部副版本号
    private int mHeadModuleSubVersion;
    //头部固件号
    private int mHeadModuleFixVersion;
    /**
     * Set only by a HEAD version reply. doWhenUpdateQueryLocalVersion passes it to
     * DeviceVersionHelper to choose the head MCU type, which the OTA config filter then depends
     * on.
     */
    private int mHeadModuleHardwareMainVersion;
    //完整版本号为例如：v3.05.01
    private String mHeadModuleLocalVersion;

    //中央板主版本号
    private int mMasterModuleMainVersion;
    //中央板副版本号
    private int mMasterModuleSubVersion;
    //中央板固件号
    private int mMasterModuleFixVersion;
    //中央板硬件主版本号
    private int mMasterModuleHardwareMainVersion;
    //完整版本号为例如：v3.05.01
    private String mMasterModuleLocalVersion;

    //驱动板1主版本号
    private int mDriveModule1MainVersion;
    //驱动板1副版本号
    private int mDriveModule1SubVersion;
    //完整版本号为例如：v3.05.01
    private String mDriveModule1LocalVersion;
    //驱动板2主版本号
    private int mDriveModule2MainVersion;
    //驱动板2副版本号
    private int mDriveModule2SubVersion;
    //完整版本号为例如：v3.05.01
    private String mDriveModule2LocalVersion;

    //设备唯一ID
    private String mDeviceId;
    //是否在升级过程中
    public static boolean mIsUpdating = false;
    /**
     * Built lazily on the first handleStartRemoteUpdate and reused for every module after that;
     * its listener reads firmwareUpdateInfos and mFirmwareUpdateInfoIndex. Released in
     * handleDestroyTasks.
     */
    private FrameV2UpdateHandler frameV2UpdateHandler = null;

    /**
     * Ordered queue of modules to flash, rebuilt from each successful server reply: the master
     * entry comes first, then the head entry, and each is added only when both of its A and B
     * files exist.
     */
    List<FirmwareUpdateInfo> firmwareUpdateInfos = new ArrayList<>();

    /**
     * OTA config entries that match this device. They are filled with the server's data (image,
     * new version, remark), and logUpdateStatusWithNodeKey later looks them up by node key to
     * build progress reports.
     */
    ArrayList<DeviceVersion> updateVersions = new ArrayList<>();

    /**
     * Index into firmwareUpdateInfos of the module being flashed. onSuccess advances it and resets
     * it to 0 after the last module. It is left unchanged on failure, so a later
     * handleStartRemoteUpdate starts again from that same entry.
     */
    private int mFirmwareUpdateInfoIndex = 0;

    //是否需要断开连接的标志。
    private boolean mCutConnWhenFinishWithIncludingHeadModule;

    /**
     * Parsed from R.raw.otaconfig by getNodeKeyInfo. handleQueryServerVersion2 loops over it
     * directly, so getNodeKeyInfo has to run first.
     */
    DeviceVersion[] otaConfigVersions;

    /**
     * Starting value for each module's new version while reading the server reply; it is kept for
     * any module that has no matching entry, and generateTotalVersion still needs a string with
     * one dot in it.
     */
    private final String NULL_VERSION = "v0.0";

    /**
     * Rollbacks still pending, one flag per module. handleVersionRollback sets them,
     * callbackRollbackVersion clears each one once its module reports success, and
     * startVersionRollback picks the next module from whichever flags are still set.
     */
    public boolean mRollbackDrive1;
    public boolean mRollbackDrive2;
    public boolean mRollbackMaster;
    public boolean mRollbackHead;

    @Override
    protected NewFirmwareUpdateModelImpl createModel() {
        // Hands this presenter to the model as its callback, so the model's device and network
        // results come back through the FirmwareUpdateModelCallback methods.
        return new NewFirmwareUpdateModelImpl(this);
    }

    @Override
    public void handleQueryDeviceUniqueId() {
        // The ID comes back later through callbackIDQueryUniqueId, which stores it in mDeviceId;
        // handleQueryServerVersion2 does nothing until that has happened.
        SportDevice.getInstance().queryUniqueId();
    }

    @Override
    public void handleQueryServerVersion() {
        // Only a network failure is shown to the user; onNext ignores the response.
        getModel().getServerVersion().subscribeOn(Schedulers.io()).compose(getView().getLifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DeviceVersionsResponse>(getView().getMContext()) {
            @Override
            public void onMySubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeviceVersionsResponse deviceVersionsBodyResponse) {

            }

            @Override
            public void onError(ResponeThrowable e) {
                ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void handleQueryServerVersion2() {
        //仅轮椅设备支持
        if(!DeviceVersionHelper.getInstance().isBbrWheelChair()){
            return;
        }
        // The device's country code goes into the request body and onto each selected entry, so
        // that later progress reports carry it too.
        int countryCode = SportDevice.getInstance().countryCode;
        DeviceFirmwareInfoBody deviceFirmwareInfoBody = new DeviceFirmwareInfoBody();
        deviceFirmwareInfoBody.setCountryCode(String.valueOf(countryCode));
        // Without a unique ID nothing is sent. updateVersions has not been cleared at this point,
        // so it keeps any entries from an earlier run.
        if(mDeviceId == null )return;
        deviceFirmwareInfoBody.setSn(mDeviceId);
        updateVersions.clear();
        // Major and minor versions folded into one number: head v2.6 gives 26 and master v3.0
        // gives 30. The LC master entry below is taken only when head is at least 26 and master is
        // at least 30.
        int mHeadCode = mHeadModuleMainVersion*10 + mHeadModuleSubVersion;
        int mMasterCode = mMasterModuleMainVersion*10 + mMasterModuleSubVersion;

        // Y-series wheelchairs use the "E" entries of the config. An "UP" entry is matched against
        // the head MCU type and a "DOWN" entry against the master MCU type, so at most one MCU
        // family is taken for each side.
        if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
            for(int i =0;i<otaConfigVersions.length;i++){
                DeviceVersion dv = otaConfigVersions[i];
                if(dv.getProductSeries().equals("E")){
                    if(dv.getCtlType().equals("UP")){
                        if(DeviceVersionHelper.getInstance().isHeadSTM32MCU()) {
                            if(dv.getMcuType().equals("STM32")) {
                                updateVersions.add(dv);
                            }
                        }else if(DeviceVersionHelper.getInstance().isHeadGD32MCU()){
                            if(dv.getMcuType().equals("GD32")) {
                                updateVersions.add(dv);
                            }
                        }
                    }
                    if(dv.getCtlType().equals("DOWN")){
                        if(DeviceVersionHelper.getInstance().isMasterSTM32MCU()){
                            if(dv.getMcuType().equals("STM32")) {
                                updateVersions.add(dv);
                            }
                        }else if(DeviceVersionHelper.getInstance().isMasterGD32MCU()){
                            if(dv.getMcuType().equals("GD32")) {
                                updateVersions.add(dv);
                            }
                        }else if(DeviceVersionHelper.getInstance().isMasterLCMCU()){
                            // The LC master MCU also needs the minimum head and master versions
                            // computed above; with head v2.5 (25) the entry is skipped and the
                            // master is not offered an update.
                            if(dv.getMcuType().equals("LC") && mHeadCode >=26 && mMasterCode >=30){
                                updateVersions.add(dv);
                            }
                        }
                    }
                }
            }
        }else{
            //此系列使用X
            for(int i =0;i<otaConfigVersions.length;i++){
                // All other wheelchair series read the "X" entries with the same UP/DOWN split,
                // but match only the two MCU families checked here; there is no LC case.
                DeviceVersion dv = otaConfigVersions[i];
                if(dv.getProductSeries().equals("X")){
                    if(dv.getCtlType().equals("UP")){
                        if(DeviceVersionHelper.getInstance().isHeadSTM32MCU() && dv.getMcuType().equals("ST32")) {
                            updateVersions.add(dv);
                        }else if(DeviceVersionHelper.getInstance().isHeadGD32MCU() && dv.getMcuType().equals("GD32")){
                            updateVersions.add(dv);
                        }
                    }
                    if(dv.getCtlType().equals("DOWN")){
                        if(DeviceVersionHelper.getInstance().isMasterSTM32MCU() && dv.getMcuType().equals("ST32")){
                            updateVersions.add(dv);
                        }else if(DeviceVersionHelper.getInstance().isMasterGD32MCU() && dv.getMcuType().equals("GD32")){
                            updateVersions.add(dv);
                        }
                    }
                }
            }
        }


        // One SimpleFirmBody per selected entry, carrying its node key and the module's current
        // version without the leading "v", for the server to compare against.
        ArrayList<SimpleFirmBody> simpleFirmBodyList = new ArrayList<>();
        for(int i = 0;i< updateVersions.size();i++){
            DeviceVersion localDv = updateVersions.get(i);
            localDv.setCountryCode(String.valueOf(countryCode));
            localDv.setDevSn(mDeviceId);
            // A fresh random MD5 log key for each entry, so that every report later sent for this
            // update attempt shares the same key.
            String randomStr = MD5Util.generateRandomString();
            localDv.setLogKey(MD5Util.md5(randomStr));

            if(localDv.getCtlType().equals("UP")){
                SimpleFirmBody simpleFirmBody = new SimpleFirmBody();
                // mHeadModuleLocalVersion is only set by doWhenUpdateQueryLocalVersion, so the
                // local version query must have finished first. substring(1) drops the "v":
                // "v3.6.2" becomes "3.6.2", which is also stored as the entry's old version for
                // the reports.
                simpleFirmBody.setVersion(mHeadModuleLocalVersion.substring(1));
                localDv.setVersion(mHeadModuleLocalVersion.substring(1));
                simpleFirmBody.setNodeKey(localDv.getNodeKey());
                simpleFirmBodyList.add(simpleFirmBody);
            }
            if(localDv.getCtlType().equals("DOWN")){
                SimpleFirmBody simpleFirmBody = new SimpleFirmBody();
                simpleFirmBody.setVersion(mMasterModuleLocalVersion.substring(1));
                localDv.setVersion(mMasterModuleLocalVersion.substring(1));
                simpleFirmBody.setNodeKey(localDv.getNodeKey());
                simpleFirmBodyList.add(simpleFirmBody);
            }

        }
        deviceFirmwareInfoBody.setVlist(simpleFirmBodyList);

        // The server call runs on the IO scheduler and the callbacks run on the main thread; the
        // view's lifecycle transformer ties the subscription to the screen's lifetime.
        getModel().getGotoOta(deviceFirmwareInfoBody).subscribeOn(Schedulers.io()).compose(getView().getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DeviceOTAResponse>(getView().getMContext()) {
            @Override
            public void onMySubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeviceOTAResponse dvbr) {
                // A non-zero code counts as a failure and is shown to the user as a network error.
                if (dvbr.getCode() == 0) {
                    DeviceOTAInfo deviceOTAInfo = dvbr.getData();
                    // An empty or null olist means the server has nothing newer, and the user is
                    // told that no new version exists.
                    if(deviceOTAInfo.getOlist() != null && deviceOTAInfo.getOlist().size()>0){

                        // First pass: label each entry with its board type from the UP/DOWN side,
                        // and its image slot from abType ("A", "B", or an empty string for "LC").
                        // Any other abType leaves the type unset.
                        for(DeviceVersion localDv:updateVersions){
                            if(localDv.getCtlType().equals("UP")){
                                localDv.setPcb_type("BHRS");
                            }else if(localDv.getCtlType().equals("DOWN")){
                                localDv.setPcb_type("BMRS");
                            }
                            LogUtil.logIDebug("localDv.getAbType()="+localDv.getAbType());
                            if(localDv.getAbType().equals("A")){
                                localDv.setType("A");
                            }else if(localDv.getAbType().equals("B")){
                                localDv.setType("B");
                            }else if(localDv.getAbType().equals("")){
                                localDv.setType("LC");
                            }
                            // Copies the server's image, version and remark onto the entry whose
                            // node key matches. When several server entries share a node key, the
                            // last one wins; with no match, the bin stays null.
                            for(int i = 0;i< deviceOTAInfo.getOlist().size();i++){
                                DeviceVersion remoteDv = deviceOTAInfo.getOlist().get(i);
                                if(localDv.getNodeKey().equals(remoteDv.getNodeKey())){
                                    localDv.setBin(remoteDv.getContent());
                                    localDv.setContent(remoteDv.getContent());
                                    localDv.setNewVersion(remoteDv.getVersion());
                                    localDv.setRemark(remoteDv.getRemark());
                                }
                            }
                        }

                        String mMasterVersion = NULL_VERSION;
                        File mMaterA = null,mMaterB = null;
                        String mMasterNodeKeyA = "";
                        String mMasterNodeKeyB = "";

                        String mHeadVersion = NULL_VERSION;
                        File mHeadA = null,mHeadB = null;
                        String mHeadNodeKeyA = ""; String mHeadNodeKeyB = "";

                        String mDriveVersion = NULL_VERSION;

                        String mMasterRemark = ""; String mHeadRemark = ""; String mDriveRemark = "";

                        // Second pass: each entry's decoded image is placed in the A or B slot of
                        // its board. The version and remark of the last entry seen for a board are
                        // the ones shown.
                        for(DeviceVersion localDv:updateVersions){
                            String pcb_type = localDv.getPcb_type();
                            String version = localDv.getNewVersion();
                            String bin_type =  localDv.getType();
                            LogUtil.logIDebug("bin_type:"+bin_type);
                            String nodekey = localDv.getNodeKey();
                            File file = null;
                            // A null bin means the server sent no image for this node, so that
                            // slot stays empty and the module is left out of the queue below.
                            if (localDv.getBin() == null) {
                                file = null;
                            } else {
                                file = FileUtil.base64ToTempFile(ContextUtil.getContext(),localDv.getBin());
                            }
                            // Routes the entry to its board's slots using the pcb_type set in the
                            // first pass.
                            switch (pcb_type){
                                case "BMRS":
                                    mMasterRemark = localDv.getRemark();
                                    if(TextUtils.equals("A", bin_type)){
                                        mMasterVersion = version;
                                        mMasterNodeKeyA = nodekey;
                                        mMaterA = file;
                                    }else if (TextUtils.equals("B", bin_type)){
                                        mMasterVersion = version;
                                        mMasterNodeKeyB = nodekey;
                                        mMaterB = file;
                                    }else if(TextUtils.equals("LC",bin_type)){
                                        mMasterVersion = version;
                                        mMasterNodeKeyA = nodekey;
                                        mMaterA = file;
                                        mMaterB = mMaterA;
                                        mMasterNodeKeyB = mMasterNodeKeyA;
                                    }else{
                                        mMasterVersion = version;
                                    }

                                    break;
                                case "BHRS":
                                    mHeadRemark = localDv.getRemark();
                                    if(TextUtils.equals("A", bin_type)){
                                        mHeadVersion = version;
                                        mHeadNodeKeyA = nodekey;
                                        mHeadA = file;
                                    }else if (TextUtils.equals("B", bin_type)){
                                        mHeadVersion = version;
                                        mHeadNodeKeyB = nodekey;
                                        mHeadB = file;
                                    }else{
                                        mHeadVersion = version;
                                    }
                                    break;
                                // Drive entries contribute only a version and a remark to the
                                // confirm dialog; no file is kept for them.
                                case "BDRS":
                                    mDriveRemark = localDv.getRemark();
                                    mDriveVersion = version;
                                    break;
                            }
                        }

                        // The queue is rebuilt and its index reset, so a new server reply always
                        // starts the next update at the first module.
                        firmwareUpdateInfos.clear();
                        mFirmwareUpdateInfoIndex = 0;
                        // A module is queued only when both of its slot files exist; with only an
                        // A image it is skipped.
                        if(mMaterA != null && mMaterB != null){
                            firmwareUpdateInfos.add(new FirmwareUpdateInfo(NodeAdd.MASTER, mMasterNodeKeyA, mMasterNodeKeyB, mMaterA.getAbsolutePath(), mMaterB.getAbsolutePath()));
                        }
                        if(mHeadA != null && mHeadB != null){
                            firmwareUpdateInfos.add(new FirmwareUpdateInfo(NodeAdd.HEAD, mHeadNodeKeyA, mHeadNodeKeyB, mHeadA.getAbsolutePath(), mHeadB.getAbsolutePath()));
                            // Once a head update is queued, the connection is dropped after the
                            // whole update finishes instead of re-reading versions (see
                            // onSuccess).
                            mCutConnWhenFinishWithIncludingHeadModule = true;
                        }

                        LogUtil.logIDebug("AA-逐个判断各模块是否需要升级"+"\nmFirmwareUpdateInfos.size():"+ firmwareUpdateInfos.size());
                        if (firmwareUpdateInfos.isEmpty()) {
                            ToastUtil.setToast(ResUtil.getString(R.string.no_new_device_version));
                            ProgressDialogUtil.hideProgressDialog();
                        } else {
                            String newVersionHead = mHeadVersion;
                            String newVersionMaster = mMasterVersion;
                            String newVersionDrive = mDriveVersion;
                            // Joins the head, master and drive remarks, with newlines only before
                            // the non-empty ones: head "H", master "M" and drive "" give "H\nM".
                            String remake  = mHeadRemark+ (mMasterRemark!= null && mMasterRemark.length() == 0 ?"":"\n") + (mMasterRemark==null?"":mMasterRemark) + (mDriveRemark!= null && mDriveRemark.length() == 0 ?"":"\n" )+ mDriveRemark;
                            String allRemake = remake==null?"":remake;

                            // The combined new version uses the same format as the local version,
                            // so the confirm dialog can show old and new versions side by side.
                            String newVersionTotal = generateTotalVersion(newVersionHead,newVersionMaster,newVersionDrive);
                            getView().updateConfirmRemoteUpdate(newVersionTotal,allRemake);
                        }
                    }else{
                        ToastUtil.setToast(ResUtil.getString(R.string.no_new_device_version));
                        ProgressDialogUtil.hideProgressDialog();
                    }
                } else {
                    // A non-zero server code is reported as a network exception and the progress
                    // dialog is dismissed.
                    ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                    ProgressDialogUtil.hideProgressDialog();
                }
            }

            @Override
            public void onError(ResponeThrowable e) {
                // Network errors end the check and hide the progress dialog.
                ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                ProgressDialogUtil.hideProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getNodeKeyInfo() {
        // Must be called before handleQueryServerVersion2, which reads otaConfigVersions without
        // checking it.
        otaConfigVersions = JsonOtaLoader.loadJsonAndParseToModel(getView().getMContext(),R.raw.otaconfig);
    }

    @Override
    public void handleQueryLocalVersion() {
        // Starts the version chain with the head; callbackQueryVersion asks for each following
        // module and ends in doWhenUpdateQueryLocalVersion.
        SportDevice.getInstance().queryVersion(NodeAdd.HEAD);
    }

    @Override
    public void handleCountryVersion() {
        // The reply is handled outside this presenter; handleQueryServerVersion2 reads the country
        // code straight from SportDevice.
        SportDevice.getInstance().queryCountryVersion();
    }

    @Override
    public void handleStartRemoteUpdate() {
        // The listener is created only once, so every later start reports through these same
        // callbacks, which read the current queue and index.
        if (frameV2UpdateHandler == null){
            frameV2UpdateHandler = new FrameV2UpdateHandler.Builder()
                    .setRemoteUpgradeListener(new SimpleRemoteUpdateListener() {
                        @Override
                        public void onStart() {
                            ToastUtil.setToast(ResUtil.getString(R.string.is_updating_device_firmware));
                            // Heartbeat is stopped for the whole update; every path that ends the
                            // update (last success, abort, abort with disconnect) restarts it.
                            pauseHeartbeatAndWakeUpCheck();
                            // Progress is given as the 1-based module number, the number of
                            // modules, and a percentage that starts at 0 for each module.
                            getView().updateProgress(mFirmwareUpdateInfoIndex + 1, firmwareUpdateInfos.size(), 0);
                        }

                        @Override
                        public void onSuccess(NodeAdd nodeAddress) {
                            // Moves on to the next queued module; when the index reaches the queue
                            // size, every module has been flashed.
                            mFirmwareUpdateInfoIndex++;
                            if(mFirmwareUpdateInfoIndex == firmwareUpdateInfos.size()){
                                LogUtil.logIDebug("AA-success");
                                mFirmwareUpdateInfoIndex = 0;
                                // When the head was flashed, the BLE link is dropped at once,
                                // which is why there is no delayed version re-query in that case.
                                if(mCutConnWhenFinishWithIncludingHeadModule){
                                    //上控的升级
                                    ToastUtil.setToast(ResUtil.getString(R.string.update_sk_tip));
                                    VibratorUtil.vibrate(200);
                                    resumeHeartbeatAndWakeUpCheck();
                                    //考虑到要手动关闭链接。
                                    LogUtil.logIDebug("gatt："+"固件升级包含上控时，上控升级完成后直接断开蓝牙连接");
                                    ServiceUtil.getBleService().disConnectBleGatt(false, 0);
                                    LogUtil.logIDebug("dbg0325-2");
                                }else{
                                    // Waits 2000 ms before restarting the heartbeat, re-reading
                                    // the local versions and telling the view the update is done.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.setToast(ResUtil.getString(R.string.update_finish));
                                            VibratorUtil.vibrate(200);
                                            resumeHeartbeatAndWakeUpCheck();
                                            handleQueryLocalVersion();
                                            getView().updateFinished();
                                        }
                                    }, 2000);
                                }
                            }else {
                                LogUtil.logIDebug("升级下一个模块");
                                // The next module is started 2000 ms later, on the main looper,
                                // using the index that was just advanced.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        frameV2UpdateHandler.start(firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd(),firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getBinFilePaths());
                                    }
                                }, 2000);
                            }
                        }

                        @Override
                        public void onFailure(NodeAdd nodeAddress, FrameV2UpdateHandler.FailureInfo failureInfo) {
                            LogUtil.logIDebug("AA->onFailure->failmsg:"+nodeAddress.getAddress());
                            LogUtil.logIDebug("AA->onFailure->failmsg:"+nodeAddress.getName());
                            LogUtil.logIDebug("AA->onFailure->failmsg:"+failureInfo.getFailureTip());
                            ToastUtil.setToast(failureInfo.getFailureTip());
                            // The handler's failure option decides what happens next: 0 retries
                            // the module, 1 aborts, 2 aborts and disconnects. Other values do
                            // nothing beyond the toast.
                            switch (failureInfo.getFailureOpt()) {
                                case 0:
                                    //重新升级当前模块
                                    frameV2UpdateHandler.start(firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd(),firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getBinFilePaths());
                                    break;
                                case 1:
                                    //终止升级
                                    VibratorUtil.vibrate(400);
                                    resumeHeartbeatAndWakeUpCheck();
                                    getView().updateFinished();
                                    break;
                                case 2:
                                    //终止升级并断开蓝牙
                                    VibratorUtil.vibrate(400);
                                    resumeHeartbeatAndWakeUpCheck();
                                    //考虑到要手动关闭链接。
                                    LogUtil.logIDebug("gatt："+"固件升级包含上控时，升级失败，且需要终止本次升级程序并断开蓝牙");
                                    ServiceUtil.getBleService().disConnectBleGatt(false, 0);
                                    LogUtil.logIDebug("dbg0325-3");
                                    break;
                            }
                        }

                        @Override
                        public void onFileProgressChanged(int writeIndex, int totalPktCount) {
                            // writeIndex starts at 0, so count is the 1-based packet number:
                            // writeIndex 49 of 200 packets gives count 50 and 25% progress.
                            int count = writeIndex + 1;
                            LogUtil.logIDebug("AA-已发送包号："+count + "/" + totalPktCount);
                            getView().updateProgress(mFirmwareUpdateInfoIndex + 1, (firmwareUpdateInfos.size()), count * 100f / totalPktCount);
                            // On the second packet the key of the slot being written (A or B, as
                            // chosen by the handler's abType) is recorded, and a start report is
                            // sent for it.
                            if (writeIndex == 1){
                                upLoadingNodeKey = frameV2UpdateHandler.abType == "A"?firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAKey():firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeBKey();
                                LogUtil.logIDebug("update-开始升级:"+mFirmwareUpdateInfoIndex);
                                LogUtil.logIDebug("update-开始升级:"+upLoadingNodeKey);
                                logUpdateStatusWithNodeKey(upLoadingNodeKey,true);
                            }

                            // After the last packet, a success report is sent for the same key
                            // recorded at the second packet.
                            if (count == totalPktCount){
                                LogUtil.logIDebug("update-升级结束:"+upLoadingNodeKey);
                                logUpdateStatusWithNodeKey(upLoadingNodeKey,false);
                            }

                        }

                        @Override
                        public void onTimeout(int pktIdx, int curRetryCount) {

                            // Timeouts are only logged; resending is left to the handler.
                            LogUtil.logIDebug("AA->onTimeout->curIndex:"+pktIdx+"->resendCount:"+curRetryCount);
                        }

                        @Override
                        public void onError(UpdateErrorCode errorCode) {
                            // Neither error code triggers any action here; failures that need
                            // handling come through onFailure.
                            if (errorCode == UpdateErrorCode.PACKAGE_CRC32_CHECK_FAILED) {
                            } else if (errorCode == UpdateErrorCode.PACKAGE_LOSS) {
                            }
                        }

                        @Override
                        public void onStateChanged(String state) {
                            LogUtil.logIDebug("AA-onStateChanged:"+state);
                        }
                    })
                    .build();
        }
        // Only one update may run at a time; a repeated tap while flashing only shows a toast.
        if (!frameV2UpdateHandler.isUpdating()){
            // With an empty queue (no server check, or nothing new) there is nothing to flash.
            if (firmwareUpdateInfos == null || firmwareUpdateInfos.isEmpty()){
                ToastUtil.setToast(ResUtil.getString(R.string.no_updata_file));
                return;
            }
            // Starts at the current index, which is 0 after a fresh server reply or the failed
            // module after an abort.
            frameV2UpdateHandler.start(firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getNodeAdd(),firmwareUpdateInfos.get(mFirmwareUpdateInfoIndex).getBinFilePaths());
        }else {
            ToastUtil.setToast(ResUtil.getString(R.string.is_updating_device_firmware));
        }
    }

    @Override
    public void handleVersionRollback(boolean selectDrive, boolean selectMaster, boolean selectHead) {
        // With no module selected the dialog is hidden and nothing is sent.
        if (!selectDrive && !selectMaster && !selectHead) {
            ToastUtil.setToast(ResUtil.getString(R.string.select_at_least_one_module));
            ProgressDialogUtil.hideProgressDialog();
        } else {
            // One drive choice covers both drive boards; startVersionRollback skips any drive
            // whose accessory motor is not fitted.
            mRollbackDrive1 = selectDrive;
            mRollbackDrive2 = selectDrive;
            mRollbackMaster = selectMaster;
            mRollbackHead = selectHead;
            // Only the first eligible module is rolled back now; the rest follow one by one from
            // callbackRollbackVersion.
            startVersionRollback(selectDrive,selectDrive,selectMaster,selectHead);
        }

    }

    @Override
    public void handleDestroyTasks() {
        // Releases the update handler if one was built; the queue in firmwareUpdateInfos is kept.
        if (frameV2UpdateHandler != null){
            frameV2UpdateHandler.destroy();
        }
        // Clearing the entries means a later progress report finds no match for its node key and
        // is not sent.
        if(updateVersions.size() != 0){
            updateVersions.clear();
        }

    }

    @Override
    public void callbackIDQueryUniqueId(String mAppDeviceId) {
        // handleQueryServerVersion2 needs this ID before it sends anything.
        mDeviceId = mAppDeviceId;
        getView().updateIDQueryUniqueId(mAppDeviceId);
    }

    @Override
    public void callbackQueryVersion(NodeAdd address,int versionType,boolean isMCUA,int mainVersion, int subVersion, int fixVersion, int hardwareMainVersion, int extraMainVersion, int extraSubVsersion,int totalMainVersion,int totalSubVersion) {
        // Lite, 4K and children devices follow their own chain: after the master, a footplate
        // motor sends the query to DRIVE1; with neither upper-module nor swing-arm motor the chain
        // ends; otherwise it goes to DRIVE2.
        if(DeviceVersionHelper.getInstance().isSportLite() || DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isChildren()) {
            if(address == NodeAdd.HEAD) {
                this.mHeadModuleMainVersion = mainVersion;
                this.mHeadModuleSubVersion = subVersion;
                this.mHeadModuleHardwareMainVersion = hardwareMainVersion;
                SportDevice.getInstance().queryVersion(NodeAdd.MASTER);
            }else if(address == NodeAdd.MASTER) {
                this.mMasterModuleMainVersion = mainVersion;
                this.mMasterModuleSubVersion = subVersion;
                this.mMasterModuleHardwareMainVersion = hardwareMainVersion;

                if(SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor()){
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE1);
                }else if(!SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor() && !SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){
                    // Last reply in the chain: the fields collected so far are passed on. Fix
                    // versions are never set on this branch, so they stay at their defaults.
                    doWhenUpdateQueryLocalVersion(isMCUA,this.mHeadModuleMainVersion,this.mHeadModuleSubVersion,this.mHeadModuleFixVersion,
                            this.mMasterModuleMainVersion,this.mMasterModuleSubVersion,this.mMasterModuleFixVersion,
                            this.mDriveModule1MainVersion,this.mDriveModule1SubVersion,this.mDriveModule2MainVersion,this.mDriveModule2SubVersion,totalMainVersion,totalSubVersion,
                            this.mHeadModuleHardwareMainVersion,this.mMasterModuleHardwareMainVersion);
                }else{
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }
            }else if(address == NodeAdd.DRIVE1){
                this.mDriveModule1MainVersion = mainVersion;
                this.mDriveModule1SubVersion = subVersion;
                // DRIVE1 ends the chain unless a swing-arm or upper-module motor means DRIVE2
                // still has to be read.
                if(!SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor() && !SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor()){
                    doWhenUpdateQueryLocalVersion(isMCUA,this.mHeadModuleMainVersion,this.mHeadModuleSubVersion,this.mHeadModuleFixVersion,
                            this.mMasterModuleMainVersion,this.mMasterModuleSubVersion,this.mMasterModuleFixVersion,
                            this.mDriveModule1MainVersion,this.mDriveModule1SubVersion,this.mDriveModule2MainVersion,this.mDriveModule2SubVersion,totalMainVersion,totalSubVersion,
                            this.mHeadModuleHardwareMainVersion,this.mMasterModuleHardwareMainVersion);
                }else{
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }
            }else if(address == NodeAdd.DRIVE2){
                this.mDriveModule2MainVersion = mainVersion;
                this.mDriveModule2SubVersion = subVersion;
                // DRIVE2 is always the last module in the chain.
                doWhenUpdateQueryLocalVersion(isMCUA,this.mHeadModuleMainVersion,this.mHeadModuleSubVersion,this.mHeadModuleFixVersion,
                        this.mMasterModuleMainVersion,this.mMasterModuleSubVersion,this.mMasterModuleFixVersion,
                        this.mDriveModule1MainVersion,this.mDriveModule1SubVersion,this.mDriveModule2MainVersion,this.mDriveModule2SubVersion,totalMainVersion,totalSubVersion,
                        this.mHeadModuleHardwareMainVersion,this.mMasterModuleHardwareMainVersion);
            }

        }else {
            //头部
            if(address == NodeAdd.HEAD) {
                // Head reply for all other devices; it also decides whether a three-part version
                // query is sent.
                this.mHeadModuleMainVersion = mainVersion;
                this.mHeadModuleSubVersion = subVersion;
                this.mHeadModuleHardwareMainVersion = hardwareMainVersion;
                //此类型带有固件号
                if(versionType == 8){
                    this.mHeadModuleFixVersion = fixVersion;
                }
                // The master query is sent before the optional three-version query below, so the
                // two replies may arrive in either order.
                SportDevice.getInstance().queryVersion(NodeAdd.MASTER);

                // For type 7 replies, a three-part version query follows once the head is new
                // enough: at least v2.4 on Y series and at least v3.6 on others. Head v3.5 on a
                // non-Y device gets no such query.
                if(versionType == 7){
                    if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
                        if (mHeadModuleMainVersion > 2 || (mHeadModuleMainVersion == 2 && mHeadModuleSubVersion >= 4)) {
                            SportDevice.getInstance().queryThreeVersion(address);
                        }
                    }else{
                        if (mHeadModuleMainVersion > 3 || (mHeadModuleMainVersion == 3 && mHeadModuleSubVersion >= 6)) {
                            SportDevice.getInstance().queryThreeVersion(address);
                        }
                    }
                }

            }else if(address == NodeAdd.MASTER){
                this.mMasterModuleMainVersion = mainVersion;
                this.mMasterModuleSubVersion = subVersion;
                this.mMasterModuleHardwareMainVersion = hardwareMainVersion;
                if(versionType == 8){
                    this.mMasterModuleFixVersion = fixVersion;
                }
                // The same thresholds are checked against the head version here too, not the
                // master's, so the three-version query for the master depends on the head version.
                if(versionType == 7){
                    if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
                        if (mHeadModuleMainVersion > 2 || (mHeadModuleMainVersion == 2 && mHeadModuleSubVersion >= 4)) {
                            SportDevice.getInstance().queryThreeVersion(address);
                        }
                    }else{
                        if (mHeadModuleMainVersion > 3 || (mHeadModuleMainVersion == 3 && mHeadModuleSubVersion >= 6)) {
                            SportDevice.getInstance().queryThreeVersion(address);
                        }
                    }
                }
                // An upper-module or footplate motor sends the chain to DRIVE1; otherwise a
                // swing-arm motor sends it to DRIVE2; with none fitted the chain ends at the
                // master.
                if(SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor() || SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor()){
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE1);
                }else if(SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }else{
                    doWhenUpdateQueryLocalVersion(isMCUA,this.mHeadModuleMainVersion,this.mHeadModuleSubVersion,this.mHeadModuleFixVersion,
                            this.mMasterModuleMainVersion,this.mMasterModuleSubVersion,this.mMasterModuleFixVersion,
                            this.mDriveModule1MainVersion,this.mDriveModule1SubVersion,this.mDriveModule2MainVersion,this.mDriveModule2SubVersion,totalMainVersion,totalSubVersion,
                            this.mHeadModuleHardwareMainVersion,this.mMasterModuleHardwareMainVersion);
                }

            }else if(address == NodeAdd.DRIVE1){
                this.mDriveModule1MainVersion = mainVersion;
                this.mDriveModule1SubVersion = subVersion;
                // DRIVE2 is read only when a swing-arm motor is fitted; otherwise DRIVE1 ends the
                // chain.
                if(SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){
                    SportDevice.getInstance().queryVersion(NodeAdd.DRIVE2);
                }else{
                    doWhenUpdateQueryLocalVersion(isMCUA,this.mHeadModuleMainVersion,this.mHeadModuleSubVersion,this.mHeadModuleFixVersion,
                            this.mMasterModuleMainVersion,this.mMasterModuleSubVersion,this.mMasterModuleFixVersion,
                            this.mDriveModule1MainVersion,this.mDriveModule1SubVersion,this.mDriveModule2MainVersion,this.mDriveModule2SubVersion,totalMainVersion,totalSubVersion,
                            this.mHeadModuleHardwareMainVersion,this.mMasterModuleHardwareMainVersion);
                }

            }else if(address == NodeAdd.DRIVE2){
                this.mDriveModule2MainVersion = mainVersion;
                this.mDriveModule2SubVersion = subVersion;
                // Final step of the chain: versions from all modules are formatted and shown.
                doWhenUpdateQueryLocalVersion(isMCUA,this.mHeadModuleMainVersion,this.mHeadModuleSubVersion,this.mHeadModuleFixVersion,
                        this.mMasterModuleMainVersion,this.mMasterModuleSubVersion,this.mMasterModuleFixVersion,
                        this.mDriveModule1MainVersion,this.mDriveModule1SubVersion,this.mDriveModule2MainVersion,this.mDriveModule2SubVersion,totalMainVersion,totalSubVersion,
                        this.mHeadModuleHardwareMainVersion,this.mMasterModuleHardwareMainVersion);

            }
        }
    }

    @Override
    public void callbackRollbackVersion(NodeAdd address, boolean result) {
        // A failed rollback hides the dialog and stops the chain; the remaining flags stay set.
        if (!result) {
            ProgressDialogUtil.hideProgressDialog();
            return;
        }
        // Clearing this module's flag before calling startVersionRollback stops it from being
        // chosen again.
        ToastUtil.setToast(address.getName() + ResUtil.getString(R.string.rollback_success));
        if (address == NodeAdd.DRIVE1) {
            mRollbackDrive1 = false;
        } else if (address == NodeAdd.DRIVE2) {
            mRollbackDrive2 = false;
        } else if (address == NodeAdd.MASTER) {
            mRollbackMaster = false;
        } else if (address == NodeAdd.HEAD) {
            mRollbackHead = false;
        }
        // false means no selected module is left to roll back, so the progress dialog is closed.
        if (!startVersionRollback(mRollbackDrive1, mRollbackDrive2, mRollbackMaster, mRollbackHead)){
            ProgressDialogUtil.hideProgressDialog();
        }
    }

    @Override
    public void handleAbortRemoteUpdate(Activity activity) {
    }


    /**
     * Builds the per-module version strings from the collected numbers, shows them, then updates
     * DeviceVersionHelper's model and MCU selections, which handleQueryServerVersion2 later relies
     * on.
     */
    private void doWhenUpdateQueryLocalVersion(boolean isHeadA,int headMainVersion,int headSubVersion,int headFixVersion,int masterMainVersion,int masterSubVersion,int masterFixVersion,int drive1MainVersion,int drive1SubVersion,int drive2MainVersion,int drive2SubVersion,int totalMainVersion,int totalSubVersion,
                                               int headHardwareMainVersion,int masterHardwareMainVersion) {
        // Base form "v<main>.<sub>": main 3 and sub 6 give "v3.6". Drive boards always use this
        // form.
        mHeadModuleLocalVersion = "v"+headMainVersion+"."+headSubVersion;
        mMasterModuleLocalVersion = "v"+masterMainVersion+"."+masterSubVersion;

        mDriveModule1LocalVersion = "v"+drive1MainVersion + "." + drive1SubVersion;
        mDriveModule2LocalVersion = "v"+drive2MainVersion + "." + drive2SubVersion;

        if(DeviceVersionHelper.getInstance().isSportLite() || DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isChildren()) {

        }else {
            // From head v2.4 (24) on Y series, or v3.6 (36) on others, a non-zero fix version is
            // appended: head 3, 6, fix 2 gives "v3.6.2"; fix 0 leaves "v3.6".
            int mainVersion = mHeadModuleMainVersion*10 + mHeadModuleSubVersion;
            //头部版本达到阈值后，本地版本号附带固件号
            if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
                if (mainVersion >= 24) {
                    mHeadModuleLocalVersion = "v"+headMainVersion+"."+headSubVersion + ((headFixVersion == 0) ? "" : ("." + headFixVersion));
                    mMasterModuleLocalVersion = "v"+masterMainVersion+"."+masterSubVersion + ((masterFixVersion == 0) ? "" : ("." + masterFixVersion));
                }
            }else{
                if (mainVersion >= 36) {
                    mHeadModuleLocalVersion = "v"+headMainVersion+"."+headSubVersion + ((headFixVersion == 0) ? "" : ("." + headFixVersion));
                    mMasterModuleLocalVersion = "v"+masterMainVersion+"."+masterSubVersion + ((masterFixVersion == 0) ? "" : ("." + masterFixVersion));
                }
            }

        }

        // The lower of the two drive versions, ignoring a v0.0 board; when both are equal the
        // helper returns "" and drive 1's version is used.
        String s = TextUtils.isEmpty(getMinimumVersionIgnoreZeroFloat(mDriveModule1LocalVersion, mDriveModule2LocalVersion)) ?
                mDriveModule1LocalVersion : getMinimumVersionIgnoreZeroFloat(mDriveModule1LocalVersion, mDriveModule2LocalVersion);

        // On wheelchairs the drive version does not appear in the combined string; on other
        // devices all three are folded in.
        String totalVersion = generateTotalVersion(mHeadModuleLocalVersion,mMasterModuleLocalVersion,s);



        // Wheelchairs fill a localized template. Other devices prefix "(T)" when the head is not
        // MCU A, and append the total main.sub version in parentheses.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()){
            getView().updateQueryLocalVersion(
                    String.format(ResUtil.getString(R.string.cur_device_version), totalVersion));
        } else {
            getView().updateQueryLocalVersion((isHeadA ? "":"(T)") + totalVersion + "(" + totalMainVersion+"."+totalSubVersion+")");
        }

        // A head major version of 2 or more selects the B variant of the current version model.
        boolean isB = headMainVersion >= 2;
        DeviceVersionHelper.getInstance().select(DeviceVersionHelper.getInstance().getVersionModel().getVersion(),isB);
        DeviceVersionHelper.getInstance().selectHeadModuleMCUType(headHardwareMainVersion);
        DeviceVersionHelper.getInstance().selectMasterModuleMCUType(masterHardwareMainVersion);
    }

    /**
     * 获取 2 个字符串版本号中比较小的，忽略前面的 v
     * 特殊情况：如果 ver1 是 v0.0 或 v0，取 ver2 ；如果 ver2 是 v0.0 或 v0，取ver1
     * @param ver1 第 1 个比较版本号
     * @param ver2 第 2 个比较版本号
     * @return 两个字符串比较大小，小的赋值给字符串，5.01 比 5.2 要小；相等时返回空字符串
     *          例如：ver1=3.08，ver2=4.08，则返回 3.08。
     */
    private String getMinimumVersionIgnoreZeroFloat(String ver1, String ver2) {
        //忽略前面的v
        float f1 = Float.valueOf(ver1.substring(1));
        //忽略前面的v
        float f2 = Float.valueOf(ver2.substring(1));
        // The floats are used only to spot a zero version ("v0.0" gives 0f), so the other board
        // wins; if both are zero, ver2 is returned.
        if (f1 == 0f) {
            return ver2;
        } else if (f2 == 0f){
            return ver1;
        } else {
            // Ordering is done part by part, not by float: "v3.10" against "v3.9" compares 10 with
            // 9, so "v3.9" is the smaller, though 3.10 as a float is 3.1.
            int cmp = compareVersionParts(ver1, ver2);
            if (cmp < 0) {
                return ver1;
            } else if (cmp > 0) {
                return ver2;
            } else {
                return "";
            }
        }
    }


    /**
     * Compares dot-separated integers left to right after dropping the first character; a missing
     * part counts as 0, so "v3.6" equals "v3.6.0". Any part that is not a number throws
     * NumberFormatException.
     */
    private int compareVersionParts(String ver1, String ver2) {
        String[] p1 = ver1.substring(1).split("\\.");
        String[] p2 = ver2.substring(1).split("\\.");
        for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
            int n1 = i < p1.length ? Integer.parseInt(p1[i]) : 0;
            int n2 = i < p2.length ? Integer.parseInt(p2[i]) : 0;
            if (n1 != n2) {
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Formats the combined version string that appears both in the local version text and in the
     * update confirmation.
     */
    private String generateTotalVersion(String mHeadMainVersion, String mMasterMainVersion, String mDriveMainVersion) {
        StringBuffer stringBuffer = new StringBuffer("");
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()){
            // Wheelchair form: "1." plus head, then master, without their "v": head "v2.6" and
            // master "v3.0" give "1.2.6.3.0". The drive argument is ignored here.
            stringBuffer.append("1.");
            String hLocalVersion;
            if (mHeadMainVersion != null && mHeadMainVersion.contains("v")) {
                hLocalVersion = mHeadMainVersion.substring(1);
            } else {
                hLocalVersion = mHeadMainVersion == null ? "" : mHeadMainVersion;
            }
            stringBuffer.append(hLocalVersion);
            stringBuffer.append(mMasterMainVersion == null ? "" : ".");
            String mLocalVersion;
            if (mMasterMainVersion != null && mMasterMainVersion.contains("v")) {
                mLocalVersion = mMasterMainVersion.substring(1);
            } else {
                mLocalVersion = mMasterMainVersion == null ? "" : mMasterMainVersion;
            }
            stringBuffer.append(mLocalVersion);
        } else {
            stringBuffer.append(mHeadMainVersion.substring(1, mHeadMainVersion.indexOf(".") + 1));
            stringBuffer.append(mMasterMainVersion.substring(1, mMasterMainVersion.indexOf(".") + 1));
            stringBuffer.append(mDriveMainVersion.substring(1, mDriveMainVersion.indexOf(".") + 1));

            stringBuffer.append(mHeadMainVersion.substring(mHeadMainVersion.indexOf(".") + 1, mHeadMainVersion.length()));
            stringBuffer.append(mMasterMainVersion.substring(mMasterMainVersion.indexOf(".") + 1, mMasterMainVersion.length()));
            stringBuffer.append(mDriveMainVersion.substring(mDriveMainVersion.indexOf(".") + 1, mDriveMainVersion.length()));
        }
       return stringBuffer.toString();
    }

    /**
     * 升级期间暂停心跳
     */
    private void pauseHeartbeatAndWakeUpCheck() {
        // The static flag makes repeated onStart calls stop the heartbeat only once and tells
        // resume whether there is anything to undo.
        if (!mIsUpdating){
            mIsUpdating = true;
            SportDevice.getInstance().getNetwork().stopHeartbeat();
        }

    }

    private void resumeHeartbeatAndWakeUpCheck(){
        // Restarts the heartbeat only if this presenter had paused it, so extra calls on the abort
        // and finish paths do nothing.
        if (mIsUpdating){
            LogUtil.logIDebug("dbg->resumeHeartbeatAndWakeUpCheck");
            SportDevice.getInstance().getNetwork().startHeartbeat();
            mIsUpdating = false;
        }

    }


    /**
     * Issues at most one rollback, in this order: drive 1 (needs an upper-module or footplate
     * motor), drive 2 (needs a swing-arm motor), master, head. Returns false when nothing is
     * eligible, so callers know the chain has ended.
     */
    private boolean startVersionRollback(boolean rollbackDrive1,boolean rollbackDrive2,boolean rollbackMaster,boolean rollbackHead){
        if (rollbackDrive1 && (SportDevice.getInstance().getOptionalAccessoriesInfo().isHasUpperModuleMotor() || SportDevice.getInstance().getOptionalAccessoriesInfo().isHasFootplateMotor())){
            SportDevice.getInstance().rollbackVersion(NodeAdd.DRIVE1);
            return true;
        }else if(rollbackDrive2 && SportDevice.getInstance().getOptionalAccessoriesInfo().isHasSwingArmMotor()){
            SportDevice.getInstance().rollbackVersion(NodeAdd.DRIVE2);
            return true;
        }else if (rollbackMaster){
            SportDevice.getInstance().rollbackVersion(NodeAdd.MASTER);
            return true;
        }else if (rollbackHead){
            SportDevice.getInstance().rollbackVersion(NodeAdd.HEAD);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Node key of the slot being flashed; set on the second packet and read on the last so that
     * start and success are reported under the same key.
     */
    private String upLoadingNodeKey;

    /**
     * Finds the last updateVersions entry with this node key and sends a start ("升级中") or success
     * ("升级成功") report carrying its log key, its old and new versions and the device details. If
     * nothing matches, no request is sent.
     */
    private void logUpdateStatusWithNodeKey(String nodeKey, boolean isStart) {
            DeviceVersion myDv = null;
            for(DeviceVersion dv: updateVersions){
                if (dv.getNodeKey().equals(nodeKey)){
                    myDv = dv;
                }
            }
            if (myDv != null){
                String status = isStart?"升级中":"升级成功";
                DeviceFirmwareReportBody deviceFirmwareReportBody = new DeviceFirmwareReportBody();
                deviceFirmwareReportBody.setCountryCode(myDv.getCountryCode());
                deviceFirmwareReportBody.setDevSn(myDv.getDevSn());
                deviceFirmwareReportBody.setLogKey(myDv.getLogKey());
                deviceFirmwareReportBody.setNewVersion(myDv.getNewVersion());
                deviceFirmwareReportBody.setNodeKey(myDv.getNodeKey());
                deviceFirmwareReportBody.setOldVersion(myDv.getVersion());
                deviceFirmwareReportBody.setStatus(status);
            // The report is sent and its result ignored; a failed report does not affect the
            // update.
            getModel().reportLogOta(deviceFirmwareReportBody).subscribeOn(Schedulers.io()).compose(getView().getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DeviceReoprtOtaResponse>(getView().getMContext()) {


                @Override
                public void onMySubscribe(Disposable d) {

                }

                @Override
                public void onNext(DeviceReoprtOtaResponse report) {

                }

                @Override
                public void onError(ResponeThrowable e) {

                }

                @Override
                public void onComplete() {
                }
            });
            }
    }

}
