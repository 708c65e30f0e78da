/*
 * Binds SpouseActivity's title, confirm button and five spouse text fields to the layout, and
 * sends clicks on the confirm button and the back image to the activity's onClick. All lookups are
 * required, so a missing id or a wrong view type fails while binding rather than later. unbind may
 * run once; it nulls the seven activity fields and detaches both listeners, which keeps the views
 * from holding the activity.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SpouseActivity_ViewBinding implements Unbinder {
  private SpouseActivity target;

  /**
   * Same view as target.mTextNext, kept so its listener can be removed after the field is nulled.
   */
  private View viewTextNext;

  private View viewLeftImage;

  public SpouseActivity_ViewBinding(final SpouseActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // Debounced listener; the tapped view is forwarded so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_spouse_name, "field 'mEditName'", EditText.class);
    target.mEditIdCard = Utils.findRequiredViewAsType(source, R.id.edit_spouse_id, "field 'mEditIdCard'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_spouse_phone, "field 'mEditPhone'", EditText.class);
    target.mEditCompany = Utils.findRequiredViewAsType(source, R.id.edit_spouse_company, "field 'mEditCompany'", EditText.class);
    target.mEditLevel = Utils.findRequiredViewAsType(source, R.id.edit_spouse_level, "field 'mEditLevel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpouseActivity target = this.target;
    // A second unbind is refused, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mEditName = null;
    target.mEditIdCard = null;
    target.mEditPhone = null;
    target.mEditCompany = null;
    target.mEditLevel = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
