/*
 * Holds a Meta and a list of TrainHistoryRecaordInfoList under data. Both fields start null, and
 * the getters return the stored references without copying.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.garvinix.banghui.common.bbrentity.v4.TrainHistoryRecaordInfoList;

import java.util.List;

public class TrainHistoryRecaordListResponse {
    private Meta meta;
    private List<TrainHistoryRecaordInfoList> data;

    public List<TrainHistoryRecaordInfoList> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<TrainHistoryRecaordInfoList> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
