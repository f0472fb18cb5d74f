/*
 * Thin subclass of the adapter library's BaseViewHolder that adds no behaviour of its own.
 */
package com.garvinix.banghui.common.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyAutoBaseViewHolder extends BaseViewHolder {
    public MyAutoBaseViewHolder(View view) {
        super(view);
    }
}
