/*
 * Supplies the firmware update presenter with server calls and device events. The network methods
 * each return an Observable from the shared API client, covering the OTA start request, node key
 * lookup, server version query and OTA log report. getServerVersion picks which version list to
 * request and may merge two lists into one. It decides from the device type, the head and master
 * MCU chips, the debug flag and the child-version flag set by the activity. The subscribe and
 * unsubscribe hooks add and remove one device listener that forwards version, rollback and unique
 * ID events to the callback.
 */
package com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.DeviceFirmwareInfoBody;
import com.garvinix.banghui.common.api.body.DeviceFirmwareReportBody;
import com.garvinix.banghui.common.api.response.v4.DeviceOTAResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceReoprtOtaResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceVersionsResponse;
import com.garvinix.banghui.common.api.response.v4.NodeInfoRepsonse;
import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateModel;
import com.garvinix.banghui.module.main.main.device.settings.firmwareupdate.FirmwareUpdateModelCallback;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class NewFirmwareUpdateModelImpl extends BaseModel implements FirmwareUpdateModel {

    /**
     * Receives every forwarded device event; set once in the constructor.
     */
    private FirmwareUpdateModelCallback mFirmwareUpdateModelCallback;
    /**
     * Kept so unsubscribeModelProvider removes the same instance that was added; it is created
     * only in subscribeModelProvider.
     */
    private IDeviceListener deviceListener;

    public NewFirmwareUpdateModelImpl(FirmwareUpdateModelCallback firmwareUpdateModelCallback) {
        mFirmwareUpdateModelCallback = firmwareUpdateModelCallback;
    }

    @Override
    public Observable<DeviceOTAResponse> getGotoOta(DeviceFirmwareInfoBody body) {
        return BbrAPI.getInstance().getNodeAPI().otaGotoOta(body);
    }

    @Override
    public Observable<NodeInfoRepsonse> getNodeKeyInfo(String nodeKey) {
        return BbrAPI.getInstance().getNodeAPI().getNodeKeyInfo(nodeKey);
    }

    @Override
    public Observable<DeviceVersionsResponse> getServerVersion() {
        String productType;
        //step 1 查询版本号
        if(DeviceVersionHelper.getInstance().isSportLite() && DeviceVersionHelper.getInstance().isMPVersion() ){
            //希望之星4MP版本
            productType = "2";
        }else if(DeviceVersionHelper.getInstance().isSportLite() ){
            //希望之星2MP版本
            productType = "1";
        }else if(!DeviceVersionHelper.getInstance().isSport()){
            //希望之星什么都不是，自己查询自己
            if(DeviceVersionHelper.getInstance().isBbrWheelChair()){
                //多功能轮椅
                productType = "3";
            }else if(DeviceVersionHelper.getInstance().isChildren()){
                //儿童版
                productType = "4";
            }else if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
                //红色轮椅
                productType = "6";
            }else{
                //防止走歪
                productType = "0";
            }
        }else {
            //希望之星除了sportlite都不会走
            productType = "0";
        }
        // The activity's flag overrides every choice above, but productType is sent only by the
        // final branch, so wheelchair devices are unaffected.
        if (NewFirmwareUpdateActivity.isChildVersion) {
            // 希望之星儿童版的productType一直是 "4"
            productType = "4";
        }

        String env;
        // Debug builds query the test environment and others the formal one; every request below
        // passes this value with "latest".
        if (BaseApplication.getInstance().isDEBUG()) {
            env = "test";
        } else {
            env = "formal";
        }
        // Wheelchair devices pick their own list codes from the MCU chips and never use
        // productType.
        if(DeviceVersionHelper.getInstance().isBbrWheelChair()){
            //是轮椅
            if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
                // Only the head chip matters here: an STM32 head queries "7", and every other
                // head, GD32 or neither, queries "6".
                if(DeviceVersionHelper.getInstance().isHeadSTM32MCU()){
                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("7", "latest", env);
                }else if(DeviceVersionHelper.getInstance().isHeadGD32MCU()){
                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("6", "latest", env);
                }
                return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("6", "latest", env);
            }else{
                //头部和主控都是STM32
                if(DeviceVersionHelper.getInstance().isHeadSTM32MCU() && DeviceVersionHelper.getInstance().isMasterSTM32MCU()){
                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("3", "latest", env);
                }else if(DeviceVersionHelper.getInstance().isHeadGD32MCU() && DeviceVersionHelper.getInstance().isMasterGD32MCU()){
                    //头部和主控都是GD32
                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("5", "latest", env);
                }else{
                    //头部和主控芯片不同，合并两份版本列表
                    return Observable.zip(BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("3", "latest", env),
                            BbrAPI.getInstance().getDeviceAPI().getDeviceVersions("5", "latest", env),new BiFunction<DeviceVersionsResponse, DeviceVersionsResponse, DeviceVersionsResponse>() {
                                @Override
                                public DeviceVersionsResponse apply(DeviceVersionsResponse stm32Response, DeviceVersionsResponse gd32Response) throws Exception {
                                    // A fresh response holds only the merged data list; no other
                                    // fields of the two server responses are copied.
                                    DeviceVersionsResponse response = new DeviceVersionsResponse();
                                    List<DeviceVersion> data = new ArrayList<>();
                                    // With an STM32 head and GD32 master, BHRS and BDRS entries
                                    // come from the "3" list and BMRS from the "5" list. The
                                    // reverse pairing takes BHRS from "5" and BMRS and BDRS from
                                    // "3". Any other chip mix yields an empty list.
                                    if(DeviceVersionHelper.getInstance().isHeadSTM32MCU() && DeviceVersionHelper.getInstance().isMasterGD32MCU()){
                                        //HEAD是stm32,master是GD32
                                        for (DeviceVersion deviceVersion : stm32Response.getData()) {
                                            // equals is called on getPcb_type, so an entry with a
                                            // null pcb type throws inside apply and the zipped
                                            // Observable errors.
                                            if(deviceVersion.getPcb_type().equals("BHRS")){
                                                data.add(deviceVersion);
                                            }
                                            if(deviceVersion.getPcb_type().equals("BDRS")){
                                                data.add(deviceVersion);
                                            }
                                        }
                                        for (DeviceVersion deviceVersion : gd32Response.getData()) {
                                            if(deviceVersion.getPcb_type().equals("BMRS")){
                                                data.add(deviceVersion);
                                            }
                                        }
                                    }else if(DeviceVersionHelper.getInstance().isHeadGD32MCU() && DeviceVersionHelper.getInstance().isMasterSTM32MCU()){
                                        //HEAD是GD32,master是stm32
                                        for (DeviceVersion deviceVersion : gd32Response.getData()) {
                                            if(deviceVersion.getPcb_type().equals("BHRS")){
                                                data.add(deviceVersion);
                                            }
                                        }
                                        for (DeviceVersion deviceVersion : stm32Response.getData()) {
                                            if(deviceVersion.getPcb_type().equals("BMRS")){
                                                data.add(deviceVersion);
                                            }
                                            if(deviceVersion.getPcb_type().equals("BDRS")){
                                                data.add(deviceVersion);
                                            }
                                        }
                                    }
                                    response.setData(data);
                                    return response;
                                }
                            });
                }
            }
        }else{
            // Non-wheelchair devices send the productType chosen above; a sport-lite MP device in
            // a debug build asks for "2", "latest", "test".
            return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(productType, "latest", env);
        }
    }

    @Override
    public Observable<DeviceReoprtOtaResponse> reportLogOta(DeviceFirmwareReportBody body){
        return BbrAPI.getInstance().getNodeAPI().reportLogOta(body);
    }

    @Override
    protected void subscribeModelProvider() {
        // Three events are passed to the callback unchanged; the remote switch tip is ignored.
        deviceListener = new SimpleIDeviceListener() {

            @Override
            public void onQueryVersion(NodeAdd nodeAdd, int capacity, boolean isMaster, int sys_ver, final int port_ver, int algo_ver, int dot_num, int model_id, int maj_ver, int min_ver, int backup_ver) {
                mFirmwareUpdateModelCallback.callbackQueryVersion(nodeAdd, capacity, isMaster, sys_ver, port_ver, algo_ver, dot_num, model_id, maj_ver, min_ver, backup_ver);
            }

            @Override
            public void onRollbackVersion(NodeAdd nodeAdd, boolean isSuccess) {
                mFirmwareUpdateModelCallback.callbackRollbackVersion(nodeAdd, isSuccess);
            }

            @Override
            public void onIDQueryUniqueId(String deviceId) {
                mFirmwareUpdateModelCallback.callbackIDQueryUniqueId(deviceId);
            }

            @Override
            public void onRemoteOpenSwitchTip(int nodeKey, int port, int port2, int power) {

            }
        };
        // Registered on the SportDevice singleton, the listener stays there until
        // unsubscribeModelProvider removes it.
        SportDevice.getInstance().addDeviceListener(deviceListener);
    }

    @Override
    protected void unsubscribeModelProvider() {
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

}
