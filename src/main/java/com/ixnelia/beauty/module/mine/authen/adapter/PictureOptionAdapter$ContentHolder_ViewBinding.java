/*
 * Connects the five views of a PictureOptionAdapter.ContentHolder to the inflated option row by
 * id, and clears them on unbind, which may be called only once.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class PictureOptionAdapter$ContentHolder_ViewBinding implements Unbinder {
  private PictureOptionAdapter.ContentHolder target;

  public PictureOptionAdapter$ContentHolder_ViewBinding(PictureOptionAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option_content, "field 'llOption'", LinearLayout.class);
    // viewContent is looked up as a plain View, so no type check applies to it, unlike the typed
    // lookups around it that fail on a class mismatch.
    target.viewContent = Utils.findRequiredView(source, R.id.view_option_content, "field 'viewContent'");
    target.tvImportant = Utils.findRequiredViewAsType(source, R.id.tv_option_important, "field 'tvImportant'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_option_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureOptionAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.llOption = null;
    target.viewContent = null;
    target.tvImportant = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
