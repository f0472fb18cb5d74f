/*
 * Holds a Meta and a list of ProvinceInfo under data. Both start null, and the setters store the
 * given references as they are.
 */
package com.garvinix.banghui.common.api.response.v4;

import com.garvinix.banghui.common.bbrentity.v4.Meta;
import com.garvinix.banghui.common.bbrentity.v4.ProvinceInfo;

import java.util.List;

/*省份数据返回参数*/
public class ProvinceResponse {
    private Meta meta;
    /**
     * A list of entries, which may be null if the response carried none.
     */
    private List<ProvinceInfo> data;

    public List<ProvinceInfo> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<ProvinceInfo> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
