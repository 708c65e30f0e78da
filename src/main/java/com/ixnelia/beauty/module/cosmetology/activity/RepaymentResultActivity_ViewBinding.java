/*
 * Wires a RepaymentResultActivity to its layout. The constructor fills the title, next,
 * right-text, result-layout, amount, icon, reason and web view fields by id. It also routes clicks
 * on the right text, the next button and the back image to the activity's single onClick, which
 * tells them apart by view id. The three clickable views are kept in fields, so that unbind can
 * detach their listeners after clearing the activity's fields.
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
import com.ixnelia.beauty.components.view.X5WebView;

public class RepaymentResultActivity_ViewBinding implements Unbinder {
  private RepaymentResultActivity target;

  private View rightTextView;

  private View nextView;

  private View leftImageView;

  public RepaymentResultActivity_ViewBinding(final RepaymentResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // right_text serves both as a field and as a click source. The view is found once with
    // findRequiredView, then cast to TextView for the field, which throws if the type does not
    // match.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mTextRight' and method 'onClick'");
    target.mTextRight = Utils.castView(view, R.id.right_text, "field 'mTextRight'", TextView.class);
    rightTextView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before passing the view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // text_next gets the same double role as right_text: it is bound to mTextNext and also sends
    // its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each findRequiredViewAsType call throws if the id is absent or has the wrong type. Any of
    // these views missing from the layout therefore stops the binding here.
    target.mLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_repayment_result_success, "field 'mLayoutSuccess'", LinearLayout.class);
    target.mLayoutFailed = Utils.findRequiredViewAsType(source, R.id.layout_repayment_result_failed, "field 'mLayoutFailed'", LinearLayout.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_repayment_money, "field 'mTextMoney'", TextView.class);
    target.mImageResultSuccess = Utils.findRequiredViewAsType(source, R.id.image_repayment_result_success, "field 'mImageResultSuccess'", ImageView.class);
    // The field name getmImageResultFailed is used exactly as the activity declares it.
    target.getmImageResultFailed = Utils.findRequiredViewAsType(source, R.id.image_repayment_result_failed, "field 'getmImageResultFailed'", ImageView.class);
    target.mTextReason = Utils.findRequiredViewAsType(source, R.id.text_repayment_result_reason, "field 'mTextReason'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_repayment_result, "field 'mWebView'", X5WebView.class);
    // The back image is not stored in the activity; only its click is routed.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RepaymentResultActivity target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released after unbind.
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mTextNext = null;
    target.mLayoutSuccess = null;
    target.mLayoutFailed = null;
    target.mTextMoney = null;
    target.mImageResultSuccess = null;
    target.getmImageResultFailed = null;
    target.mTextReason = null;
    target.mWebView = null;

    // Detaching each listener stops the anonymous listeners, which capture the activity, from
    // keeping it reachable through the views.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
