/*
 * Holds a Meta and a list of ArticleSingleInfo under data. Both start null, so callers should
 * null-check before reading either.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.ArticleSingleInfo;
import com.garvinix.banghui.common.bbrentity.v4.Meta;

import java.util.List;

public class ArticleSingleResponse {
    private Meta meta;
    /**
     * This is a List, not a single object, so check its size before taking an element.
     */
    private List<ArticleSingleInfo> data;

    public List<ArticleSingleInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<ArticleSingleInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
