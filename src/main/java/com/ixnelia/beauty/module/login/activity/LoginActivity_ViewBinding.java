/*
 * Connects LoginActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source and casts it into an activity field. Clicks on four views, the
 * get-code text, the left image, the login button and the agreement row, are routed to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.ixnelia.beauty.module.login.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View textLoginGetCodeView;
  private View leftImageView;
  private View tvLoginView;
  private View layoutLoginAgreementView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
    target.mTextLogin = Utils.findRequiredViewAsType(source, R.id.text_login_phone, "field 'mTextLogin'", ClearEditText.class);
    target.mTextCode = Utils.findRequiredViewAsType(source, R.id.text_login_code, "field 'mTextCode'", ClearEditText.class);
    // The get-code view is both a field and a click target, so it is looked up once, cast into
    // mTextGetCode, and kept here so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.text_login_get_code, "field 'mTextGetCode' and method 'onViewClicked'");
    target.mTextGetCode = Utils.castView(view, R.id.text_login_get_code, "field 'mTextGetCode'", TextView.class);
    textLoginGetCodeView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in the same frame, before
    // onViewClicked applies its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextAgreement = Utils.findRequiredViewAsType(source, R.id.text_login_agreement, "field 'mTextAgreement'", MultiActionTextView.class);
    target.mImageSelecat = Utils.findRequiredViewAsType(source, R.id.image_login_select, "field 'mImageSelecat'", ImageView.class);
    // These three views have no activity field; only their listener is set, and each View is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_agreement, "method 'onViewClicked'");
    layoutLoginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first marks the binding as released. The activity's fields and each
      // listener are then cleared, so the views no longer reference the activity.
      this.target = null;
      target.mViewTitle = null;
      target.mTextLogin = null;
      target.mTextCode = null;
      target.mTextGetCode = null;
      target.mTextAgreement = null;
      target.mImageSelecat = null;
      this.textLoginGetCodeView.setOnClickListener(null);
      this.textLoginGetCodeView = null;
      this.leftImageView.setOnClickListener(null);
      this.leftImageView = null;
      this.tvLoginView.setOnClickListener(null);
      this.tvLoginView = null;
      this.layoutLoginAgreementView.setOnClickListener(null);
      this.layoutLoginAgreementView = null;
    }
  }
}
