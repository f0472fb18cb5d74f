/*
 * RecyclerView adapter for the list dialog. It inflates one row layout per entry, binds the text
 * and highlight colour, and attaches one shared click listener to each row. Since all rows share
 * that listener, the listener must read the tapped TextView, for example its text, to tell which
 * entry was chosen.
 */
package com.garvinix.banghui.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

import java.util.List;

/**
 * The rows of the list dialog: one TextView per entry, the current entry in the primary colour.
 * A tap hands the row's TextView to the listener.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.Holder> {

    private final Context context;
    private final List<String> dataList;
    /**
     * The entry to highlight. It is matched with equals, so a null value highlights no row.
     */
    private final String curData;
    private final View.OnClickListener onClickListener;

    public SimpleAdapter(Context context, List<String> dataList, String curData, View.OnClickListener onClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.curData = curData;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.layout_dialog_scollview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String data = dataList.get(position);
        holder.textView.setText(data);
        // Colours are set for both outcomes because recycled rows keep the colour from their
        // previous entry.
        holder.textView.setTextColor(ResUtil.getColor(data.equals(curData) ? R.color.colorPrimary : R.color.dark_text));
        holder.textView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty dialog instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(View itemView) {
            super(itemView);
            // The row layout's root view must be a TextView, or this cast throws.
            textView = (TextView) itemView;
        }
    }
}
