/*
 * Wires a RepaymentRecordActivity to its layout. The constructor looks up the title, list and
 * no-data views by id, stores them in the activity's fields, and routes clicks on the back image
 * to the activity's onClick. unbind reverses this.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentRecordActivity_ViewBinding implements Unbinder {
  private RepaymentRecordActivity target;

  private View leftImageView;

  public RepaymentRecordActivity_ViewBinding(final RepaymentRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_repayment_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession before
    // passing the view to onClick. onClick then applies its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RepaymentRecordActivity target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;
    target.mLayoutNoData = null;

    // Removing the listener keeps the view from holding the activity through the anonymous
    // listener after unbind.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
