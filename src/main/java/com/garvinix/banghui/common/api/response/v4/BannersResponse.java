/*
 * Holds a Meta and a list of BannerInfo under data. Both fields stay null until a setter or
 * deserialization fills them.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.BannerInfo;
import com.garvinix.banghui.common.bbrentity.v4.Meta;

import java.util.List;

public class BannersResponse {
    private Meta meta;
    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<BannerInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
