/*
 * Binds ProjectSecondActivity's title, list and next button to their layout views and sends clicks
 * on the next button and the back image to the activity's onClick. unbind may run once: it clears
 * the three activity fields and removes both listeners.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ProjectSecondActivity_ViewBinding implements Unbinder {
  private ProjectSecondActivity target;

  /**
   * Same view as target.tvNext, kept here because unbind nulls the activity field before removing
   * the listener.
   */
  private View viewTextNext;

  private View viewLeftImage;

  public ProjectSecondActivity_ViewBinding(final ProjectSecondActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle_project_specific, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.text_next, "field 'tvNext'", TextView.class);
    viewTextNext = view;
    // Debounced listeners pass the clicked view through, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectSecondActivity target = this.target;
    // Rejects a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.recycle = null;
    target.tvNext = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
