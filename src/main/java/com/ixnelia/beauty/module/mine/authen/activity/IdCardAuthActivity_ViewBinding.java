/*
 * Generated view binding for IdCardAuthActivity. The constructor finds the back button, title,
 * both card images and the next button in the source view and assigns them to the activity's
 * fields. It routes clicks on the four clickable views through debouncing listeners to the
 * activity's single onClick. Each clickable view is also kept in a private field so unbind can
 * remove its listener; unbind clears fields and listeners and can succeed only once.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class IdCardAuthActivity_ViewBinding implements Unbinder {
  private IdCardAuthActivity target;

  private View viewLeftImage;

  private View viewIvZheng;

  private View viewIvFan;

  private View viewTextNext;

  public IdCardAuthActivity_ViewBinding(final IdCardAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type. A layout
    // that lacks one of these views, or gives it the wrong type, fails when the activity is bound.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onClick'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    viewIvZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onClick'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    viewIvFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdCardAuthActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so a repeated unbind throws rather than clearing the
    // already-null view fields again.
    this.target = null;

    target.leftImage = null;
    target.centerText = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.mTextNext = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewIvZheng.setOnClickListener(null);
    viewIvZheng = null;
    viewIvFan.setOnClickListener(null);
    viewIvFan = null;
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
  }
}
