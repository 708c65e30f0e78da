/*
 * Connects a BorrowContractActivity to its inflated layout. The constructor looks up the title
 * TextView and six clickable views by id, and stores the title in the activity's tvTitle field.
 * Each clickable view gets a debounced listener that forwards to the activity's single
 * onClick(View) method. Each clickable view is also kept in a private field so that unbind can
 * later detach its listener. The constructor runs once the layout exists, and unbind runs once at
 * teardown; a second unbind throws.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

/**
 * @desc 合同
 */
public class BorrowContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private BorrowContractActivity target;

  /**
   * These views are held only so that unbind can remove the listeners set on them. The activity
   * itself keeps no reference to them.
   */
  private View viewLeftImage;

  private View viewPersonBorrow;

  private View viewCollectionAccount;

  private View viewTransfer;

  private View viewPersonAuth;

  private View viewGuaranteeApply;

  public BorrowContractActivity_ViewBinding(final BorrowContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not a TextView. A layout without center_text therefore fails here
    // rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    // All six listeners call the same target.onClick, so the activity has to tell the views apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_person_borrow, "method 'onClick'");
    viewPersonBorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_collection_account, "method 'onClick'");
    viewCollectionAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_transfer, "method 'onClick'");
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_person_auth, "method 'onClick'");
    viewPersonAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_guarantee_apply, "method 'onClick'");
    viewGuaranteeApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowContractActivity target = this.target;
    // The field is read into a local and then nulled, so a second call to unbind fails on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener is removed before its view reference is dropped. This stops the views from
    // keeping the activity reachable through the anonymous listeners that capture it.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewPersonBorrow.setOnClickListener(null);
    viewPersonBorrow = null;
    viewCollectionAccount.setOnClickListener(null);
    viewCollectionAccount = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewPersonAuth.setOnClickListener(null);
    viewPersonAuth = null;
    viewGuaranteeApply.setOnClickListener(null);
    viewGuaranteeApply = null;
  }
}
