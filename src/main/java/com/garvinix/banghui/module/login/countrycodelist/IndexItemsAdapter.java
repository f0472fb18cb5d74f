/*
 * Feeds the sorted country list to a RecyclerView, showing a letter header above the first row of
 * each letter group and passing taps to a listener.
 */
package com.garvinix.banghui.module.login.countrycodelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.R;

import java.util.List;

public class IndexItemsAdapter extends RecyclerView.Adapter<IndexItemsAdapter.IndexItemsViewHolder> {

    private List<IndexItem> indexItems;
    private OnIndexItemClickListener onIndexItemClickListener;

    public IndexItemsAdapter(List<IndexItem> indexItems, OnIndexItemClickListener onIndexItemClickListener) {
        // The list is kept by reference, so the caller's sorted order is what the rows show.
        this.indexItems = indexItems;
        this.onIndexItemClickListener = onIndexItemClickListener;
    }

    @Override
    public int getItemCount() {
        return indexItems.size();
    }

    @Override
    public void onBindViewHolder(IndexItemsViewHolder holder, int position) {

        final IndexItem item = indexItems.get(position);
        // A header shows when a row starts a new letter: with indexes A, A, B, rows 0 and 2 get
        // headers and row 1 does not.
        if(position == 0 || !indexItems.get(position-1).getIndex().equals(item.getIndex())){
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(item.getIndex());
        }else{
            // Hiding must be explicit because a recycled holder may still show a header from an
            // earlier row.
            holder.tvIndex.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.getCountryName());
        holder.tvCode.setText("+" + item.getCountryCode());
        // A new listener is set on each bind, so the click reports the item bound at that moment,
        // not one from an earlier use of the holder.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if(onIndexItemClickListener != null){
                    onIndexItemClickListener.onIndexItemClick(item);
                }
            }
        });
    }

    @Override
    public IndexItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies the item root's layout_ attributes without attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_contact_item,parent,false);
        return new IndexItemsViewHolder(view);
    }

    class IndexItemsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvIndex;
        public TextView tvName;
        public TextView tvCode;
        public RelativeLayout root;

        public IndexItemsViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            root = (RelativeLayout) itemView.findViewById(R.id.root);
        }
    }

    public interface OnIndexItemClickListener{
        void onIndexItemClick(IndexItem indexItem);
    }
}
