/*
 * Wires a ScanActivity to its layout: the constructor stores the title bar in mLayoutTitle and
 * routes back-image clicks to onClick, and unbind undoes both.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View leftImageView;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the title bar id is missing or is not a LinearLayout.
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_scan_title, "field 'mLayoutTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession before passing the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitle = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // listener.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
