/*
 * Binds the three views of an agreement row to the fields of ContractAdapter.ViewHolder by id
 * within the row view. unbind, allowed once, nulls the fields again.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

@SuppressWarnings("ALL")
public class ContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractAdapter.ViewHolder target;

  public ContractAdapter$ViewHolder_ViewBinding(ContractAdapter.ViewHolder target, View source) {
    this.target = target;

    // The top spacer is bound as a plain View because only its visibility is changed.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_agreement_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_agreement_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.viewTop = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
