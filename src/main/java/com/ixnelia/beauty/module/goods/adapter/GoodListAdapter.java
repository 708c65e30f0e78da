/*
 * Lists goods as rows of image, title, subtitle and price, and opens the detail screen for a row
 * when it is tapped. The list only grows through addGoods and empties through clearGoods, and both
 * redraw the whole list. onBindViewHolder reads the item at each position and sets a click
 * listener that passes that item's id to GoodsDetailActivity.start.
 */
package com.ixnelia.beauty.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.module.goods.activity.GoodsDetailActivity;
import com.ixnelia.beauty.network.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Goods.DataBean> goods = new ArrayList<>();

    public GoodListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate items; call clearGoods first to
     * start over. A null argument makes addAll throw NullPointerException.
     */
    public void addGoods(List<Goods.DataBean> goodsList) {
        goods.addAll(goodsList);
        notifyDataSetChanged();
    }

    public void clearGoods() {
        goods.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, passing parent only for
        // layout params without attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Goods.DataBean goodsBean = goods.get(position);
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        ImageLoader.getInstance().load(context, goodsViewHolder.mIvGoods, goodsBean.getImgUrl());
        goodsViewHolder.mTvGoodsName.setText(goodsBean.getGoodsTitle());
        goodsViewHolder.tvDesc.setText(goodsBean.getSubTitle());
        // The price text comes from NumberUtils.formatTwoDecimals, not from the raw value.
        goodsViewHolder.mTvMoney.setText(NumberUtils.formatTwoDecimals(goodsBean.getPrice()));

        // The listener is rebuilt on every bind, so a recycled row always opens the item it
        // currently shows.
        goodsViewHolder.itemView.setOnClickListener(view -> onGoodsClicked(goodsBean, view));

    }

    private void onGoodsClicked(Goods.DataBean goodsBean, View view) {
        GoodsDetailActivity.start(context, goodsBean.getId());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        ImageView mIvGoods;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_product_desc)
        TextView tvDesc;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
