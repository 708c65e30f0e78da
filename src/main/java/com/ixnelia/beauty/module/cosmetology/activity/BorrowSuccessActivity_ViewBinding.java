/*
 * Binds a BorrowSuccessActivity to its layout. It fills the title, finish-button and amount
 * TextViews by id, and forwards clicks on the finish button and the back button through debounced
 * listeners to the activity's onClick. unbind nulls the fields, removes both listeners and throws
 * if called twice.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class BorrowSuccessActivity_ViewBinding implements Unbinder {
  private BorrowSuccessActivity target;

  private View viewTextNext;

  private View viewLeftImage;

  public BorrowSuccessActivity_ViewBinding(final BorrowSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // text_next serves both as a field and as a click source, so it is looked up once as a View
    // and then cast. castView throws IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_borrow_success_money, "field 'tvBorrowMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowSuccessActivity target = this.target;
    // The field is read into a local and then nulled, so a second call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.tvBorrowMoney = null;

    // Removing the listeners releases the anonymous listeners that capture the activity.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
