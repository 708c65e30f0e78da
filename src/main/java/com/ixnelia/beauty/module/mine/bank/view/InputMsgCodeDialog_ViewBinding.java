/*
 * Connects InputMsgCodeDialog to its inflated layout. The constructor looks up each id in the
 * source view, writes the view into the matching dialog field, and puts debounced click listeners
 * on the countdown text and the close image, both of which call the dialog's onClick. unbind
 * undoes this by nulling every field and removing both listeners, and it may run only once.
 */
package com.ixnelia.beauty.module.mine.bank.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class InputMsgCodeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InputMsgCodeDialog target;

  /**
   * Held so that unbind can remove the listener from the same view; the close image below is kept
   * for the same reason.
   */
  private View textCountDownView;

  private View imageCloseView;

  public InputMsgCodeDialog_ViewBinding(final InputMsgCodeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view is not of the
    // given type, so binding stops at the first such mismatch.
    target.mTextOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'mTextOne'", TextView.class);
    target.mTextTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'mTextTwo'", TextView.class);
    target.mTextThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'mTextThree'", TextView.class);
    target.mTextFour = Utils.findRequiredViewAsType(source, R.id.text_four, "field 'mTextFour'", TextView.class);
    target.mTextFive = Utils.findRequiredViewAsType(source, R.id.text_five, "field 'mTextFive'", TextView.class);
    target.mTextSix = Utils.findRequiredViewAsType(source, R.id.text_six, "field 'mTextSix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_count_down, "field 'mTextCountDown' and method 'onClick'");
    target.mTextCountDown = Utils.castView(view, R.id.text_count_down, "field 'mTextCountDown'", TextView.class);
    textCountDownView = view;
    // Debouncing drops repeat clicks in quick succession, so one double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCustomerKeyboard = Utils.findRequiredViewAsType(source, R.id.custom_key_board, "field 'mCustomerKeyboard'", CustomerKeyboard.class);
    target.mViewOne = Utils.findRequiredView(source, R.id.view_one, "field 'mViewOne'");
    target.mViewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'mViewTwo'");
    target.mViewThree = Utils.findRequiredView(source, R.id.view_three, "field 'mViewThree'");
    target.mViewFour = Utils.findRequiredView(source, R.id.view_four, "field 'mViewFour'");
    target.mViewFive = Utils.findRequiredView(source, R.id.view_five, "field 'mViewFive'");
    target.mViewSix = Utils.findRequiredView(source, R.id.view_six, "field 'mViewSix'");
    // The close image has no dialog field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputMsgCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOne = null;
    target.mTextTwo = null;
    target.mTextThree = null;
    target.mTextFour = null;
    target.mTextFive = null;
    target.mTextSix = null;
    target.mTextCountDown = null;
    target.mCustomerKeyboard = null;
    target.mViewOne = null;
    target.mViewTwo = null;
    target.mViewThree = null;
    target.mViewFour = null;
    target.mViewFive = null;
    target.mViewSix = null;

    // With the listeners gone, a late tap cannot reach onClick after the dialog's fields have been
    // nulled.
    textCountDownView.setOnClickListener(null);
    textCountDownView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
