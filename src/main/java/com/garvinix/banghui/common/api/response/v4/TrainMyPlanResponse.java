/*
 * Holds a Meta and a list of TrainMyPlanInfo under data. Both fields default to null, and the
 * setters replace each reference outright.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.garvinix.banghui.common.bbrentity.v4.TrainMyPlanInfo;

import java.util.List;

public class TrainMyPlanResponse {
    private Meta meta;
    private List<TrainMyPlanInfo> data;

    public List<TrainMyPlanInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<TrainMyPlanInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
