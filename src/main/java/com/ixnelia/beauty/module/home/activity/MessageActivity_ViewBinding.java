/*
 * Links MessageActivity's annotated fields and click handler to views found in a source view, and
 * reverses that on unbind. The constructor looks up each required view by id and assigns it to its
 * typed field. It attaches debounced click listeners to the right image, the mark-all-read label
 * and the left image, each routed to onViewClicked. The clickable views are kept in fields so
 * unbind can detach their listeners; unbind also nulls every bound field and may run only once.
 */
package com.ixnelia.beauty.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MessageActivity target;

  private View rightImageView;

  private View tvAllreadView;

  private View leftImageView;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    View view;
    // One lookup serves both the mImageRight field and its click listener, so the description
    // string names both for a missing-view error.
    view = Utils.findRequiredView(source, R.id.right_image, "field 'mImageRight' and method 'onViewClicked'");
    target.mImageRight = Utils.castView(view, R.id.right_image, "field 'mImageRight'", ImageView.class);
    rightImageView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onViewClicked'");
    target.tvAllread = Utils.castView(view, R.id.tv_allread, "field 'tvAllread'", TextView.class);
    tvAllreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.touchFragment = Utils.findRequiredViewAsType(source, R.id.touch_fragment, "field 'touchFragment'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
    // The left image has a click handler but no field, so it is kept only in leftImageView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageRight = null;
    target.tvAllread = null;
    target.touchFragment = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mLayoutNoData = null;

    // Listeners are detached so the views no longer hold the listener objects that reference the
    // activity.
    rightImageView.setOnClickListener(null);
    rightImageView = null;
    tvAllreadView.setOnClickListener(null);
    tvAllreadView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
