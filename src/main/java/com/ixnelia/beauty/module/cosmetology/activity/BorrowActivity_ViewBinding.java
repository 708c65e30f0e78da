/*
 * Binds BorrowActivity's views the way ButterKnife does: the constructor looks up each annotated
 * field by id, casts it to its type, and wires seven click views to the activity's onClick through
 * debouncing listeners. It keeps its own references to those click views so that unbind can detach
 * their listeners later. unbind clears the activity's view fields and those listeners, and it can
 * run only once.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class BorrowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is the check that rejects a second unbind.
   */
  private BorrowActivity target;

  /**
   * These view fields exist only so that unbind can remove the click listeners it attached.
   */
  private View viewLeftImage;

  private View viewTextNext;

  private View viewBorrowPlan;

  private View viewBankAdd;

  private View viewSelectStage;

  private View viewChangeBank;

  private View viewBorrowSelect;

  /**
   * Each lookup fails with an exception carrying the quoted description when the id is missing
   * from the layout or has the wrong type.
   */
  public BorrowActivity_ViewBinding(final BorrowActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // text_next is both a bound field and a click target, so it is found once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, and onClick adds its own
    // ClickFilter check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_borrow_bank, "field 'mImageBank'", ImageView.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_borrow_bank_name, "field 'mTextBankName'", TextView.class);
    target.mTextBankNumber = Utils.findRequiredViewAsType(source, R.id.text_borrow_bank_number, "field 'mTextBankNumber'", TextView.class);
    target.mTextStageNumber = Utils.findRequiredViewAsType(source, R.id.text_stage_number, "field 'mTextStageNumber'", TextView.class);
    target.mTextShouldPay = Utils.findRequiredViewAsType(source, R.id.text_borrow_should_pay, "field 'mTextShouldPay'", TextView.class);
    target.mTextProcedure = Utils.findRequiredViewAsType(source, R.id.text_borrow_procedure, "field 'mTextProcedure'", TextView.class);
    target.mTextFirstRepayment = Utils.findRequiredViewAsType(source, R.id.text_borrow_first_repayment, "field 'mTextFirstRepayment'", TextView.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.image_borrow_select, "field 'mImageSelect'", ImageView.class);
    target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_borrow_agreement, "field 'mTextAgreement'", MultiActionTextView.class);
    target.tvBorrowMoney = Utils.findRequiredViewAsType(source, R.id.text_borrow_money, "field 'tvBorrowMoney'", TextView.class);
    target.tvPlanCheck = Utils.findRequiredViewAsType(source, R.id.tv_plan_check, "field 'tvPlanCheck'", TextView.class);
    target.ivPlanCheck = Utils.findRequiredViewAsType(source, R.id.iv_plan_check, "field 'ivPlanCheck'", ImageView.class);
    // The remaining six click views have no activity field, so they are found only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_borrow_bank_add, "method 'onClick'");
    viewBankAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_change_bank, "method 'onClick'");
    viewChangeBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_borrow_select, "method 'onClick'");
    viewBorrowSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_borrow_select_stage, "method 'onClick'");
    viewSelectStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_borrow_plan, "method 'onClick'");
    viewBorrowPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mTextTitle = null;
    target.mTextNext = null;
    target.mImageBank = null;
    target.mTextBankName = null;
    target.mTextBankNumber = null;
    target.mTextStageNumber = null;
    target.mTextShouldPay = null;
    target.mTextProcedure = null;
    target.mTextFirstRepayment = null;
    target.mImageSelect = null;
    target.mTextAgreement = null;
    target.tvBorrowMoney = null;
    target.tvPlanCheck = null;
    target.ivPlanCheck = null;

    // Removing each listener drops the anonymous classes that hold the target.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewBankAdd.setOnClickListener(null);
    viewBankAdd = null;
    viewChangeBank.setOnClickListener(null);
    viewChangeBank = null;
    viewBorrowSelect.setOnClickListener(null);
    viewBorrowSelect = null;
    viewSelectStage.setOnClickListener(null);
    viewSelectStage = null;
    viewBorrowPlan.setOnClickListener(null);
    viewBorrowPlan = null;
  }
}
