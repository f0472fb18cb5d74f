/*
 * Holds a Meta and a list of MyDataReportInfo under data. Both fields start null, so a response
 * without them leaves the getters returning null.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.garvinix.banghui.common.bbrentity.v4.MyDataReportInfo;

import java.util.List;

public class MyDataReportResponse {

    private Meta meta;
    private List<MyDataReportInfo> data;

    public List<MyDataReportInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<MyDataReportInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
