/*
 * Holds one list of DeviceVersion under the key olist. It is null until set, and there is no Meta.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;

import java.util.List;

public class DeviceOTAInfo {

    private List<DeviceVersion> olist;

    public List<DeviceVersion> getOlist() {
        return olist;
    }

    public void setOlist(List<DeviceVersion> olist) {
        this.olist = olist;
    }

}
