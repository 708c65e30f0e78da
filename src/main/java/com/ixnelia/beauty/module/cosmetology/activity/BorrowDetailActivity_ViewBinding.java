/*
 * Binds a BorrowDetailActivity to its layout. The constructor fills nine view fields of the
 * activity by id and puts debounced click listeners on the back button and the two tab layouts.
 * All three listeners forward to the activity's onClick(View). unbind reverses this by nulling
 * those fields and removing the listeners, and it throws if called again after the bindings are
 * gone.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

/**
 * @desc 借款详情
 */
public class BorrowDetailActivity_ViewBinding implements Unbinder {
  private BorrowDetailActivity target;

  /**
   * These click views are kept only for unbind; the activity never sees them.
   */
  private View viewLeftImage;

  private View viewOnTimeLayout;

  private View viewAdvanceLayout;

  public BorrowDetailActivity_ViewBinding(final BorrowDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or,
    // for the typed lookups, the view has another class. viewOnTime, viewAdvance and viewTop are
    // taken as plain Views.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.text_on_time, "field 'tvOnTime'", TextView.class);
    target.tvAdvance = Utils.findRequiredViewAsType(source, R.id.text_advance, "field 'tvAdvance'", TextView.class);
    target.viewOnTime = Utils.findRequiredView(source, R.id.view_on_time, "field 'viewOnTime'");
    target.viewAdvance = Utils.findRequiredView(source, R.id.view_advance, "field 'viewAdvance'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_borrow, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTop'", LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'llContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two tab layouts share onClick with the back button, and the activity branches on
    // layout_on_time and layout_advance.
    view = Utils.findRequiredView(source, R.id.layout_on_time, "method 'onClick'");
    viewOnTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_advance, "method 'onClick'");
    viewAdvanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowDetailActivity target = this.target;
    // The field is read into a local and then nulled, so any second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.tvOnTime = null;
    target.tvAdvance = null;
    target.viewOnTime = null;
    target.viewAdvance = null;
    target.viewPager = null;
    target.llTop = null;
    target.viewTop = null;
    target.llContainer = null;

    // Removing the listeners releases the anonymous listeners that capture the activity.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewOnTimeLayout.setOnClickListener(null);
    viewOnTimeLayout = null;
    viewAdvanceLayout.setOnClickListener(null);
    viewAdvanceLayout = null;
  }
}
