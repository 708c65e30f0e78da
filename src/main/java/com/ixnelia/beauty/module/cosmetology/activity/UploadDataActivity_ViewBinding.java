/*
 * Butter Knife binding for UploadDataActivity. The constructor looks up each required view in
 * source, casts it into the matching activity field, and gives the five clickable views a
 * debouncing listener that forwards to onClick. unbind reverses this once, clearing the fields and
 * detaching the listeners.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class UploadDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private UploadDataActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewTextNext;

  private View viewLayoutUploadFirst;

  private View viewLeftImage;

  private View viewFirstPayClose;

  private View viewFirstPayAgain;

  public UploadDataActivity_ViewBinding(final UploadDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field and method given in this description.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass. Only then does onClick apply its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageFirstPay = Utils.findRequiredViewAsType(source, R.id.image_first_pay, "field 'mImageFirstPay'", ImageView.class);
    target.mLayoutAgain = Utils.findRequiredViewAsType(source, R.id.layout_upload_again, "field 'mLayoutAgain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_data_upload_first_pay, "field 'mLayoutUploadFirst' and method 'onClick'");
    target.mLayoutUploadFirst = Utils.castView(view, R.id.layout_data_upload_first_pay, "field 'mLayoutUploadFirst'", LinearLayout.class);
    viewLayoutUploadFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_upload_data, "field 'mRecyclerView'", RecyclerView.class);
    // left_image, image_first_pay_close and text_first_pay_again have no activity field; only
    // their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_first_pay_close, "method 'onClick'");
    viewFirstPayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_first_pay_again, "method 'onClick'");
    viewFirstPayAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeated call.
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mImageFirstPay = null;
    target.mLayoutAgain = null;
    target.mLayoutUploadFirst = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLayoutUploadFirst.setOnClickListener(null);
    viewLayoutUploadFirst = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewFirstPayClose.setOnClickListener(null);
    viewFirstPayClose = null;
    viewFirstPayAgain.setOnClickListener(null);
    viewFirstPayAgain = null;
  }
}
