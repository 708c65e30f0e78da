/*
 * Connects a RepaymentPayActivity to its layout. The constructor finds each required view by id,
 * casts it to its widget type and stores it in the activity's fields. It gives five clickable
 * views a debouncing listener that forwards to the activity's onClick. Those five views are kept
 * in fields of this class because three of them have no activity field, and unbind needs all five
 * to detach the listeners. unbind nulls the activity's fields, clears those listeners and may run
 * only once.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentPayActivity_ViewBinding implements Unbinder {
  private RepaymentPayActivity target;

  private View viewLeftImage;

  private View viewChangeBank;

  private View viewBankAdd;

  private View viewTextNext;

  private View viewPayBankAdd;

  public RepaymentPayActivity_ViewBinding(final RepaymentPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // text_next is both a bound field and a click source, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // Every listener here forwards to the same onClick, which switches on the id of the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_repayment_pay_money, "field 'mTextMoney'", TextView.class);
    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_repayment_pay_bank, "field 'mImageBank'", ImageView.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_pay_bank_name, "field 'mTextBankName'", TextView.class);
    target.mTextBankNumber = Utils.findRequiredViewAsType(source, R.id.text_pay_bank_number, "field 'mTextBankNumber'", TextView.class);
    target.llDefaultCard = Utils.findRequiredViewAsType(source, R.id.ll_default_card, "field 'llDefaultCard'", LinearLayout.class);
    target.llNoCard = Utils.findRequiredViewAsType(source, R.id.ll_no_card, "field 'llNoCard'", LinearLayout.class);
    // text_pay_bank_add likewise serves both as tvBankAdd and as a click source; it is the link
    // the activity shows or hides along with the default card.
    view = Utils.findRequiredView(source, R.id.text_pay_bank_add, "field 'tvBankAdd' and method 'onClick'");
    target.tvBankAdd = Utils.castView(view, R.id.text_pay_bank_add, "field 'tvBankAdd'", TextView.class);
    viewPayBankAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_change_bank, "method 'onClick'");
    viewChangeBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_bank_add has no field; its clicks reach the same add-card branch of onClick as
    // text_pay_bank_add.
    view = Utils.findRequiredView(source, R.id.ll_bank_add, "method 'onClick'");
    viewBankAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RepaymentPayActivity target = this.target;
    // A null target shows unbind already ran, so a repeat call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mTextMoney = null;
    target.mImageBank = null;
    target.mTextBankName = null;
    target.mTextBankNumber = null;
    target.llDefaultCard = null;
    target.llNoCard = null;
    target.tvBankAdd = null;

    // Listeners are removed so these views no longer call into the unbound activity.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewPayBankAdd.setOnClickListener(null);
    viewPayBankAdd = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewChangeBank.setOnClickListener(null);
    viewChangeBank = null;
    viewBankAdd.setOnClickListener(null);
    viewBankAdd = null;
  }
}
