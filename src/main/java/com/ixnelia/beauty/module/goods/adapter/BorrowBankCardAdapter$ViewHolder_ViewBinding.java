/*
 * Connects a BorrowBankCardAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up each view by id inside source and stores it in the holder's
 * fields. unbind drops those references, and the held target doubles as a once-only guard.
 */
package com.ixnelia.beauty.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class BorrowBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BorrowBankCardAdapter.ViewHolder target;

  public BorrowBankCardAdapter$ViewHolder_ViewBinding(BorrowBankCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has a different type.
    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'mImageBank'", ImageView.class);
    target.mLayoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'mImageSelect'", ImageView.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowBankCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBank = null;
    target.mLayoutBank = null;
    target.mImageSelect = null;
    target.mTextBankName = null;
  }
}
