/*
 * Binds ContactsListActivity's title, list, side bar and side-bar text view from source by id, and
 * routes debounced clicks on left_image to target.onClick. unbind nulls those fields and removes
 * the listener, and it throws if the binding has already been cleared.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.projectsort.QuickLocationBar;

public class ContactsListActivity_ViewBinding implements Unbinder {
  private ContactsListActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View viewLeftImage;

  public ContactsListActivity_ViewBinding(final ContactsListActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", ListView.class);
    // Each required lookup throws if its id is missing or the view has a different type, so a
    // mismatch between this code and the layout surfaces here when the screen is created.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", QuickLocationBar.class);
    target.tvSidebar = Utils.findRequiredViewAsType(source, R.id.tv_sidebar, "field 'tvSidebar'", TextView.class);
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
    ContactsListActivity target = this.target;
    // Because target is nulled right after this check, any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.recycle = null;
    target.sideBar = null;
    target.tvSidebar = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
