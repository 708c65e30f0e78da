/*
 * Binds GoodsDetailActivity's view fields to views found by resource id under a root view, and
 * sends clicks on five of those views to the activity's single onClicked handler. The constructor
 * does every lookup at once and fails if a required view is missing or has the wrong type. unbind
 * reverses this: it nulls the activity's fields and detaches the click listeners. The clickable
 * views are also kept in this object's own fields, so unbind can reach them, including the two
 * click-only views that have no field on the activity.
 */
package com.ixnelia.beauty.module.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.goods.AdvancedWebView;
import com.ixnelia.beauty.components.view.goods.MyScrollview;
import com.zhouwei.mzbanner.MZBannerView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the binding has already been cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners.
   */
  private View leftImageView;

  private View leftImage1View;

  private View lyJieqianView;

  private View selectTypeView;

  private View selectServiceView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClicked'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    leftImageView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession. Every
    // clickable view here shares onClicked, so the handler has to tell them apart by the view it
    // is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'leftImage1' and method 'onClicked'");
    target.leftImage1 = Utils.castView(view, R.id.left_image1, "field 'leftImage1'", ImageView.class);
    leftImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. A view of a different class raises an
    // error that names the field.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tvZhishi = Utils.findRequiredViewAsType(source, R.id.tv_zhishi, "field 'tvZhishi'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvsubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvsubTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.ly_jieqian, "field 'lyJieqian' and method 'onClicked'");
    target.lyJieqian = Utils.castView(view, R.id.ly_jieqian, "field 'lyJieqian'", LinearLayout.class);
    lyJieqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.lyToolbar = Utils.findRequiredViewAsType(source, R.id.ly_toolbar, "field 'lyToolbar'", LinearLayout.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mTvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'mTvSelectService'", TextView.class);
    // ll_select_type and ll_select_service have no field on the activity and are bound only for
    // clicks. Their only references are selectTypeView and selectServiceView.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClicked'");
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_service, "method 'onClicked'");
    selectServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.leftImage1 = null;
    target.centerText = null;
    target.mMZBanner = null;
    target.tvZhishi = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvsubTitle = null;
    target.webview = null;
    target.scrollView = null;
    target.lyJieqian = null;
    target.lyToolbar = null;
    target.mTvSelectType = null;
    target.mTvSelectService = null;

    // Removing the listeners breaks the chain from each view to the activity through the captured
    // target, so a view that outlives the activity does not keep it reachable.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    leftImage1View.setOnClickListener(null);
    leftImage1View = null;
    lyJieqianView.setOnClickListener(null);
    lyJieqianView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    selectServiceView.setOnClickListener(null);
    selectServiceView = null;
  }
}
