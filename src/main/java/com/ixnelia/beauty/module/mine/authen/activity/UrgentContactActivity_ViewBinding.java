/*
 * Connects UrgentContactActivity to its layout. The constructor looks up each view by resource id
 * in source, stores it into the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onClick(View). The eight clickable views are also kept in this
 * object so unbind can detach their listeners. unbind reverses the constructor by nulling every
 * activity field and listener, and may run only once per binding; a second call throws.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class UrgentContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private UrgentContactActivity target;

  /**
   * Each viewX field holds a clickable view only so unbind can clear its listener; nothing else
   * here reads them.
   */
  private View viewTextNext;

  private View viewLeftImage;

  private View viewContactFirstRelation;

  private View viewContactFirstName;

  private View viewContactFirstPhone;

  private View viewContactSecondRelation;

  private View viewContactSecondName;

  private View viewContactSecondPhone;

  public UrgentContactActivity_ViewBinding(final UrgentContactActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so each lookup's result is copied into its viewX
    // field before the next lookup overwrites it.
    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // One lookup serves both the mTextNext field and the click listener; the description names
    // both uses so a missing-id error points at each.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread, so a quick double tap, even across two of these
    // views, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so the activity must tell the
        // source apart by v's id.
        target.onClick(v);
      }
    });
    // These fourteen text and image views get fields only, no listeners; a missing id or wrong
    // widget type throws during construction.
    target.mTextRelationFirst = Utils.findRequiredViewAsType(source, R.id.text_contact_first_relation, "field 'mTextRelationFirst'", TextView.class);
    target.mTextNameFirst = Utils.findRequiredViewAsType(source, R.id.text_contact_first_name, "field 'mTextNameFirst'", TextView.class);
    target.mTextPhoneFirst = Utils.findRequiredViewAsType(source, R.id.text_contact_first_phone, "field 'mTextPhoneFirst'", TextView.class);
    target.mTextRelationSecond = Utils.findRequiredViewAsType(source, R.id.text_contact_second_relation, "field 'mTextRelationSecond'", TextView.class);
    target.mTextNameSecond = Utils.findRequiredViewAsType(source, R.id.text_contact_second_name, "field 'mTextNameSecond'", TextView.class);
    target.mTextPhoneSecond = Utils.findRequiredViewAsType(source, R.id.text_contact_second_phone, "field 'mTextPhoneSecond'", TextView.class);
    target.mImageRightFirst = Utils.findRequiredViewAsType(source, R.id.image_right_first, "field 'mImageRightFirst'", ImageView.class);
    target.mImageContactFirst = Utils.findRequiredViewAsType(source, R.id.image_contact_first, "field 'mImageContactFirst'", ImageView.class);
    target.mImageRightSecond = Utils.findRequiredViewAsType(source, R.id.image_right_second, "field 'mImageRightSecond'", ImageView.class);
    target.mImageContactSecond = Utils.findRequiredViewAsType(source, R.id.image_contact_second, "field 'mImageContactSecond'", ImageView.class);
    target.mImageRightThird = Utils.findRequiredViewAsType(source, R.id.image_right_third, "field 'mImageRightThird'", ImageView.class);
    target.mImageContactThird = Utils.findRequiredViewAsType(source, R.id.image_contact_third, "field 'mImageContactThird'", ImageView.class);
    target.mImageRightFourth = Utils.findRequiredViewAsType(source, R.id.image_right_fourth, "field 'mImageRightFourth'", ImageView.class);
    target.mImageContactFourth = Utils.findRequiredViewAsType(source, R.id.image_contact_fourth, "field 'mImageContactFourth'", ImageView.class);
    // left_image and the six layout rows below have no activity field; they are looked up only to
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_first_relation, "method 'onClick'");
    viewContactFirstRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_first_name, "method 'onClick'");
    viewContactFirstName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_first_phone, "method 'onClick'");
    viewContactFirstPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_second_relation, "method 'onClick'");
    viewContactSecondRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_second_name, "method 'onClick'");
    viewContactSecondName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_second_phone, "method 'onClick'");
    viewContactSecondPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail with
    // IllegalStateException instead of touching cleared views.
    UrgentContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from referencing views of a layout that is being
    // torn down.
    target.mTextTitle = null;
    target.mTextNext = null;
    target.mTextRelationFirst = null;
    target.mTextNameFirst = null;
    target.mTextPhoneFirst = null;
    target.mTextRelationSecond = null;
    target.mTextNameSecond = null;
    target.mTextPhoneSecond = null;
    target.mImageRightFirst = null;
    target.mImageContactFirst = null;
    target.mImageRightSecond = null;
    target.mImageContactSecond = null;
    target.mImageRightThird = null;
    target.mImageContactThird = null;
    target.mImageRightFourth = null;
    target.mImageContactFourth = null;

    // Each anonymous listener captures target, so leaving it in place would keep the activity
    // reachable from the view and still able to receive onClick.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewContactFirstRelation.setOnClickListener(null);
    viewContactFirstRelation = null;
    viewContactFirstName.setOnClickListener(null);
    viewContactFirstName = null;
    viewContactFirstPhone.setOnClickListener(null);
    viewContactFirstPhone = null;
    viewContactSecondRelation.setOnClickListener(null);
    viewContactSecondRelation = null;
    viewContactSecondName.setOnClickListener(null);
    viewContactSecondName = null;
    viewContactSecondPhone.setOnClickListener(null);
    viewContactSecondPhone = null;
  }
}
