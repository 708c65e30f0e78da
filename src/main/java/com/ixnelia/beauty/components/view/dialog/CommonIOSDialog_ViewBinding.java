/*
 * Binds CommonIOSDialog to its layout. The two option views are stored in the dialog's fields;
 * they and the cancel view, which has no field, each get a ButterKnife debouncing listener that
 * forwards every click to the dialog's onClick. References to all three views are kept here so
 * that unbind can remove their listeners.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class CommonIOSDialog_ViewBinding implements Unbinder {
  private CommonIOSDialog target;

  private View firstView;

  private View secondView;

  private View cancelView;

  public CommonIOSDialog_ViewBinding(final CommonIOSDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup reports what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.text_ios_first, "field 'mTextFirst' and method 'onClick'");
    target.mTextFirst = Utils.castView(view, R.id.text_ios_first, "field 'mTextFirst'", TextView.class);
    firstView = view;
    // Forwards to onClick, where ClickFilter applies a further check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ios_second, "field 'mTextSecond' and method 'onClick'");
    target.mTextSecond = Utils.castView(view, R.id.text_ios_second, "field 'mTextSecond'", TextView.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ios_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonIOSDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFirst = null;
    target.mTextSecond = null;

    // Removing the listeners releases the anonymous classes that hold target.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
