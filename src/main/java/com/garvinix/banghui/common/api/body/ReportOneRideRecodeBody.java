/*
 * Packs the record of one ride. It holds identity and version strings for the app, the device and
 * both controllers, a fault flag with its code and relative time, and counters for speed,
 * distance, starts, battery levels and runtime, all tagged with a data structure version. String
 * fields default to null and int fields to 0, so an unset metric reads as zero rather than
 * missing. No validation or unit conversion happens here, so units and ranges come from whatever
 * fills the object.
 */
package com.garvinix.banghui.common.api.body;

public class ReportOneRideRecodeBody {

    /**
     * 运行数据结构版本
     */
    private int dataStructureVersion;

    /**
     * 操作系统
     */
    private String appSystemOS;

    /**
     * 设备序号
     */
    private String devSn;

    /**
     * 配置数据
     */
    private String keyConfiguration;

    /**
     * APP 版本号
     */
    private String appVersion;

    /**
     * 下位机硬件版本
     */
    private String lowCtlHardVersion;

    /**
     * 下位机软件版本
     */
    private String lowCtlSoftVersion;

    /**
     * 上位机硬件版本
     */
    private String upCtlHardVersion;

    /**
     * 上位机软件版本
     */
    private String upCtlSoftVersion;

    /**
     * 故障标志位
     */
    private int faultFlag;

    /**
     * 故障代码
     */
    private String faultCode;

    /**
     * 故障相对时间毫秒
     */
    private int faultMillisecond;

    /**
     * 非零车速时间
     */
    private int nonZeroSpeedTime;

    /**
     * 最大车速
     */
    private int maxSpeed;

    /**
     * 启动计数
     */
    private int startCount;

    /**
     * 累计里程
     */
    private int totalDistance;

    /**
     * 启动时电量
     */
    private int startupBatteryLevel;

    /**
     * 关机时电量
     */
    private int shutdownBatteryLevel;

    /**
     * 当前系统运行时间
     */
    private int currentRuntime;

    /**
     * This is an int, unlike every other version field here, which is a String, so comparing it
     * needs no parsing.
     */
    public int getDataStructureVersion() {
        return dataStructureVersion;
    }

    public String getAppSystemOS() {
        return appSystemOS;
    }

    public String getDevSn() {
        return devSn;
    }

    /**
     * The configuration is kept as one opaque String; nothing here parses or splits it.
     */
    public String getKeyConfiguration() {
        return keyConfiguration;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLowCtlHardVersion() {
        return lowCtlHardVersion;
    }

    public String getLowCtlSoftVersion() {
        return lowCtlSoftVersion;
    }

    public String getUpCtlHardVersion() {
        return upCtlHardVersion;
    }

    public String getUpCtlSoftVersion() {
        return upCtlSoftVersion;
    }

    /**
     * The flag is an int kept apart from faultCode; nothing ties a zero flag to a null code or the
     * reverse.
     */
    public int getFaultFlag() {
        return faultFlag;
    }

    public String getFaultCode() {
        return faultCode;
    }

    /**
     * An int holds at most 2147483647 ms, about 24.8 days, so a larger relative time cannot be
     * stored.
     */
    public int getFaultMillisecond() {
        return faultMillisecond;
    }

    public int getNonZeroSpeedTime() {
        return nonZeroSpeedTime;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public int getStartCount() {
        return startCount;
    }

    /**
     * The distance is stored as an int, so any fraction is lost unless the caller scales units
     * before setting it.
     */
    public int getTotalDistance() {
        return totalDistance;
    }

    /**
     * The start and shutdown levels are stored separately and no consumption value is kept; for
     * example, 80 at start and 65 at shutdown must be subtracted to get 15.
     */
    public int getStartupBatteryLevel() {
        return startupBatteryLevel;
    }

    public int getShutdownBatteryLevel() {
        return shutdownBatteryLevel;
    }

    public int getCurrentRuntime() {
        return currentRuntime;
    }

    /**
     * Each setter only assigns, so the order of calls does not matter, and none rejects negative
     * values.
     */
    public void setDataStructureVersion(int dataStructureVersion) {
        this.dataStructureVersion = dataStructureVersion;
    }

    public void setAppSystemOS(String appSystemOS) {
        this.appSystemOS = appSystemOS;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setKeyConfiguration(String keyConfiguration) {
        this.keyConfiguration = keyConfiguration;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLowCtlHardVersion(String lowCtlHardVersion) {
        this.lowCtlHardVersion = lowCtlHardVersion;
    }

    public void setLowCtlSoftVersion(String lowCtlSoftVersion) {
        this.lowCtlSoftVersion = lowCtlSoftVersion;
    }

    public void setUpCtlHardVersion(String upCtlHardVersion) {
        this.upCtlHardVersion = upCtlHardVersion;
    }

    public void setUpCtlSoftVersion(String upCtlSoftVersion) {
        this.upCtlSoftVersion = upCtlSoftVersion;
    }

    public void setFaultFlag(int faultFlag) {
        this.faultFlag = faultFlag;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultMillisecond(int faultMillisecond) {
        this.faultMillisecond = faultMillisecond;
    }

    public void setNonZeroSpeedTime(int nonZeroSpeedTime) {
        this.nonZeroSpeedTime = nonZeroSpeedTime;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setStartupBatteryLevel(int startupBatteryLevel) {
        this.startupBatteryLevel = startupBatteryLevel;
    }

    public void setShutdownBatteryLevel(int shutdownBatteryLevel) {
        this.shutdownBatteryLevel = shutdownBatteryLevel;
    }

    public void setCurrentRuntime(int currentRuntime) {
        this.currentRuntime = currentRuntime;
    }
}
