/*
 * Holds process-wide state about the connected device in a lazily created singleton. It keeps the
 * chosen version in a DeviceVersionModel, the masked MCU types of the head and master modules, the
 * head module version numbers, and public feature-support flags. Callers pick a version with
 * select or selectByUuid and store MCU types through the selectX methods. The isX queries then
 * compare the stored values against DeviceVersion and MCUType constants. getInstance registers the
 * instance with SingleInstances on every call.
 */
package com.garvinix.baselibrary.bbrdevice;

import android.text.TextUtils;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * @desciption 设备版本选择器
 */
public class DeviceVersionHelper implements BaseSingleInstance {

    public static DeviceVersionHelper getInstance() {
        SingleInstances.getInstance().addInstance(DeviceVersionHelperHolder.instance);
        return DeviceVersionHelperHolder.instance;
    }

    /**
     * The holder class is initialized only on first use, which creates the one instance lazily;
     * class initialization makes that creation thread-safe.
     */
    private static class DeviceVersionHelperHolder {
        private static final DeviceVersionHelper instance = new DeviceVersionHelper();
    }

    @Override
    public void destroy() {
        //todo 预留 可在此删掉某个版本的资源相关文件
    }

    private DeviceVersionHelper() {
    }

    private DeviceVersionModel versionModel = new DeviceVersionModel();

    /**
     * Keeps only the upper nibble of an MCU type byte; for example 0x35 & 0xf0 = 0x30, which
     * equals MCUType.LC.
     */
    private final int MCUTypeMask = 0xf0;
    private int headMCUType;
    private int masterMCUType;
    private int headModuleMainVersion;
    private int headModuleSubVersion;

    public int getHeadMCUType() {
        // The stored value is already masked, so shifting gives the nibble index; a stored 0x10
        // (GD32) reads as 1.
        return headMCUType >> 4;
    }

    public int getHeadModuleMainVersion() {
        return headModuleMainVersion;
    }

    public int getHeadModuleSubVersion() {
        return headModuleSubVersion;
    }

    public int getMasterMCUType() {
        return masterMCUType >> 4;
    }

    public DeviceVersionModel getVersionModel() {
        return versionModel;
    }

    public boolean isBbrWheelChair() {
        // True for both wheelchair versions, including Robooter Y.
        return versionModel.getVersion() == DeviceVersion.BBR_WHEELCHAIR
                || isBbrWheelChairRobooterY();
    }


    public boolean isBbrWheelChairRobooterY() {
        return versionModel.getVersion() == DeviceVersion.BBR_WHEELCHAIR_ROBOOTER_Y;
    }

    public boolean isChildren() {
        return versionModel.getVersion() == DeviceVersion.CHILDREN;
    }

    public boolean isHeadGD32MCU() {
        // Compares the masked, unshifted value, so this works only while MCUType constants stay
        // multiples of 0x10.
        return headMCUType == MCUType.GD32;
    }

    public boolean isHeadSTM32MCU() {
        return headMCUType == MCUType.STM32;
    }

    public boolean isHome() {
        return versionModel.getVersion() == DeviceVersion.HOME;
    }

    public boolean isIntelligence_4K() {
        return versionModel.getVersion() == DeviceVersion.INTELLIGENCE_4K;
    }

    public boolean isMPVersion() {
        return versionModel.isMPVersion();
    }

    public boolean isMasterGD32MCU() {
        return masterMCUType == MCUType.GD32;
    }

    public boolean isMasterLCMCU() {
        return masterMCUType == MCUType.LC;
    }

    public boolean isMasterSTM32MCU() {
        return masterMCUType == MCUType.STM32;
    }

    public boolean isNorlha() {
        return versionModel.getVersion() == DeviceVersion.BBR_NORLHA;
    }

    public boolean isSport() {
        return versionModel.getVersion() == DeviceVersion.SPORT;
    }

    public boolean isSportLite() {
        return versionModel.getVersion() == DeviceVersion.SPORTLITE;
    }

    public boolean isUnknown() {
        return versionModel.getVersion() == DeviceVersion.UNKNOWN;
    }

    /**
     * Feature flags are public fields set directly by callers. They start false, and select does
     * not reset them.
     */
    public boolean isSupportStandby = false;

    public boolean isSupportLanguage = false;

    public boolean isSupportFoldSwitch = false;

    public boolean isSupportGearMemory = false;

    public boolean isSupportRemotePower = false;

    public boolean isSupportBatteryLight = false;

    public boolean isSupportXLightUp = false;

    public boolean isSupportXLightDown = false;

    public boolean isSupportBatteryCapacity = false;

    public boolean isSupportDriveMode = false;

    /**
     * 是否支持降档
     */
    public boolean isSupportGearDown = false;

    /**
     * Treats the chosen version as an MP version.
     */
    public void select(@DeviceVersion int version) {
        select(version, true);
    }

    public void select(int version, boolean isMPVersion) {

        versionModel.setVersion(version);
        versionModel.setMPVersion(isMPVersion);

    }

    public void selectByUuid(String serviceUuid) {
        // Exact, case-sensitive match against two service UUIDs. Null or any other string selects
        // UNKNOWN. Every branch also sets the MP flag to true through select(int).
        if (TextUtils.equals(serviceUuid, "6e404a57-b5a3-f393-e0a9-e50e24dcca9e")) {
            //todo 在此判定是否为自平衡设备
            select(DeviceVersion.HOME);
        } else if (TextUtils.equals(serviceUuid, "69401001-b5a3-f393-e0a9-e50e24dcca99")) {
            select(DeviceVersion.BBR_NORLHA);
        } else {
            //默认为没有指定的版本
            select(DeviceVersion.UNKNOWN);
        }
    }

    public void selectHeadModuleMCUType(int mcuType) {
        // Stores the masked value: the isHead checks compare it with the raw constants, while
        // getHeadMCUType returns it shifted down by four.
        headMCUType = mcuType & MCUTypeMask;
    }

    public void selectMasterModuleMCUType(int mcuType) {
        masterMCUType = mcuType & MCUTypeMask;
    }

    public void setHeadModuleMainVersion(int headModuleMainVersion) {
        this.headModuleMainVersion = headModuleMainVersion;
    }

    public void setHeadModuleSubVersion(int headModuleSubVersion) {
        this.headModuleSubVersion = headModuleSubVersion;
    }

}
