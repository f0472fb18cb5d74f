/*
 * Describes the outcome of one firmware upgrade: the device serial and node key, the versions
 * before and after, a status string, a log key and a country code. Every field is a free-form
 * String that stays null until set, so version formats and status values are defined only by the
 * code that fills and reads this object.
 */
package com.garvinix.banghui.common.api.body;

public class DeviceFirmwareReportBody {

    private String countryCode;

    private String devSn;

    private String logKey;

    /**
     * 固件升级后版本号
     */
    private String newVersion;

    /**
     * 模块唯一标识
     */
    private String nodeKey;

    /**
     * 固件升级前版本号
     */
    private String oldVersion;

    /**
     * 升级状态
     */
    private String status;

    public String getCountryCode() {
        return countryCode;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getLogKey() {
        return logKey;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getNodeKey() {
        return nodeKey;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    /**
     * Nothing compares newVersion with oldVersion, so an unchanged or lower version is stored
     * exactly as given.
     */
    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
