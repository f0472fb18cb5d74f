package com.garvinix.banghui.common.api.response.v4;

/**
 * Answer of the OTA request. code 0 means data holds the firmware versions to install.
 */
public class DeviceOTAResponse {

    private int code;
    private DeviceOTAInfo data;

    public int getCode() {
        return code;
    }

    public DeviceOTAInfo getData() {
        return data;
    }
}
