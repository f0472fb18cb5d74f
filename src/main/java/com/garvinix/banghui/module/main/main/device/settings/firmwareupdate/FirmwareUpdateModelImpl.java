/*
 * Builds the server request for the latest firmware versions of the connected device and relays
 * the device's version-query and rollback events to the callback supplied at construction.
 * getServerVersion picks a bin type code from the DeviceVersionHelper device checks and sends it
 * with a "latest" tag and an environment name. For wheelchairs the bin type depends on which MCU
 * families the head and master boards report. When those two families differ, two requests are
 * zipped and their lists are filtered by PCB type into one response. subscribeModelProvider and
 * unsubscribeModelProvider register and remove one shared listener, so they are meant to be called
 * as a pair.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.DeviceFirmwareInfoBody;
import com.garvinix.banghui.common.api.body.DeviceFirmwareReportBody;
import com.garvinix.banghui.common.api.response.v4.DeviceOTAResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceReoprtOtaResponse;
import com.garvinix.banghui.common.api.response.v4.DeviceVersionsResponse;
import com.garvinix.banghui.common.api.response.v4.NodeInfoRepsonse;
import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrcommon.BaseApplication;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;
import com.garvinix.baselibrary.bbrdevice.sport.listener.IDeviceListener;
import com.garvinix.baselibrary.bbrdevice.sport.listener.SimpleIDeviceListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpdateModelImpl extends BaseModel implements FirmwareUpdateModel {

    /**
     * Receives the events forwarded from the device listener. It is set once in the constructor
     * and used inside the listener callbacks.
     */
    private FirmwareUpdateModelCallback mFirmwareUpdateModelCallback;

    /**
     * Keeps the listener registered in subscribeModelProvider so that unsubscribeModelProvider
     * removes that same instance. A second subscribe call overwrites it with a new listener.
     */
    private IDeviceListener deviceListener;

    public FirmwareUpdateModelImpl(FirmwareUpdateModelCallback callback) {
        this.mFirmwareUpdateModelCallback = callback;
    }

    @Override
    public Observable<DeviceOTAResponse> getGotoOta(DeviceFirmwareInfoBody deviceFirmwareInfo) {
        return null;
    }

    @Override
    public Observable<DeviceReoprtOtaResponse> reportLogOta(DeviceFirmwareReportBody deviceFirmwareReport) {
        return null;
    }

    @Override
    public Observable<NodeInfoRepsonse> getNodeKeyInfo(String nodeInfo) {
        return null;
    }

    /**
     * 请求设备软件（固件）最新版本
     */
    @Override
    public Observable<DeviceVersionsResponse> getServerVersion() {

        // The order of the checks matters. A SportLite device that is also an MP version must
        // match the first branch, or it would get SPORT_LITE instead of SPORT_LITE_MP. If no check
        // matches, the SPORT default stays.
        String devcieType = BinTypeCode.SPORT;
        if (DeviceVersionHelper.getInstance().isSportLite() && DeviceVersionHelper.getInstance().isMPVersion()) {
            devcieType = BinTypeCode.SPORT_LITE_MP;
        } else if (DeviceVersionHelper.getInstance().isSportLite()) {
            devcieType = BinTypeCode.SPORT_LITE;
        } else if (DeviceVersionHelper.getInstance().isSport()) {
            devcieType = BinTypeCode.SPORT;
        } else if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {
            devcieType = BinTypeCode.BBR_WHEELCHAIR;
        } else if (DeviceVersionHelper.getInstance().isChildren()) {
            devcieType = BinTypeCode.CHILD;
        }else if(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()){
            devcieType = BinTypeCode.BBR_WHEELCHAIR_ROBOOTER_Y_GD;
        }

        // The child-edition flag overrides whatever bin type the device checks chose.
        if (FirmwareUpdateActivity.isChildEdition)
            devcieType = BinTypeCode.CHILD;

        // The environment name sent to the server is "test" in debug builds and "formal"
        // otherwise.
        String environment = "formal";
        if (BaseApplication.getInstance().isDEBUG()) {
            environment = "test";
        }

        // Wheelchairs do not use devcieType. Their bin type is chosen below from the MCU families
        // that DeviceVersionHelper reports for the head and master boards.
        if (DeviceVersionHelper.getInstance().isBbrWheelChair()) {

            if (DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()) {
                if (DeviceVersionHelper.getInstance().isHeadSTM32MCU()) {

                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR_ROBOOTER_Y_ST, "latest", environment);
                } else if (DeviceVersionHelper.getInstance().isHeadGD32MCU()) {

                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR_ROBOOTER_Y_GD, "latest", environment);
                }
                // If the head MCU is reported as neither STM32 nor GD32, the GD bin is requested,
                // the same as for a GD32 head.
                return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR_ROBOOTER_Y_GD, "latest", environment);
            } else {
                // When the head and master MCUs belong to the same family, one request for that
                // family's bin is enough: STM32 gives BBR_WHEELCHAIR and GD32 gives
                // BBR_WHEELCHAIR_GD.
                if (DeviceVersionHelper.getInstance().isHeadSTM32MCU() && DeviceVersionHelper.getInstance().isMasterSTM32MCU()) {
                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR, "latest", environment);
                } else if (DeviceVersionHelper.getInstance().isHeadGD32MCU() && DeviceVersionHelper.getInstance().isMasterGD32MCU()) {
                    return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR_GD, "latest", environment);
                } else {

                    // Mixed MCUs: merge the versions of both bin types by PCB
                    return Observable.zip(BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR, "latest", environment),
                            BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(BinTypeCode.BBR_WHEELCHAIR_GD, "latest", environment),
                            (response, response2) -> {
                                // zip waits until both requests have emitted and pairs their
                                // results. response comes from the STM32 bin (BBR_WHEELCHAIR) and
                                // response2 from the GD bin (BBR_WHEELCHAIR_GD). A merged list is
                                // then built from both.
                                DeviceVersionsResponse versionsResponse = new DeviceVersionsResponse();
                                List<DeviceVersion> data = new ArrayList<>();
                                // With an STM32 head and a GD32 master, the SK and QD entries come
                                // from the STM32 list and the ZK entry comes from the GD list.
                                // Entries with any other PCB type are dropped.
                                if (DeviceVersionHelper.getInstance().isHeadSTM32MCU() && DeviceVersionHelper.getInstance().isMasterGD32MCU()) {
                                    for (DeviceVersion deviceVersion : response.getData()) {
                                        if (deviceVersion.getPcb_type().equals(PcbType.PCB_SK)) {
                                            data.add(deviceVersion);
                                        }

                                        if (deviceVersion.getPcb_type().equals(PcbType.PCB_QD)) {
                                            data.add(deviceVersion);
                                        }
                                    }

                                    for (DeviceVersion deviceVersion : response2.getData()) {
                                        if (deviceVersion.getPcb_type().equals(PcbType.PCB_ZK)) {
                                            data.add(deviceVersion);
                                        }
                                    }

                                } else {
                                    // With a GD32 head and an STM32 master, the SK entry comes
                                    // from the GD list and the ZK and QD entries come from the
                                    // STM32 list. Any other MCU combination matches neither
                                    // branch, so the merged list stays empty.
                                    if (DeviceVersionHelper.getInstance().isHeadGD32MCU() && DeviceVersionHelper.getInstance().isMasterSTM32MCU()) {
                                        for (DeviceVersion deviceVersion : response2.getData()) {
                                            if (deviceVersion.getPcb_type().equals(PcbType.PCB_SK)) {
                                                data.add(deviceVersion);
                                            }
                                        }

                                        for (DeviceVersion deviceVersion : response.getData()) {
                                            if (deviceVersion.getPcb_type().equals(PcbType.PCB_ZK)) {
                                                data.add(deviceVersion);
                                            }
                                            if (deviceVersion.getPcb_type().equals(PcbType.PCB_QD)) {
                                                data.add(deviceVersion);
                                            }
                                        }
                                    }
                                }

                                // data is the only value set on the merged response. It holds the
                                // entries chosen above, in the order they were added.
                                versionsResponse.setData(data);

                                return versionsResponse;
                            });
                }
            }
        } else {
            // Every device that is not a wheelchair gets a single request with the bin type chosen
            // at the top of the method.
            return BbrAPI.getInstance().getDeviceAPI().getDeviceVersions(devcieType, "latest", environment);
        }


    }

    @Override
    protected void subscribeModelProvider() {
        // The same listener instance is stored in deviceListener and registered with the
        // SportDevice singleton.
        SportDevice.getInstance().addDeviceListener(deviceListener = new SimpleIDeviceListener() {
            @Override
            public void onQueryVersion(NodeAdd nodeAdd, int progress, boolean finished, int masterMCUVersionCode, int headSTM32MCUVersionCode, int headGD32MCUVersionCode, int hardwareVersionCode, int touchVersionCode, int wheelMotorVersionCode, int seatMotorVersionCode, int recliningMotorVersionCode) {
                // Passes every version code through unchanged, together with the node, the
                // progress and the finished flag.
                mFirmwareUpdateModelCallback.callbackQueryVersion(nodeAdd, progress, finished, masterMCUVersionCode, headSTM32MCUVersionCode, headGD32MCUVersionCode, hardwareVersionCode, touchVersionCode, wheelMotorVersionCode, seatMotorVersionCode, recliningMotorVersionCode);
            }

            @Override
            public void onRollbackVersion(NodeAdd nodeAdd, boolean isSuccess) {
                mFirmwareUpdateModelCallback.callbackRollbackVersion(nodeAdd, isSuccess);
            }

            // Remote-open-switch tips are received but not handled.
            @Override
            public void onRemoteOpenSwitchTip(int a, int b, int c, int d) {
            }
        });
    }

    @Override
    protected void unsubscribeModelProvider() {
        // Removes only the listener stored by the last subscribe call.
        SportDevice.getInstance().removeDeviceListener(deviceListener);
    }

    /**
     * String codes sent as the bin-type argument of getDeviceVersions, chosen in getServerVersion
     * from the device type and its MCU families.
     */
    public interface BinTypeCode {
        /**Sport*/
        String SPORT = "0";
        /**SportLite BMS*/
        String SPORT_LITE = "1";
        /**SportLite MP*/
        String SPORT_LITE_MP = "2";
        /**BBR WheelChair*/
        String BBR_WHEELCHAIR = "3";
        /**Children*/
        String CHILD = "4";
        /**BBR WheelChairGD32MCU*/
        String BBR_WHEELCHAIR_GD = "5";
        /**BBR WheelChairRobooterY gd32*/
        String BBR_WHEELCHAIR_ROBOOTER_Y_GD = "6";

        /**BBR WheelChairRobooterY stm32*/
        String BBR_WHEELCHAIR_ROBOOTER_Y_ST = "7";
    }
}
