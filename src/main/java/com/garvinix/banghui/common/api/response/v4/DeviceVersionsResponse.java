/*
 * Holds a list of DeviceVersion under data, with no Meta block, unlike most responses in this
 * package.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;

import java.util.List;

public class DeviceVersionsResponse {

    private List<DeviceVersion> data;

    public List<DeviceVersion> getData() {
        return data;
    }

    public void setData(List<DeviceVersion> data) {
        this.data = data;
    }
}
