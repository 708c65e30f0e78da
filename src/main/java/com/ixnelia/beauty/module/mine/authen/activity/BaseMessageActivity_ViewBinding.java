/*
 * Connects a BaseMessageActivity to its inflated layout. The constructor looks up views in source
 * by id and stores seventeen of them in the activity's fields. It also attaches a debounced click
 * listener to ten views, and each listener forwards to target.onViewClicked. unbind reverses this
 * by nulling the fields and detaching the listeners, and it can succeed only once per binding. The
 * constructor must run after the layout exists under source, because every lookup is required and
 * throws when its id is missing.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.CustomEditText;

public class BaseMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which clears it so that a second unbind is detected and the
   * binding stops referencing the activity.
   */
  private BaseMessageActivity target;

  /**
   * A reference is kept for each clickable view, including views that have no activity field,
   * because unbind needs the view itself to remove its listener.
   */
  private View viewTextNext;

  private View viewLayoutSpouseMsg;

  private View viewLeftImage;

  private View viewLayoutHouseAddress;

  private View viewLayoutMarry;

  private View viewLayoutHouseMsg;

  private View viewLayoutMonthWages;

  private View viewLayoutDebt;

  private View viewLayoutRepayment;

  private View viewLayoutEmployment;

  /**
   * Each required lookup throws when its id is absent from source, and the quoted description
   * names the field or method in the error. A layout that lacks any of these ids therefore fails
   * here rather than later inside the activity.
   */
  public BaseMessageActivity_ViewBinding(final BaseMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mTextHouseAddress = Utils.findRequiredViewAsType(source, R.id.text_house_address, "field 'mTextHouseAddress'", TextView.class);
    target.mTextMarry = Utils.findRequiredViewAsType(source, R.id.text_marry, "field 'mTextMarry'", TextView.class);
    target.mTextSpouseMsg = Utils.findRequiredViewAsType(source, R.id.text_spouse_msg, "field 'mTextSpouseMsg'", TextView.class);
    target.mTextHouseMsg = Utils.findRequiredViewAsType(source, R.id.text_house_msg, "field 'mTextHouseMsg'", TextView.class);
    target.mTextMonthWages = Utils.findRequiredViewAsType(source, R.id.text_month_wages, "field 'mTextMonthWages'", TextView.class);
    target.mTextFamilyDebt = Utils.findRequiredViewAsType(source, R.id.text_family_debt, "field 'mTextFamilyDebt'", TextView.class);
    target.mTextRepayment = Utils.findRequiredViewAsType(source, R.id.text_repayment, "field 'mTextRepayment'", TextView.class);
    target.mTextEmployment = Utils.findRequiredViewAsType(source, R.id.text_employment, "field 'mTextEmployment'", TextView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_company_address, "field 'mEditCompanyAddress'", EditText.class);
    // Views that are both a field and a click target are found once and then cast separately. The
    // same instance is stored in the field and given the listener, and the cast fails if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onViewClicked'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // A debounced listener ignores a click that arrives before the previous debounced click has
    // re-enabled it, and that state is shared by all such listeners. Rapid taps on several views
    // therefore do not call onViewClicked repeatedly, and the activity tells the views apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'mEditDetailedAddress'", EditText.class);
    target.mLayoutDetailedAddress = Utils.findRequiredViewAsType(source, R.id.layout_detailed_address, "field 'mLayoutDetailedAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_spouse_msg, "field 'mLayoutSpouseMsg' and method 'onViewClicked'");
    target.mLayoutSpouseMsg = Utils.castView(view, R.id.layout_spouse_msg, "field 'mLayoutSpouseMsg'", LinearLayout.class);
    viewLayoutSpouseMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'mLayoutCompany'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_person_email, "field 'etEmail'", CustomEditText.class);
    // Click-only views such as left_image get no activity field, so this reference exists solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_house_address, "method 'onViewClicked'");
    viewLayoutHouseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_marry, "method 'onViewClicked'");
    viewLayoutMarry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_house_msg, "method 'onViewClicked'");
    viewLayoutHouseMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_month_wages, "method 'onViewClicked'");
    viewLayoutMonthWages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_debt, "method 'onViewClicked'");
    viewLayoutDebt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repayment, "method 'onViewClicked'");
    viewLayoutRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_employment, "method 'onViewClicked'");
    viewLayoutEmployment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseMessageActivity target = this.target;
    // A second call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind on this object hits the check above.
    this.target = null;

    // Once these fields are nulled, the activity no longer holds the views, and any activity code
    // that reads them after unbind sees null.
    target.mTextTitle = null;
    target.mTextHouseAddress = null;
    target.mTextMarry = null;
    target.mTextSpouseMsg = null;
    target.mTextHouseMsg = null;
    target.mTextMonthWages = null;
    target.mTextFamilyDebt = null;
    target.mTextRepayment = null;
    target.mTextEmployment = null;
    target.mEditCompanyName = null;
    target.mEditCompanyAddress = null;
    target.mTextNext = null;
    target.mEditDetailedAddress = null;
    target.mLayoutDetailedAddress = null;
    target.mLayoutSpouseMsg = null;
    target.mLayoutCompany = null;
    target.etEmail = null;

    // Removing each listener breaks the path from the view back to the activity, which the
    // anonymous listener captured.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLayoutSpouseMsg.setOnClickListener(null);
    viewLayoutSpouseMsg = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLayoutHouseAddress.setOnClickListener(null);
    viewLayoutHouseAddress = null;
    viewLayoutMarry.setOnClickListener(null);
    viewLayoutMarry = null;
    viewLayoutHouseMsg.setOnClickListener(null);
    viewLayoutHouseMsg = null;
    viewLayoutMonthWages.setOnClickListener(null);
    viewLayoutMonthWages = null;
    viewLayoutDebt.setOnClickListener(null);
    viewLayoutDebt = null;
    viewLayoutRepayment.setOnClickListener(null);
    viewLayoutRepayment = null;
    viewLayoutEmployment.setOnClickListener(null);
    viewLayoutEmployment = null;
  }
}
