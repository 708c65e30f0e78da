/*
 * Binds OrderActivity's twelve view fields to views found by id under a root view, and sends
 * clicks on the back and submit views to onViewClicked. All lookups happen in the constructor and
 * fail there if a required view is missing or has the wrong type. unbind nulls the fields, clears
 * both listeners and refuses a second call.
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

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the binding is spent.
   */
  private OrderActivity target;

  /**
   * left_image and text_submit have no fields on the activity. These two fields are the only
   * references through which unbind can detach their listeners.
   */
  private View leftImageView;

  private View textSubmitView;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view is not of the given class, and
    // the error message names the field.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.mTextPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTextPayType'", TextView.class);
    target.mLayoutAddressShow = Utils.findRequiredViewAsType(source, R.id.layout_address_show, "field 'mLayoutAddressShow'", LinearLayout.class);
    target.mTextAddressAdd = Utils.findRequiredViewAsType(source, R.id.text_address_add, "field 'mTextAddressAdd'", TextView.class);
    View view;
    // Both click views share onViewClicked, which branches on the view id. The debouncing listener
    // drops quick repeat taps before the activity's own ClickFilter sees them.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'onViewClicked'");
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.mTextName = null;
    target.mTextPhone = null;
    target.mTextAddress = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGuige = null;
    target.tvMoney = null;
    target.tvHeji = null;
    target.mTextPayType = null;
    target.mLayoutAddressShow = null;
    target.mTextAddressAdd = null;

    // Removing the listeners stops each view from keeping the activity reachable through the
    // captured target.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
