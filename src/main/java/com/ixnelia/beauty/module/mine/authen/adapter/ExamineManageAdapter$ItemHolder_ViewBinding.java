/*
 * Fills the five view fields of an ExamineManageAdapter.ItemHolder by looking each id up in the
 * inflated item view, and unbind releases them. The holder's constructor triggers this binding, so
 * its fields are usable only after construction.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ExamineManageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExamineManageAdapter.ItemHolder target;

  public ExamineManageAdapter$ItemHolder_ViewBinding(ExamineManageAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_examine_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_examine_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_examine_time, "field 'tvTime'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'tvSubmit'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_examine_money, "field 'llMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamineManageAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a repeated unbind hit the exception above instead
    // of touching a released holder.
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSubmit = null;
    target.llMoney = null;
  }
}
