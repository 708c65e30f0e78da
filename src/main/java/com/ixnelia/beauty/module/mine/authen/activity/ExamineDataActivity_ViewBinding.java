/*
 * Binds ExamineDataActivity's title and its two status text views from source. Debounced clicks on
 * the back button, the questionnaire row and the picture row all go to target.onClick, which tells
 * them apart by id. unbind clears the three fields, removes the three listeners and throws if the
 * binding was already cleared.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ExamineDataActivity_ViewBinding implements Unbinder {
  private ExamineDataActivity target;

  private View viewLeftImage;

  /**
   * The two rows have no activity field, so these references exist only so that unbind can detach
   * their listeners.
   */
  private View viewExamineQuestion;

  private View viewExaminePicture;

  public ExamineDataActivity_ViewBinding(final ExamineDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_examine_question, "field 'tvQuestion'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_examine_picture, "field 'tvPicture'", TextView.class);
    // If left_image, ll_examine_question or ll_examine_picture is missing, this throws, and the
    // quoted method name appears in the message.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_examine_question, "method 'onClick'");
    viewExamineQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_examine_picture, "method 'onClick'");
    viewExaminePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvQuestion = null;
    target.tvPicture = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewExamineQuestion.setOnClickListener(null);
    viewExamineQuestion = null;
    viewExaminePicture.setOnClickListener(null);
    viewExaminePicture = null;
  }
}
