/*
 * Connects ConfirmPayShopActivity's annotated fields and click handlers to the inflated views, in
 * ButterKnife's generated form. The constructor looks up each required view in source and assigns
 * the target's fields. It also routes clicks from four views to onViewClicked through debouncing
 * listeners. The clicked views are kept so unbind can detach their listeners and clear every
 * reference. unbind works only once.
 */
package com.ixnelia.beauty.module.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ConfirmPayShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private ConfirmPayShopActivity target;

  /**
   * These four click views are held only so unbind can remove their listeners later.
   */
  private View viewLeftImage;

  private View viewTextNext;

  private View viewLeftImage1;

  private View viewAddBank;

  /**
   * Each findRequired call throws if the id is missing from source. The description string names
   * the field or method, so a layout change fails loudly at bind time.
   */
  public ConfirmPayShopActivity_ViewBinding(final ConfirmPayShopActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    // text_next is both a bound field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onViewClicked'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // then forwards the clicked view unchanged to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image1, "method 'onViewClicked'");
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_bank, "method 'onViewClicked'");
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPayShopActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.tvPayMoney = null;
    target.mTextNext = null;
    target.mRecycleView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
  }
}
