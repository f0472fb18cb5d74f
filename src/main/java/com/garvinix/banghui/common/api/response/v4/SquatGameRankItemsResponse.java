/*
 * Holds a list of SquatGameRankItem and a Meta. Both fields are package-private, so same-package
 * code can bypass the accessors. Each is null until set.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;

import java.util.List;

public class SquatGameRankItemsResponse {
    List<SquatGameRankItem> data;
    Meta meta;

    public List<SquatGameRankItem> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<SquatGameRankItem> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
