/*
 * Collects one fault report: a fault code and device serial number, together with the app version,
 * phone OS, and hardware and software versions for the upper and lower controllers. Every field is
 * a String that stays null until set, and none is parsed or checked, so formats are defined by the
 * code that fills and reads the object.
 */
package com.garvinix.banghui.common.api.body;

public class ReportFualtBody {

    /**
     * app软件版本号
     */
    private String appVersion;

    /**
     * 手机操作系统
     */
    private String appSystemOS;

    /**
     * 设备序列号
     */
    private String devSn;

    /**
     * 故障码
     */
    private String faultCode;

    /**
     * 下位机硬件版本号
     */
    private String lowCtlHardVersion;

    /**
     * 下位机软件版本号
     */
    private String lowCtlSoftVersion;

    /**
     * 上位机硬件版本号
     */
    private String upCtlHardVersion;

    /**
     * 上位机软件版本号
     */
    private String upCtlSoftVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppSystemOS() {
        return appSystemOS;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getFaultCode() {
        return faultCode;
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

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppSystemOS(String appSystemOS) {
        this.appSystemOS = appSystemOS;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    /**
     * The fault code is kept as text, so leading zeros or letters survive unchanged; nothing here
     * maps it to a number.
     */
    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    /**
     * The four controller versions are independent fields; nothing keeps the hardware and software
     * versions of one controller consistent with each other.
     */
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
}
