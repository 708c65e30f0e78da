/*
 * RecyclerView adapter that lists release-note lines, one TextView row per string. setData copies
 * the given entries into the adapter's own list and refreshes the view. onCreateViewHolder
 * inflates item_update_content into an UpdateContentViewHolder, and onBindViewHolder sets that
 * row's string wrapped in a zero-margin LeadingMarginSpan.
 */
package com.ixnelia.beauty.module.mine.setting.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;

import java.util.ArrayList;
import java.util.List;

public class UpdateContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items = new ArrayList<>(16);
    private Context context;

    public UpdateContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current rows but still triggers a full refresh; any other list, even
     * an empty one, replaces them entirely.
     */
    public void setData(List<String> dataList) {
        if (dataList != null) {
            items.clear();
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_update_content, viewGroup, false);
        return new UpdateContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // There is only one view type, so every holder made by onCreateViewHolder is an
        // UpdateContentViewHolder and the cast holds.
        UpdateContentViewHolder holder = (UpdateContentViewHolder) viewHolder;
        SpannableString ss = new SpannableString(items.get(i));
        // Standard(0, 0) gives both the first line and the following lines zero indent, and the
        // span covers the whole string.
        ss.setSpan(new LeadingMarginSpan.Standard(0, 0), 0, ss.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mTextItem.setText(ss);
    }

    public class UpdateContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * 每条文字内容
         */
        @BindView(R.id.text_view)
        TextView mTextItem;

        public UpdateContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
