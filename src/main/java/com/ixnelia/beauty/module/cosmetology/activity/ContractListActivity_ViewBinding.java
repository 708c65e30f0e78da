/*
 * Connects ContractListActivity's title, count and list fields and its back-button handler to a
 * view tree. The constructor finds each required view by id, stores it on the target and keeps the
 * back button. unbind clears the three fields, removes the listener and fails if called a second
 * time.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  private View viewLeftImage;

  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
    target.tvAgreementNumber = Utils.findRequiredViewAsType(source, R.id.tv_agreement_number, "field 'tvAgreementNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_contract, "field 'recyclerView'", RecyclerView.class);
    // The back button is only a click target and not a field, so it is kept here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    // target is nulled right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgreementNumber = null;
    target.recyclerView = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
