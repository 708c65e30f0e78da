/*
 * Binds ApplyQuotaActivity to its layout. The title TextView goes into mTextTitle, and clicks on
 * text_next and left_image reach onClick through debouncing listeners. unbind clears the field and
 * both listeners, and throws if it is called a second time.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixnelia.beauty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyQuotaActivity_ViewBinding implements Unbinder {
  private ApplyQuotaActivity target;

  /**
   * Both clickable views are held only so unbind can detach their listeners.
   */
  private View viewTextNext;

  private View viewLeftImage;

  public ApplyQuotaActivity_ViewBinding(final ApplyQuotaActivity target, View source) {
    this.target = target;

    View view;
    // Throws when center_text is missing or is not a TextView, with the quoted field name in the
    // message.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_next, "method 'onClick'");
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyQuotaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
