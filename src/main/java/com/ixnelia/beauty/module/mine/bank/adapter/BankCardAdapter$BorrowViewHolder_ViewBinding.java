/*
 * Looks up the four views of one bank card row (name, logo, number and background layout) and
 * stores them in BankCardAdapter.BorrowViewHolder; unbind sets them back to null. ButterKnife.bind
 * in the holder's constructor is what reaches this binding.
 */
package com.ixnelia.beauty.module.mine.bank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class BankCardAdapter$BorrowViewHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.BorrowViewHolder target;

  public BankCardAdapter$BorrowViewHolder_ViewBinding(BankCardAdapter.BorrowViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type there, naming
    // the field in the message.
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
    target.mImageBankIcon = Utils.findRequiredViewAsType(source, R.id.image_bank_icon, "field 'mImageBankIcon'", ImageView.class);
    target.mTextBankNumber = Utils.findRequiredViewAsType(source, R.id.text_bank_number, "field 'mTextBankNumber'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_bg, "field 'llBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BankCardAdapter.BorrowViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBankName = null;
    target.mImageBankIcon = null;
    target.mTextBankNumber = null;
    target.llBg = null;
  }
}
