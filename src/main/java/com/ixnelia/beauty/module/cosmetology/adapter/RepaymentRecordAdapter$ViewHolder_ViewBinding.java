/*
 * Attaches the three text views of a RepaymentRecordAdapter row to its holder: the amount, the
 * settlement date and the settlement time. Each lookup by id is required and typed, and unbind
 * clears the fields once.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepaymentRecordAdapter.ViewHolder target;

  public RepaymentRecordAdapter$ViewHolder_ViewBinding(RepaymentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextAllMoney = Utils.findRequiredViewAsType(source, R.id.text_item_repayment_record_money, "field 'mTextAllMoney'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_item_repayment_date, "field 'mTextDate'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_item_repayment_time, "field 'mTextTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RepaymentRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a second unbind finds null and fails
    // at the check above.
    this.target = null;

    target.mTextAllMoney = null;
    target.mTextDate = null;
    target.mTextTime = null;
  }
}
