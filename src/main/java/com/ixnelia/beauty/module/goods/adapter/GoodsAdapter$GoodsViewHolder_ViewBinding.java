/*
 * Connects a GoodsAdapter.GoodsViewHolder to the indicator line and title of one type row. unbind
 * clears both fields and throws if called twice.
 */
package com.ixnelia.beauty.module.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class GoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.GoodsViewHolder target;

  public GoodsAdapter$GoodsViewHolder_ViewBinding(GoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // The indicator is fetched as a plain View, so any view type with that id is accepted, while
    // the title must be a TextView.
    target.viewGoods = Utils.findRequiredView(source, R.id.view_indica_line, "field 'viewGoods'");
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGoods = null;
    target.tvGoodsName = null;
  }
}
