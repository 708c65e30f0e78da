/*
 * Connects RiskAssessmentActivity to its layout: the constructor fills the title, next button,
 * question list, scroll container and no-data layout fields, and routes clicks on the next button
 * and the back image to the activity's onClick. Each lookup is required, so a layout missing any
 * of these ids fails during binding. unbind runs once, nulling the five fields and detaching both
 * listeners.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RiskAssessmentActivity_ViewBinding implements Unbinder {
  private RiskAssessmentActivity target;

  /**
   * Same view as target.tvNext; kept so unbind can detach its listener after the field is nulled.
   */
  private View viewTextNext;

  private View viewLeftImage;

  public RiskAssessmentActivity_ViewBinding(final RiskAssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.text_next, "field 'tvNext'", TextView.class);
    viewTextNext = view;
    // Debounced; forwards the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_risk, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_risk, "field 'scrollView'", NestedScrollView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'llNoData'", LinearLayout.class);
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
    RiskAssessmentActivity target = this.target;
    // Guard against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.llNoData = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
