/*
 * Binds the six views of one SurplusPlanAdapter row: the period, date and amount texts, the bottom
 * divider, the clickable row layout and the repayment section. Each lookup is by id inside the
 * row's root and is required. The three texts and the layout are also checked for their types.
 * unbind nulls the same fields and works only once, since it clears its target first.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SurplusPlanAdapter$SurplusHolder_ViewBinding implements Unbinder {
  private SurplusPlanAdapter.SurplusHolder target;

  public SurplusPlanAdapter$SurplusHolder_ViewBinding(SurplusPlanAdapter.SurplusHolder target,
      View source) {
    this.target = target;

    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.item_surplus_number, "field 'mTextNumber'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.item_surplus_time, "field 'mTextTime'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.item_surplus_money, "field 'mTextMoney'", TextView.class);
    target.mViewItem = Utils.findRequiredView(source, R.id.view_item_surplus_bottom, "field 'mViewItem'");
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item_surplus, "field 'mLayoutItem'", LinearLayout.class);
    // This id is the same one RepaymentAdapter rows use for their clickable layout, but here it is
    // bound as a plain View.
    target.mLayoutRepayment = Utils.findRequiredView(source, R.id.layout_item_repayment, "field 'mLayoutRepayment'");
  }

  @Override
  public void unbind() {
    SurplusPlanAdapter.SurplusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNumber = null;
    target.mTextTime = null;
    target.mTextMoney = null;
    target.mViewItem = null;
    target.mLayoutItem = null;
    target.mLayoutRepayment = null;
  }
}
