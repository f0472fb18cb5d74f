/*
 * Supplies no-op click callbacks for MultiDelegateAdapter. Subclasses override only the events
 * they handle: row taps, device taps with position, favorite add or delete with data index, and
 * member taps.
 */
package com.garvinix.banghui.common.adapter;

import com.garvinix.banghui.common.bbrentity.BleDeviceItem;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.baselibrary.bbrentity.BaseEntity;

public abstract class MultiDelegateItemClickAdapter {

    public void onClickBleDeviceItem(final BleDeviceItem item, final int position) {

    }

    public void onClickItem(BaseEntity item) {

    }

    public void onClickDeleteCollectionItem(int postion, BaseEntity item) {

    }

    public void onClickAddCollectionItem(int postion, BaseEntity item) {

    }
    public void onClickUserItem(Member item){

    }

}
