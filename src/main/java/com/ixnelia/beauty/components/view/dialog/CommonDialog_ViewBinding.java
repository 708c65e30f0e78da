/*
 * Connects a CommonDialog to its layout. The constructor looks up six views in the source view by
 * ID and stores them in the dialog's @BindView fields, and unbind clears them again. Every lookup
 * is required, so a missing ID or a wrong view type makes binding fail at once instead of leaving
 * a null field.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.mTextContentFirst = Utils.findRequiredViewAsType(source, R.id.text_content_first, "field 'mTextContentFirst'", TextView.class);
    target.mTextContentSecond = Utils.findRequiredViewAsType(source, R.id.text_content_second, "field 'mTextContentSecond'", TextView.class);
    target.mTextSingle = Utils.findRequiredViewAsType(source, R.id.text_single, "field 'mTextSingle'", TextView.class);
    target.mLayoutDouble = Utils.findRequiredViewAsType(source, R.id.layout_double, "field 'mLayoutDouble'", LinearLayout.class);
    target.mTextLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'mTextLeft'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    // unbind works only once: the first call drops target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's references, so it no longer holds these views after unbinding.
    target.mTextContentFirst = null;
    target.mTextContentSecond = null;
    target.mTextSingle = null;
    target.mLayoutDouble = null;
    target.mTextLeft = null;
    target.mTextRight = null;
  }
}
