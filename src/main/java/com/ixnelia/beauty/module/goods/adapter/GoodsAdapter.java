/*
 * Shows goods categories as a list of titles in which one row is highlighted by a visible
 * indicator line and a distinct text colour. selectedPosition holds the highlighted row and starts
 * at 0, so the first category is marked before any tap. A tap reports the position to the
 * listener, moves the highlight there and redraws all rows.
 */
package com.ixnelia.beauty.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.GoodsType;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsType.Bean> types = new ArrayList<>();
    private int selectedPosition;
    private OnGoodsTypeSelectListener listener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current types but still redraws.
     */
    public void setTypes(List<GoodsType.Bean> list) {
        if (list != null) {
            types.clear();
            types.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsType.Bean bean = types.get(position);
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        viewHolder.tvGoodsName.setText(bean.getClassifyName());

        // The position is captured at bind time. Each change of types or selection calls
        // notifyDataSetChanged, which rebinds rows with fresh positions.
        viewHolder.itemView.setOnClickListener(view -> onTypeClicked(position, view));

        if (position == selectedPosition) {//当前选中项
            viewHolder.viewGoods.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.bg_color));
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so titles do not shift when the
            // highlight moves.
            viewHolder.viewGoods.setVisibility(View.INVISIBLE);
            viewHolder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.base_black_product));
        }
    }

    /**
     * The listener runs before selectedPosition changes, so during the callback the adapter still
     * holds the old highlight. A listener must be set before rows can be tapped.
     */
    private void onTypeClicked(int position, View view) {
        listener.onTypeSelected(position);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setOnGoodsTypeSelectListener(OnGoodsTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsTypeSelectListener {
        void onTypeSelected(int position);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_indica_line)
        View viewGoods;
        @BindView(R.id.tv_title)
        TextView tvGoodsName;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
