/*
 * Binds the six views of GoodsFragment to its fields from the inflated layout, and clears them
 * again on unbind.
 */
package com.ixnelia.beauty.module.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.goods.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second unbind can be detected.
   */
  private GoodsFragment target;

  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the exception ButterKnife throws when the view is missing or has another type.
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mImageLeft = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mImageLeft'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object lives on.
    target.mLayoutTitle = null;
    target.mTextTitle = null;
    target.mImageLeft = null;
    target.mViewPager = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
