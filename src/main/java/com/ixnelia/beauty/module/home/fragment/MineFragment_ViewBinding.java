/*
 * Connects MineFragment's layout to its fields and its click handler. The constructor looks up
 * each required view in source and casts it into a fragment field. It gives nine views a debounced
 * listener that forwards every click to the single method onViewClicked, which receives the
 * clicked View. The clickable views are also kept in private fields so that unbind can detach
 * their listeners, and unbind may be called only once.
 */
package com.ixnelia.beauty.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these holds one clickable view so that unbind can remove its listener. Five of them
   * are also fragment fields, while the settings image, both record rows and the phone text are
   * referenced only here.
   */
  private View lyUserView;
  private View imageMineUserView;
  private View textMineBorrowNextView;
  private View llExamineManageView;
  private View layoutBankView;
  private View imageSettingView;
  private View layoutMineRepaymentRecordView;
  private View layoutMineBorrowRecordView;
  private View textMinePhoneView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the description string in its message if the id is
    // missing from source or the view is of another class, so layout and field types must stay in
    // step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // One local is reused for each view that needs both a field and a listener. Each view is
    // looked up once, and the same object gets the cast, the listener and the private reference.
    View view;
    view = Utils.findRequiredView(source, R.id.ly_user, "field 'lyUser' and method 'onViewClicked'");
    target.lyUser = Utils.castView(view, R.id.ly_user, "field 'lyUser'", LinearLayout.class);
    lyUserView = view;
    // Until unbind clears it, this listener keeps a reference from the view to the fragment
    // through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_mine_user, "field 'mImageUserIcon' and method 'onViewClicked'");
    target.mImageUserIcon = Utils.castView(view, R.id.image_mine_user, "field 'mImageUserIcon'", ImageView.class);
    imageMineUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextBorrowTip = Utils.findRequiredViewAsType(source, R.id.text_mine_borrow_tip, "field 'mTextBorrowTip'", TextView.class);
    target.mTextBorrowMoney = Utils.findRequiredViewAsType(source, R.id.text_mine_borrow_money, "field 'mTextBorrowMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_mine_borrow_next, "field 'mTextBorrowNext' and method 'onViewClicked'");
    target.mTextBorrowNext = Utils.castView(view, R.id.text_mine_borrow_next, "field 'mTextBorrowNext'", TextView.class);
    textMineBorrowNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutBorrow = Utils.findRequiredViewAsType(source, R.id.layout_borrow_bg, "field 'mLayoutBorrow'", LinearLayout.class);
    target.mTextBorrowStatus = Utils.findRequiredViewAsType(source, R.id.text_mine_borrow_status, "field 'mTextBorrowStatus'", TextView.class);
    target.mTextBorrowTime = Utils.findRequiredViewAsType(source, R.id.text_mine_borrow_time, "field 'mTextBorrowTime'", TextView.class);
    target.mTextGoBank = Utils.findRequiredViewAsType(source, R.id.text_mine_bank, "field 'mTextGoBank'", TextView.class);
    target.mTextBorrowRecord = Utils.findRequiredViewAsType(source, R.id.text_mine_borrow_record, "field 'mTextBorrowRecord'", TextView.class);
    target.mTextRepaymentRecord = Utils.findRequiredViewAsType(source, R.id.text_mine_repayment_record, "field 'mTextRepaymentRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_examine_manage, "field 'llExamineManage' and method 'onViewClicked'");
    target.llExamineManage = Utils.castView(view, R.id.ll_examine_manage, "field 'llExamineManage'", LinearLayout.class);
    llExamineManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'mLayoutBank' and method 'onViewClicked'");
    target.mLayoutBank = Utils.castView(view, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only receive a click listener and have no fragment field, so
    // onViewClicked can tell them apart only through the View it is given.
    view = Utils.findRequiredView(source, R.id.image_setting, "method 'onViewClicked'");
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_repayment_record, "method 'onViewClicked'");
    layoutMineRepaymentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_borrow_record, "method 'onViewClicked'");
    layoutMineBorrowRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mine_phone, "method 'onViewClicked'");
    textMinePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null, because the first call cleared it, and throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The stored views are dereferenced below without null checks. That holds because the
      // constructor either assigns all of them or throws before returning.
      this.target = null;
      target.scrollView = null;
      target.tvUser = null;
      target.lyUser = null;
      target.mLayoutTop = null;
      target.refresh = null;
      target.mImageUserIcon = null;
      target.mTextBorrowTip = null;
      target.mTextBorrowMoney = null;
      target.mTextBorrowNext = null;
      target.mLayoutBorrow = null;
      target.mTextBorrowStatus = null;
      target.mTextBorrowTime = null;
      target.mTextGoBank = null;
      target.mTextBorrowRecord = null;
      target.mTextRepaymentRecord = null;
      target.llExamineManage = null;
      target.mLayoutBank = null;
      // Removing the listener drops the view's reference to the fragment, and nulling the field
      // drops this binding's reference to the view.
      this.lyUserView.setOnClickListener(null);
      this.lyUserView = null;
      this.imageMineUserView.setOnClickListener(null);
      this.imageMineUserView = null;
      this.textMineBorrowNextView.setOnClickListener(null);
      this.textMineBorrowNextView = null;
      this.llExamineManageView.setOnClickListener(null);
      this.llExamineManageView = null;
      this.layoutBankView.setOnClickListener(null);
      this.layoutBankView = null;
      this.imageSettingView.setOnClickListener(null);
      this.imageSettingView = null;
      this.layoutMineRepaymentRecordView.setOnClickListener(null);
      this.layoutMineRepaymentRecordView = null;
      this.layoutMineBorrowRecordView.setOnClickListener(null);
      this.layoutMineBorrowRecordView = null;
      this.textMinePhoneView.setOnClickListener(null);
      this.textMinePhoneView = null;
    }
  }
}
