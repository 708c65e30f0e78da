/*
 * Connects a GoodListAdapter.GoodsViewHolder to the image, name, price and description views of
 * one goods row, and unbind releases them again.
 */
package com.ixnelia.beauty.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class GoodListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodListAdapter.GoodsViewHolder target;

  public GoodListAdapter$GoodsViewHolder_ViewBinding(GoodListAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from the row or the view is not
    // the expected type, so the row layout must contain all four ids.
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodListAdapter.GoodsViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvMoney = null;
    target.tvDesc = null;
  }
}
