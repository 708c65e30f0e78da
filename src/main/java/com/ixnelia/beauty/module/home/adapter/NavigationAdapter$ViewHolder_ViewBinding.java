/*
 * Puts a navigation tile's image, title and container views into the holder's fields by id, and
 * nulls them on unbind. Each lookup throws if the id is missing or the view has another type.
 * Unbind throws on a second call because it clears the target reference first.
 */
package com.ixnelia.beauty.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class NavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private NavigationAdapter.ViewHolder target;

  public NavigationAdapter$ViewHolder_ViewBinding(NavigationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageNavigation = Utils.findRequiredViewAsType(source, R.id.home_activity_item_image, "field 'mImageNavigation'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.home_activity_item_text, "field 'mTextTitle'", TextView.class);
    target.mLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_item_navigation, "field 'mLayoutNavigation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageNavigation = null;
    target.mTextTitle = null;
    target.mLayoutNavigation = null;
  }
}
