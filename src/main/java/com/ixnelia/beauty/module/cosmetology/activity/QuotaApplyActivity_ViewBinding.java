/*
 * Connects a QuotaApplyActivity to views found under a source view. The constructor looks up each
 * required view by id, casts it to its declared widget type and stores it in the activity's
 * fields. It also wires two clickable views to the activity's onClick. unbind reverses this once,
 * nulling the fields and detaching both listeners, so it relies on the constructor having run
 * first.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class QuotaApplyActivity_ViewBinding implements Unbinder {
  private QuotaApplyActivity target;

  /**
   * Kept only so unbind can detach the click listener; left_image has no matching field in the
   * activity.
   */
  private View viewLeftImage;

  private View viewTextNext;

  public QuotaApplyActivity_ViewBinding(final QuotaApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // text_next is both a bound field and a click source, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // The debouncing listener drops rapid repeat clicks before handing the clicked view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mImageAuth = Utils.findRequiredViewAsType(source, R.id.image_quota_apply, "field 'mImageAuth'", ImageView.class);
    target.mTextAuthFirst = Utils.findRequiredViewAsType(source, R.id.text_quota_apply_first, "field 'mTextAuthFirst'", TextView.class);
    target.tvApplyDescribe = Utils.findRequiredViewAsType(source, R.id.tv_apply_describe, "field 'tvApplyDescribe'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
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
    QuotaApplyActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with this exception rather than
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mImageAuth = null;
    target.mTextAuthFirst = null;
    target.tvApplyDescribe = null;
    target.tvCompanyInfo = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
