/*
 * Fills BankCardUnbindAdapter.BankViewHolder with the card number TextView and the delete Button
 * found in the row view. unbind sets both back to null and throws if it is called a second time.
 */
package com.ixnelia.beauty.module.mine.bank.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class BankCardUnbindAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankCardUnbindAdapter.BankViewHolder target;

  public BankCardUnbindAdapter$BankViewHolder_ViewBinding(BankCardUnbindAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field name in the message.
    target.mTextBankCardNo = Utils.findRequiredViewAsType(source, R.id.text_bank_card_num, "field 'mTextBankCardNo'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
  }

  @Override
  public void unbind() {
    BankCardUnbindAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBankCardNo = null;
    target.btDelete = null;
  }
}
