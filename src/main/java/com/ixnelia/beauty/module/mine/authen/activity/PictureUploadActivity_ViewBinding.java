/*
 * ButterKnife binding for PictureUploadActivity. The constructor finds each view by id, assigns
 * the annotated fields, and routes clicks on text_next and left_image to the activity's onClick.
 * unbind clears those fields and listeners and can run only once.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class PictureUploadActivity_ViewBinding implements Unbinder {
  private PictureUploadActivity target;

  private View textNextView;

  private View leftImageView;

  /**
   * Each required lookup fails when its id is missing from the layout, and the message string
   * names the field or method involved.
   */
  public PictureUploadActivity_ViewBinding(final PictureUploadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_upload_picture, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.text_next, "field 'tvNext'", TextView.class);
    textNextView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, in addition to
    // ClickFilter in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PictureUploadActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvNext = null;

    textNextView.setOnClickListener(null);
    textNextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
