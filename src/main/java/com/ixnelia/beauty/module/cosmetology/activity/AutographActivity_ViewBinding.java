/*
 * Binds AutographActivity to its layout. The title, signature pad and next button go into the
 * activity's fields, and clicks on text_next, left_image and tv_autograph_clear all reach onClick
 * through debouncing listeners. unbind nulls those fields, detaches each listener and refuses a
 * second call.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.view.AutographView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener.
   */
  private View viewTextNext;

  private View viewLeftImage;

  private View viewAutographClear;

  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    // Requires view_autograph to be an AutographView; a missing or differently typed view throws
    // with the quoted field name.
    target.autographView = Utils.findRequiredViewAsType(source, R.id.view_autograph, "field 'autographView'", AutographView.class);
    // text_next serves both the tvNext field and the click handler, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.text_next, "field 'tvNext'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_autograph_clear, "method 'onClick'");
    viewAutographClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutographActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.autographView = null;
    target.tvNext = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewAutographClear.setOnClickListener(null);
    viewAutographClear = null;
  }
}
