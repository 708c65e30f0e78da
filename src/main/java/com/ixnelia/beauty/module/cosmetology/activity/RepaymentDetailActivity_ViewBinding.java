/*
 * Connects a RepaymentDetailActivity to its layout's views. The constructor finds the six text
 * views by id, checks their type and stores them in the activity's fields, then forwards clicks on
 * left_image to onClick. unbind nulls those fields and removes the listener, and it may run only
 * once.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentDetailActivity_ViewBinding implements Unbinder {
  private RepaymentDetailActivity target;

  /**
   * Holds the back image only so unbind can remove its listener; the activity has no field for
   * this view.
   */
  private View viewLeftImage;

  public RepaymentDetailActivity_ViewBinding(final RepaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_repayment_detail_time, "field 'mTextTime'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_repayment_detail_money, "field 'mTextMoney'", TextView.class);
    target.mTextCurrentStage = Utils.findRequiredViewAsType(source, R.id.text_repayment_detail_current_stage, "field 'mTextCurrentStage'", TextView.class);
    target.mTextPrincipal = Utils.findRequiredViewAsType(source, R.id.text_repayment_detail_principal, "field 'mTextPrincipal'", TextView.class);
    target.mTextHandleFee = Utils.findRequiredViewAsType(source, R.id.text_repayment_detail_handle_fee, "field 'mTextHandleFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    // Debouncing drops rapid repeat taps before the view reaches the activity's onClick, which
    // then applies its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RepaymentDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextTime = null;
    target.mTextMoney = null;
    target.mTextCurrentStage = null;
    target.mTextPrincipal = null;
    target.mTextHandleFee = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
