package com.garvinix.banghui.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * The layout managers, animator, divider and scroll listener the app's lists share.
 */
public class RecyclerViewHelper {

    public static RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    /**
     * A vertical list; with reverseLayout the first item sits at the bottom and later ones above it.
     */
    public static LinearLayoutManager createLinearLayoutManager(Context context, boolean reverseLayout) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout);
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    /**
     * A divider of dividerHeightDp under every row; 0 leaves the rows touching.
     */
    public static RecyclerView.ItemDecoration createLinearItemDecoration(Context context, int dividerHeightDp) {
        final int dividerHeight = Math.round(dividerHeightDp * context.getResources().getDisplayMetrics().density);
        final Paint paint = new Paint();
        paint.setColor(ResUtil.getColor(R.color.bbr_divider));
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, dividerHeight);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
                }
            }
        };
    }

    /**
     * Pauses Glide's image requests while the list is moving and resumes them once it is idle.
     */
    public static RecyclerView.OnScrollListener createScrollListener(final Context context) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }
        };
    }
}
