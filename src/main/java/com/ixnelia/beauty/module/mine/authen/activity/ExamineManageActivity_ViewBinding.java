/*
 * Generated view binding that assigns ExamineManageActivity's title text, list and empty-state
 * layout fields from views found in the given source view. It also routes clicks on the left image
 * through a debouncing listener to the activity's onClick. The constructor does every lookup;
 * unbind reverses them and can succeed only once.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ExamineManageActivity_ViewBinding implements Unbinder {
  private ExamineManageActivity target;

  private View viewLeftImage;

  public ExamineManageActivity_ViewBinding(final ExamineManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_examine_manage, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    // Kept so unbind can remove the click listener from this same view.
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
    ExamineManageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // repeating the cleanup.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.llNoData = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
