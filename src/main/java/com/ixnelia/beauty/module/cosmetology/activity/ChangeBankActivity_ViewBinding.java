/*
 * Connects ChangeBankActivity's view fields and its back-button handler to a view tree, and undoes
 * that in unbind. The constructor looks up each required view by id and stores it on the target.
 * unbind clears those fields and the listener, and it may run only once.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ChangeBankActivity_ViewBinding implements Unbinder {
  private ChangeBankActivity target;

  private View viewLeftImage;

  public ChangeBankActivity_ViewBinding(final ChangeBankActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_change_bank, "field 'mRecyclerView'", RecyclerView.class);
    // The back-button view is kept in a field so unbind can remove its listener later.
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
    ChangeBankActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
