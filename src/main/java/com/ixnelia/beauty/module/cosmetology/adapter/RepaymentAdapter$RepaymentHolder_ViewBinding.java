/*
 * Binds the views of one RepaymentAdapter row into its holder's fields, and later clears them. The
 * constructor looks up each view by id inside the row's root view and stores it in the matching
 * field. unbind then nulls the same six fields, and it can run only once per binding.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentAdapter$RepaymentHolder_ViewBinding implements Unbinder {
  private RepaymentAdapter.RepaymentHolder target;

  public RepaymentAdapter$RepaymentHolder_ViewBinding(RepaymentAdapter.RepaymentHolder target,
      View source) {
    this.target = target;

    // A required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, so the field is never left null.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_item_repayment_time, "field 'mTextTime'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_item_repayment_money, "field 'mTextMoney'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_item_repayment_number, "field 'mTextNumber'", TextView.class);
    target.mViewItem = Utils.findRequiredView(source, R.id.view_item_repayment, "field 'mViewItem'");
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_item_repayment_bottom, "field 'mViewBottom'");
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item_repayment, "field 'mLayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RepaymentAdapter.RepaymentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTime = null;
    target.mTextMoney = null;
    target.mTextNumber = null;
    target.mViewItem = null;
    target.mViewBottom = null;
    target.mLayoutItem = null;
  }
}
