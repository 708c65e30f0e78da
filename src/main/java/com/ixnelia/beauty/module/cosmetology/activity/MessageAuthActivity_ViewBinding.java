/*
 * Binds MessageAuthActivity's five view fields and routes clicks on its next button and back
 * button to onClick. The constructor finds each required view by id, casts it to the field's type
 * and keeps the two clickable views. unbind clears every field, removes both listeners and fails
 * if called a second time.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class MessageAuthActivity_ViewBinding implements Unbinder {
  private MessageAuthActivity target;

  private View viewTextNext;

  private View viewLeftImage;

  public MessageAuthActivity_ViewBinding(final MessageAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // The next button is both a field and a click target. It is looked up once here and then cast
    // for the field, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // The debouncing wrapper comes before onClick, and onClick then applies its own ClickFilter
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageAuth = Utils.findRequiredViewAsType(source, R.id.image_msg_auth, "field 'mImageAuth'", ImageView.class);
    target.mTextAuthFirst = Utils.findRequiredViewAsType(source, R.id.text_msg_auth_first, "field 'mTextAuthFirst'", TextView.class);
    target.mTextAuthSecond = Utils.findRequiredViewAsType(source, R.id.text_msg_auth_second, "field 'mTextAuthSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mImageAuth = null;
    target.mTextAuthFirst = null;
    target.mTextAuthSecond = null;

    // The anonymous listeners capture the activity. Removing them lets the views stop holding the
    // activity once binding is cleared.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
