/*
 * Finds the bank logo ImageView and the bank name TextView inside a supported-bank row and assigns
 * them to SupportBankAdapter.BankViewHolder. unbind sets both back to null and refuses a second
 * call.
 */
package com.ixnelia.beauty.module.mine.bank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SupportBankAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private SupportBankAdapter.BankViewHolder target;

  public SupportBankAdapter$BankViewHolder_ViewBinding(SupportBankAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id or the view there is not of the given type.
    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_support_bank, "field 'mImageBank'", ImageView.class);
    target.mTextBank = Utils.findRequiredViewAsType(source, R.id.text_support_bank, "field 'mTextBank'", TextView.class);
  }

  @Override
  public void unbind() {
    SupportBankAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBank = null;
    target.mTextBank = null;
  }
}
