/*
 * Connects AgreementConfirmActivity to its layout. The constructor looks up the title, web view
 * and next button into the activity's fields, and routes clicks on next, left_image and
 * left_image1 to onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * activity fields and detaching each listener, and it may run only once.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.X5WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreementConfirmActivity_ViewBinding implements Unbinder {
  private AgreementConfirmActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTextNext;

  private View viewLeftImage;

  private View viewLeftImage1;

  public AgreementConfirmActivity_ViewBinding(final AgreementConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from source or has the wrong
    // type; the quoted text names the field or method in that error.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_common, "field 'webView'", X5WebView.class);
    // text_next is both a bound field and a click target, so it is found once, cast to TextView
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.text_next, "field 'tvNext'", TextView.class);
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image1, "method 'onViewClicked'");
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementConfirmActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.webView = null;
    target.tvNext = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
  }
}
