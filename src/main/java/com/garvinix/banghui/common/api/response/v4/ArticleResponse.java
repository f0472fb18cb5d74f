/*
 * Holds a Meta and a list of ArticleInfo under data. Neither field has a default, so both getters
 * return null until a value is set or parsed.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.common.bbrentity.v4.Meta;

import java.util.List;

public class ArticleResponse {
    private Meta meta;
    private List<ArticleInfo> data;

    public List<ArticleInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<ArticleInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
