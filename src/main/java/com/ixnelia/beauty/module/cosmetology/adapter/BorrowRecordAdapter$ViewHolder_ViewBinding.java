/*
 * Binds the five views of one borrow record row to the fields of BorrowRecordAdapter.ViewHolder
 * and later clears them. The constructor looks up each view by id inside the row's root view.
 * unbind can succeed once, and it nulls all five fields on the holder.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

@SuppressWarnings("ALL")
public class BorrowRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BorrowRecordAdapter.ViewHolder target;

  public BorrowRecordAdapter$ViewHolder_ViewBinding(BorrowRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_borrow_record, "field 'mLayoutItem'", LinearLayout.class);
    // mViewItem stays a plain View because the adapter only sets its background colour.
    target.mViewItem = Utils.findRequiredView(source, R.id.view_item_borrow, "field 'mViewItem'");
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_item_borrow_money, "field 'mTextMoney'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_item_borrow_date, "field 'mTextDate'", TextView.class);
    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_item_borrow_statue, "field 'mTextStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowRecordAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mViewItem = null;
    target.mTextMoney = null;
    target.mTextDate = null;
    target.mTextStatus = null;
  }
}
