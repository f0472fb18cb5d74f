/*
 * Holds a device version record as seventeen string fields plus an uploading flag. Each field is
 * read and written only through its own getter and setter, with no validation or derived values.
 * Unlike the parcelable entities beside it, the class neither extends BaseEntity nor implements
 * Parcelable, so it cannot be passed through an Intent or Bundle as a Parcelable. Every string
 * starts as null and uploading starts as false until a setter runs.
 */
package com.garvinix.banghui.common.bbrentity.v4;

public class DeviceVersion
{
    private String productSeries;
    private String version;
    private String bin;
    private String remark;
    private String ctlType;
    private String countryCode;
    private String status;
    private String pcb_type;
    private String mcuType;
    private String abType;
    private String type;
    private String content;
    private String newVersion;
    private String devSn;
    private String nodeKey;
    private String nodeName;
    private String logKey;

    public String getAbType() {
        return abType;
    }

    public String getBin() {
        return bin;
    }

    public String getContent() {
        return content;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCtlType() {
        return ctlType;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getLogKey() {
        return logKey;
    }

    public String getMcuType() {
        return mcuType;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getNodeKey() {
        return nodeKey;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getPcb_type() {
        return pcb_type;
    }

    public String getProductSeries() {
        return productSeries;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * This boolean getter is named getUploading rather than isUploading; it reads the uploading
     * field, which is declared further down after the setters.
     */
    public boolean getUploading() {
        return uploading;
    }

    public String getVersion() {
        return version;
    }

    public void setAbType(String abType) {
        this.abType = abType;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCtlType(String ctlType) {
        this.ctlType = ctlType;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public void setMcuType(String mcuType) {
        this.mcuType = mcuType;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPcb_type(String pcb_type) {
        this.pcb_type = pcb_type;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declared after the methods but still an ordinary instance field; it defaults to false, and
     * toString leaves it out.
     */
    private boolean uploading;


    /**
     * Only pcb_type, version, type and bin appear in the output, so two instances that differ in
     * other fields print identically, for example both as DeviceVersion{pcb_type='A',
     * version='1.0', type='null', bin='null'}.
     */
    @Override
    public String toString() {
        return "DeviceVersion{" +
                "pcb_type='" + pcb_type + '\'' +
                ", version='" + version + '\'' +
                ", type='" + type + '\'' +
                ", bin='" + bin + '\'' +
                '}';
    }
}
