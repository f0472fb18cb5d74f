// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x (not served by any registry) for this build.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

/** Maps each item to a view type, and each view type to the layout it is inflated from. */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /** The view type of one item; the subclass decides it from the item. */
    protected abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Used by the adapter (another package, so getItemType itself is out of its reach). */
    public final int itemTypeOf(T item) {
        return getItemType(item);
    }

    /** The layout registered for a view type; throws if none was registered. */
    public final int layoutOf(int type) {
        int index = layouts.indexOfKey(type);
        if (index < 0) {
            throw new IllegalStateException("no layout registered for item type " + type);
        }
        return layouts.valueAt(index);
    }
}
