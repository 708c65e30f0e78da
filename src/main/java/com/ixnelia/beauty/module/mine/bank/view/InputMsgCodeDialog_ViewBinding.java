package com.ixnelia.beauty.module.mine.bank.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.ixnelia.beauty.R;

/**
 * Binds the dialog's fields to views in the inflated layout and routes close and resend clicks to
 * target.onClick.
 */
public class InputMsgCodeDialog_ViewBinding implements Unbinder {
  private InputMsgCodeDialog target;

  private View textCountDownView;

  private View imageCloseView;

  public InputMsgCodeDialog_ViewBinding(final InputMsgCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mTextOne = b_2.a(source, R.id.text_one, "field 'mTextOne'", TextView.class);
    target.mTextTwo = b_2.a(source, R.id.text_two, "field 'mTextTwo'", TextView.class);
    target.mTextThree = b_2.a(source, R.id.text_three, "field 'mTextThree'", TextView.class);
    target.mTextFour = b_2.a(source, R.id.text_four, "field 'mTextFour'", TextView.class);
    target.mTextFive = b_2.a(source, R.id.text_five, "field 'mTextFive'", TextView.class);
    target.mTextSix = b_2.a(source, R.id.text_six, "field 'mTextSix'", TextView.class);
    // text_count_down is both a bound field and a click target, so its view is kept to clear the
    // listener in unbind.
    view = b_2.a(source, R.id.text_count_down, "field 'mTextCountDown' and method 'onClick'");
    target.mTextCountDown = b_2.b(view, R.id.text_count_down, "field 'mTextCountDown'", TextView.class);
    textCountDownView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCustomerKeyboard = b_2.a(source, R.id.custom_key_board, "field 'mCustomerKeyboard'", CustomerKeyboard.class);
    target.mViewOne = b_2.a(source, R.id.view_one, "field 'mViewOne'");
    target.mViewTwo = b_2.a(source, R.id.view_two, "field 'mViewTwo'");
    target.mViewThree = b_2.a(source, R.id.view_three, "field 'mViewThree'");
    target.mViewFour = b_2.a(source, R.id.view_four, "field 'mViewFour'");
    target.mViewFive = b_2.a(source, R.id.view_five, "field 'mViewFive'");
    target.mViewSix = b_2.a(source, R.id.view_six, "field 'mViewSix'");
    view = b_2.a(source, R.id.image_close, "method 'onClick'");
    imageCloseView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputMsgCodeDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the dialog must not touch these views once unbind has run.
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

    // The click listeners are removed so these views no longer reference the dialog.
    textCountDownView.setOnClickListener(null);
    textCountDownView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
