/*
 * Binds DebugErrorDialog's title, message and confirm views by ID. The confirm view gets a
 * debouncing listener that calls the dialog's onClick. unbind can run only once; it clears the
 * three fields and removes the listener from the stored confirm view.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class DebugErrorDialog_ViewBinding implements Unbinder {
  private DebugErrorDialog target;

  private View confirmView;

  public DebugErrorDialog_ViewBinding(final DebugErrorDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    // The confirm view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DebugErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTishi = null;
    target.tvQueding = null;

    // Removing the listener releases the anonymous class that holds the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
