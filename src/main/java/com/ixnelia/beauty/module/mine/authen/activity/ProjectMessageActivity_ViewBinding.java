/*
 * Connects a ProjectMessageActivity to its layout through ButterKnife: the constructor looks up
 * four views and assigns them to the activity's fields, then routes clicks on the next button, the
 * back image and the project-selection row to the activity's single onClick method. unbind undoes
 * this once, nulling the activity fields and detaching the three listeners so the views stop
 * referring back to the activity.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.CustomEditText;

public class ProjectMessageActivity_ViewBinding implements Unbinder {
  private ProjectMessageActivity target;

  private View viewSelectProject;

  private View viewLeftImage;

  /**
   * Same view as target.mTextNext, held separately because unbind nulls the activity field before
   * it detaches the listener.
   */
  private View viewTextNext;

  public ProjectMessageActivity_ViewBinding(final ProjectMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // A required lookup: if the layout lacks text_next, binding fails here with a message naming
    // the field and method instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_project, "method 'onClick'");
    viewSelectProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectMessageActivity target = this.target;
    // this.target is cleared right after the check, so any later unbind call trips this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.tvProject = null;
    target.etAmount = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewSelectProject.setOnClickListener(null);
    viewSelectProject = null;
  }
}
