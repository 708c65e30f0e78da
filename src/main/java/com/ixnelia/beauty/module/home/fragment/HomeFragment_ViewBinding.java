/*
 * Binds HomeFragment's view fields and click handler to the inflated layout. The constructor looks
 * up each required view by id under source, assigns it to the fragment and connects the message
 * image to onClick. unbind undoes all of this by nulling the fields and the listener, and it may
 * run only once.
 */
package com.ixnelia.beauty.module.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.banner.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View imageMessageView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type; the string names the
    // field in that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'bannerNormal'", BannerViewPager.class);
    target.mRecyclerNavigation = Utils.findRequiredViewAsType(source, R.id.home_recycler_navigation, "field 'mRecyclerNavigation'", RecyclerView.class);
    target.mRecyclerRecommend = Utils.findRequiredViewAsType(source, R.id.home_recycler_recommend, "field 'mRecyclerRecommend'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_home_recommend, "field 'mLayoutRecommend'", FrameLayout.class);
    target.mViewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'mViewRecommend'");
    imageMessageView = Utils.findRequiredView(source, R.id.image_message, "method 'onClick'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // dispatched, which comes on top of the fragment's own ClickFilter.
    imageMessageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.bannerNormal = null;
    target.mRecyclerNavigation = null;
    target.mRecyclerRecommend = null;
    target.mLayoutRecommend = null;
    target.mViewRecommend = null;

    // Removing the listener also releases the reference to target held by the anonymous listener.
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
  }
}
