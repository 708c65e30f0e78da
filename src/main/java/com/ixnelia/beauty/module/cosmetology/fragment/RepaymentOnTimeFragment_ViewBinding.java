/*
 * Connects RepaymentOnTimeFragment's view fields to the views of its inflated layout and wires its
 * clicks. The constructor looks up each required id in the source view, checks its type and
 * assigns it to the fragment. It also attaches a debouncing listener to the four clickable views,
 * which forwards to the fragment's onClick. The binder keeps the target and those four views so
 * that unbind can later null every field and detach the listeners. unbind works once; a second
 * call throws.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentOnTimeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null also marks the binding as already released.
   */
  private RepaymentOnTimeFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners; the contract row has
   * no field on the fragment and is reachable only through checkContractView.
   */
  private View textNextView;

  private View surplusPlanView;

  private View repaymentRecordView;

  private View checkContractView;

  public RepaymentOnTimeFragment_ViewBinding(final RepaymentOnTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    textNextView = view;
    // Every clickable view routes through DebouncingOnClickListener to the same onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field, with no click handler, are looked up and type-checked in one
    // step.
    target.mTextRepaymentTime = Utils.findRequiredViewAsType(source, R.id.text_detail_repayment_time, "field 'mTextRepaymentTime'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_detail_money, "field 'mTextMoney'", TextView.class);
    target.mTextBorrowTime = Utils.findRequiredViewAsType(source, R.id.text_detail_borrow_time, "field 'mTextBorrowTime'", TextView.class);
    target.mTextCurrentStage = Utils.findRequiredViewAsType(source, R.id.text_detail_current_stage, "field 'mTextCurrentStage'", TextView.class);
    target.mTextPrincipal = Utils.findRequiredViewAsType(source, R.id.text_detail_principal, "field 'mTextPrincipal'", TextView.class);
    target.mTextHanleFee = Utils.findRequiredViewAsType(source, R.id.text_detail_handle_fee, "field 'mTextHanleFee'", TextView.class);
    target.mTextOrerdueFee = Utils.findRequiredViewAsType(source, R.id.text_detail_overdue_fee, "field 'mTextOrerdueFee'", TextView.class);
    target.mTextBorrowMoney = Utils.findRequiredViewAsType(source, R.id.text_borrow_money, "field 'mTextBorrowMoney'", TextView.class);
    target.mLayoutBorrowMoney = Utils.findRequiredViewAsType(source, R.id.layout_borrow_money, "field 'mLayoutBorrowMoney'", LinearLayout.class);
    target.mLayoutCurrentStage = Utils.findRequiredViewAsType(source, R.id.layout_detail_current_stage, "field 'mLayoutCurrentStage'", LinearLayout.class);
    target.mLayoutPrincipal = Utils.findRequiredViewAsType(source, R.id.layout_detail_principal, "field 'mLayoutPrincipal'", LinearLayout.class);
    target.mLayoutHandleFee = Utils.findRequiredViewAsType(source, R.id.layout_detail_handle_fee, "field 'mLayoutHandleFee'", LinearLayout.class);
    target.mLayoutBorrowTerm = Utils.findRequiredViewAsType(source, R.id.layout_detail_borrow_term, "field 'mLayoutBorrowTerm'", LinearLayout.class);
    target.mTextBorrowTerm = Utils.findRequiredViewAsType(source, R.id.text_detail_borrow_term, "field 'mTextBorrowTerm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_detail_surplus_plan, "field 'mLayoutSurplusPlan' and method 'onClick'");
    target.mLayoutSurplusPlan = Utils.castView(view, R.id.layout_detail_surplus_plan, "field 'mLayoutSurplusPlan'", LinearLayout.class);
    surplusPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    view = Utils.findRequiredView(source, R.id.layout_detail_repayment_record, "field 'mLayoutRepaymentRecord' and method 'onClick'");
    target.mLayoutRepaymentRecord = Utils.castView(view, R.id.layout_detail_repayment_record, "field 'mLayoutRepaymentRecord'", LinearLayout.class);
    repaymentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutOverdueFee = Utils.findRequiredViewAsType(source, R.id.layout_detail_overdue_fee, "field 'mLayoutOverdueFee'", LinearLayout.class);
    target.mImageFinish = Utils.findRequiredViewAsType(source, R.id.image_borrow_finish, "field 'mImageFinish'", ImageView.class);
    // The contract row is bound only for its click, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_detail_check_contract, "method 'onClick'");
    checkContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepaymentOnTimeFragment target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any layout view through its bound
    // fields.
    target.mTextNext = null;
    target.mTextRepaymentTime = null;
    target.mTextMoney = null;
    target.mTextBorrowTime = null;
    target.mTextCurrentStage = null;
    target.mTextPrincipal = null;
    target.mTextHanleFee = null;
    target.mTextOrerdueFee = null;
    target.mTextBorrowMoney = null;
    target.mLayoutBorrowMoney = null;
    target.mLayoutCurrentStage = null;
    target.mLayoutPrincipal = null;
    target.mLayoutHandleFee = null;
    target.mLayoutBorrowTerm = null;
    target.mTextBorrowTerm = null;
    target.mLayoutSurplusPlan = null;
    target.mViewBottom = null;
    target.mLayoutRepaymentRecord = null;
    target.mLayoutOverdueFee = null;
    target.mImageFinish = null;

    // Each listener is removed before its reference is dropped, so the views stop forwarding
    // clicks to the released fragment.
    textNextView.setOnClickListener(null);
    textNextView = null;
    surplusPlanView.setOnClickListener(null);
    surplusPlanView = null;
    repaymentRecordView.setOnClickListener(null);
    repaymentRecordView = null;
    checkContractView.setOnClickListener(null);
    checkContractView = null;
  }
}
