/*
 * Looks up the header image and text views of a PictureOptionAdapter.HeaderHolder in the inflated
 * title view and stores them in its fields. unbind nulls them and throws if the bindings were
 * already cleared.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class PictureOptionAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private PictureOptionAdapter.HeaderHolder target;

  public PictureOptionAdapter$HeaderHolder_ViewBinding(PictureOptionAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Either lookup throws with the field name in its message when the id is missing.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_option_header, "field 'ivHeader'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_option_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureOptionAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvHeader = null;
  }
}
