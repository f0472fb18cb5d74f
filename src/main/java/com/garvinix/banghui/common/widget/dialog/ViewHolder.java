/*
 * Wraps the root view of an inflated dialog layout and finds children by id on each call, with no
 * caching. The setters all go through getView, so an id absent from the layout yields null from
 * findViewById and a NullPointerException in the setter.
 */
package com.garvinix.banghui.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

/**
 * Looks up and sets the views of an inflated dialog layout by id.
 */
public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * The caller's target type decides T. A view of another class makes the assignment throw
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        // The id must belong to a TextView or a subclass such as Button.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextGravity(int viewId, int gravity) {
        TextView textView = getView(viewId);
        textView.setGravity(gravity);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
