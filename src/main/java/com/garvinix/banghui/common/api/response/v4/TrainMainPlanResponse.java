/*
 * Holds a Meta and a list of TrainMainPlanInfoList under data. Both are null until a setter or
 * deserialization fills them, so check for null before iterating.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.garvinix.banghui.common.bbrentity.v4.TrainMainPlanInfoList;

import java.util.List;

public class TrainMainPlanResponse {
    private Meta meta;
    private List<TrainMainPlanInfoList> data;

    public List<TrainMainPlanInfoList> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<TrainMainPlanInfoList> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
