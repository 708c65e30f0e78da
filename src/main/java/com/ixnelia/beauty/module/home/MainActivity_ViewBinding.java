/*
 * Binds MainActivity's views from a root view. Each of the four menu layouts is found, cast to
 * LinearLayout, stored in its activity field and given a click listener that forwards to
 * onViewClicked. The ad image is bound without a listener. unbind clears the fields and listeners,
 * and calling it a second time throws IllegalStateException.
 */
package com.ixnelia.beauty.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listeners after it has nulled the activity fields.
   */
  private View menuHomeView;
  private View menuStageView;
  private View menuMineView;
  private View goodsView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.layout_menu_home, "field 'mlayoutMenuHome' and method 'onViewClicked'");
    target.mlayoutMenuHome = Utils.castView(view, R.id.layout_menu_home, "field 'mlayoutMenuHome'", LinearLayout.class);
    menuHomeView = view;
    // DebouncingOnClickListener drops clicks that come too close together, on top of the per-id
    // ClickFilter in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_menu_stage, "field 'mlayoutMenuStage' and method 'onViewClicked'");
    target.mlayoutMenuStage = Utils.castView(view, R.id.layout_menu_stage, "field 'mlayoutMenuStage'", LinearLayout.class);
    menuStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_menu_mine, "field 'mlayoutMenuMine' and method 'onViewClicked'");
    target.mlayoutMenuMine = Utils.castView(view, R.id.layout_menu_mine, "field 'mlayoutMenuMine'", LinearLayout.class);
    menuMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_menu_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.layout_menu_goods, "field 'llGoods'", LinearLayout.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImageAd = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'mImageAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlayoutMenuHome = null;
    target.mlayoutMenuStage = null;
    target.mlayoutMenuMine = null;
    target.llGoods = null;
    target.mImageAd = null;

    menuHomeView.setOnClickListener(null);
    menuHomeView = null;
    menuStageView.setOnClickListener(null);
    menuStageView = null;
    menuMineView.setOnClickListener(null);
    menuMineView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
