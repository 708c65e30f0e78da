/*
 * Binds SupportBankActivity's title TextView and RecyclerView from the source view. It routes taps
 * on the back image to onClick through a DebouncingOnClickListener. unbind clears these references
 * and the listener. unbind may run only once: a second call throws, because target is already
 * null.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SupportBankActivity_ViewBinding implements Unbinder {
  private SupportBankActivity target;

  private View leftImage;

  public SupportBankActivity_ViewBinding(final SupportBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that message.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_bank, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImage = view;
    // The debouncing listener drops repeat clicks that come close together, in addition to the
    // activity's own ClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupportBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.recyclerView = null;

    // Removing the listener stops the view from holding on to the activity.
    leftImage.setOnClickListener(null);
    leftImage = null;
  }
}
