/*
 * Wires a SurplusPlanActivity to its layout. The constructor stores the title and plan list views
 * in the activity's fields and routes back-image clicks to onClick. unbind clears those fields and
 * detaches the listener.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SurplusPlanActivity_ViewBinding implements Unbinder {
  private SurplusPlanActivity target;

  private View leftImageView;

  public SurplusPlanActivity_ViewBinding(final SurplusPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view has
    // a different type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_surplus_plan, "field 'mRecyclerView'", RecyclerView.class);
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
    SurplusPlanActivity target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
