/*
 * Connects BankCardAddActivity to its layout. The constructor finds each required view in source
 * and writes it into the activity's fields, and each of the five clickable views gets a debouncing
 * listener that forwards to the activity's onClick. unbind reverses all of this: it nulls the
 * fields and removes the listeners.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.ClearEditText;

/**
 * Keeps the target and each clicked view so that unbind can detach their listeners later. target
 * becomes null on the first unbind.
 */
public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View viewTextNext;

  private View viewBankSelect;

  private View viewRightText;

  private View viewLeftImage;

  private View viewBankCamera;

  /**
   * The findRequired calls throw when an id is missing from source or has the wrong type, naming
   * the field in the message. The layout must therefore contain every id bound here.
   */
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_bank_add_name, "field 'mTextUserName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_bank_add_phone, "field 'mTextPhone'", TextView.class);
    target.mEditBank = Utils.findRequiredViewAsType(source, R.id.edit_bank_add_number, "field 'mEditBank'", ClearEditText.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and passes the rest
    // to onClick, where ClickFilter filters them again by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
    target.mLayoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'mLayoutBankName'", LinearLayout.class);
    target.mViewBankType = Utils.findRequiredView(source, R.id.view_bank_type, "field 'mViewBankType'");
    view = Utils.findRequiredView(source, R.id.iv_bank_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_bank_select, "field 'ivSelect'", ImageView.class);
    viewBankSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankAgreement = Utils.findRequiredViewAsType(source, R.id.tv_bank_agreement, "field 'tvBankAgreement'", MultiActionTextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.right_text, "field 'tvRight'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_image and layout_bank_camera have no field; they are looked up only so that their
    // clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_camera, "method 'onClick'");
    viewBankCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextUserName = null;
    target.mTextPhone = null;
    target.mEditBank = null;
    target.mTextBankName = null;
    target.mTextNext = null;
    target.mLayoutTop = null;
    target.mLayoutBankName = null;
    target.mViewBankType = null;
    target.ivSelect = null;
    target.tvBankAgreement = null;
    target.tvRight = null;

    // Setting each listener to null detaches it from the view, so the view no longer holds the
    // listener or, through it, the activity.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewBankSelect.setOnClickListener(null);
    viewBankSelect = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewBankCamera.setOnClickListener(null);
    viewBankCamera = null;
  }
}
