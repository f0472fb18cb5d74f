// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x (not served by any registry) for this build.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Rows, in adapter order: one header row (when header
 * views were added), then either the empty view (no data and an empty view set) or the data rows
 * followed by a load-more footer (when a load-more listener is set and there is data). Data
 * positions are adapter positions minus getHeaderLayoutCount(). Each data row's layout comes from
 * the MultiTypeDelegate by the item's type.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Called when the load-more footer comes into view. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // view types of the rows that are not data, far from any type a delegate registers
    private static final int HEADER_VIEW = Integer.MIN_VALUE + 1;
    private static final int EMPTY_VIEW = Integer.MIN_VALUE + 2;
    private static final int LOAD_MORE_VIEW = Integer.MIN_VALUE + 3;

    private static final int LOAD_READY = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    private List<T> mData;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;
    private int mEmptyLayoutResId;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreState = LOAD_READY;
    private Class<?> mHolderClass;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    // ---- header -------------------------------------------------------------------------------

    /** Adds a view to the header row (created on the first call). */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /** 1 while there is a header row, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- empty view ---------------------------------------------------------------------------

    /** The layout is inflated when the empty row is first needed. */
    public void setEmptyView(int layoutResId) {
        mEmptyLayoutResId = layoutResId;
        mEmptyView = null;
        emptyViewChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        mEmptyLayoutResId = 0;
        emptyViewChanged();
    }

    private void emptyViewChanged() {
        if (mEmptyLayout != null) {
            mEmptyLayout.removeAllViews();
        }
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private boolean showsEmptyView() {
        return mData.isEmpty() && (mEmptyView != null || mEmptyLayoutResId != 0);
    }

    // ---- load more ----------------------------------------------------------------------------

    /** Turns the load-more footer on; the listener is called when the footer is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadMoreState = LOAD_READY;
        notifyDataSetChanged();
    }

    /** The requested page arrived: the footer may ask for the next one. */
    public void loadMoreComplete() {
        setLoadMoreState(LOAD_READY);
    }

    /** No more pages: the footer says so and asks no more. */
    public void loadMoreEnd() {
        setLoadMoreState(LOAD_END);
    }

    /** The request failed: the footer offers a retry on tap. */
    public void loadMoreFail() {
        setLoadMoreState(LOAD_FAIL);
    }

    /**
     * Hides the footer now and shows it again after the next layout only if the rows overflow the
     * list, so a short first page doesn't ask for a second one.
     */
    public void disableLoadMoreIfNotFullPage() {
        if (mLoadMoreListener == null || !mLoadMoreEnable) {
            return;
        }
        setLoadMoreEnable(false);
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            private int tries;

            @Override
            public void run() {
                if (recyclerView.hasPendingAdapterUpdates() && ++tries < 3) {
                    recyclerView.post(this); // the new rows are not laid out yet
                } else if (isPageFull(recyclerView)) {
                    setLoadMoreEnable(true);
                }
            }
        });
    }

    private boolean isPageFull(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return true;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        return linear.findFirstCompletelyVisibleItemPosition() > 0
                || linear.findLastCompletelyVisibleItemPosition() < getItemCount() - 1;
    }

    private boolean showsLoadMore() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty();
    }

    private int loadMorePosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private void setLoadMoreEnable(boolean enable) {
        boolean before = showsLoadMore();
        mLoadMoreEnable = enable;
        if (before && !showsLoadMore()) {
            notifyItemRemoved(loadMorePosition());
        } else if (!before && showsLoadMore()) {
            mLoadMoreState = LOAD_READY;
            notifyItemInserted(loadMorePosition());
        }
    }

    private void setLoadMoreState(int state) {
        mLoadMoreState = state;
        if (showsLoadMore()) {
            notifyItemChanged(loadMorePosition());
        }
    }

    // ---- data ---------------------------------------------------------------------------------

    /** Replaces the list (null means empty) and resets the load-more footer. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreState = LOAD_READY;
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        dataAdded(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        dataAdded(newData.size());
    }

    private void dataAdded(int count) {
        if (count == mData.size()) {
            notifyDataSetChanged(); // the empty view (if any) gives way to the rows
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + mData.size() - count, count);
        }
    }

    /** The list itself: changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the list. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    // ---- RecyclerView.Adapter -----------------------------------------------------------------

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount();
        if (showsEmptyView()) {
            return count + 1;
        }
        return count + mData.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        int index = position - header;
        if (index < mData.size()) {
            return mMultiTypeDelegate == null ? 0 : mMultiTypeDelegate.itemTypeOf(mData.get(index));
        }
        return LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = detach(mHeaderLayout);
                break;
            case EMPTY_VIEW:
                view = detach(emptyLayout());
                break;
            case LOAD_MORE_VIEW:
                view = loadMoreView();
                break;
            default:
                if (mMultiTypeDelegate == null) {
                    throw new IllegalStateException("no item layout: set a MultiTypeDelegate");
                }
                view = mLayoutInflater.inflate(mMultiTypeDelegate.layoutOf(viewType), parent, false);
        }
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOAD_MORE_VIEW:
                bindLoadMore(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    private FrameLayout emptyLayout() {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(mContext);
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mEmptyLayout.getChildCount() == 0) {
            View empty = mEmptyView != null ? mEmptyView
                    : mLayoutInflater.inflate(mEmptyLayoutResId, mEmptyLayout, false);
            mEmptyLayout.addView(detach(empty));
        }
        return mEmptyLayout;
    }

    private View loadMoreView() {
        LinearLayout footer = new LinearLayout(mContext);
        footer.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.addView(new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(mContext);
        text.setPadding(padding, 0, 0, 0);
        footer.addView(text);
        return footer;
    }

    private void bindLoadMore(K holder) {
        LinearLayout footer = (LinearLayout) holder.itemView;
        boolean loading = mLoadMoreState == LOAD_READY || mLoadMoreState == LOAD_LOADING;
        footer.getChildAt(0).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) footer.getChildAt(1)).setText(mLoadMoreState == LOAD_FAIL ? "Load failed, tap to retry"
                : mLoadMoreState == LOAD_END ? "No more data" : "Loading…");
        footer.setOnClickListener(mLoadMoreState != LOAD_FAIL ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadMoreState(LOAD_READY);
            }
        });
        footer.setClickable(mLoadMoreState == LOAD_FAIL);
        final RequestLoadMoreListener listener = mLoadMoreListener;
        if (mLoadMoreState == LOAD_READY && listener != null) {
            mLoadMoreState = LOAD_LOADING;
            // not from inside the layout pass: the listener usually changes the data
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** A holder of the class K the subclass was declared with (BaseViewHolder if it can't be told). */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        if (mHolderClass == null) {
            mHolderClass = holderClass();
        }
        if (mHolderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor;
            if (mHolderClass.isMemberClass() && !Modifier.isStatic(mHolderClass.getModifiers())) {
                constructor = mHolderClass.getDeclaredConstructor(mHolderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = mHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mHolderClass.getName() + "(View)", e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return BaseViewHolder.class;
    }
}
