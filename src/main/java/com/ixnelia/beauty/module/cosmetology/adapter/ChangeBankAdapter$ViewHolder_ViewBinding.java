/*
 * Binds the five views of a bank card row to the fields of ChangeBankAdapter.ViewHolder. The
 * constructor finds each view by id under the row's root and casts it to the declared type. unbind
 * may be called once, and it sets every field back to null.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

@SuppressWarnings("ALL")
public class ChangeBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeBankAdapter.ViewHolder target;

  public ChangeBankAdapter$ViewHolder_ViewBinding(ChangeBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when its id is absent from the
    // layout or has the wrong view type.
    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'mImageBank'", ImageView.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
    target.mTextBankNumber = Utils.findRequiredViewAsType(source, R.id.text_bank_number, "field 'mTextBankNumber'", TextView.class);
    target.mImageSelected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mImageSelected'", ImageView.class);
    target.mLayoutChangeBank = Utils.findRequiredViewAsType(source, R.id.layout_change_bank, "field 'mLayoutChangeBank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeBankAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBank = null;
    target.mTextBankName = null;
    target.mTextBankNumber = null;
    target.mImageSelected = null;
    target.mLayoutChangeBank = null;
  }
}
