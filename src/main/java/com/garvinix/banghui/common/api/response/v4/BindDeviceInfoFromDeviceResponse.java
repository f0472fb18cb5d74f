/*
 * Holds a Meta and a list of BindDeviceInfo under data. Both start null, and the getters return
 * the stored list itself, not a copy.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.BindDeviceInfo;
import com.garvinix.banghui.common.bbrentity.v4.Meta;

import java.util.List;

public class BindDeviceInfoFromDeviceResponse {
    private Meta meta;
    private List<BindDeviceInfo> data;

    public List<BindDeviceInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<BindDeviceInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
