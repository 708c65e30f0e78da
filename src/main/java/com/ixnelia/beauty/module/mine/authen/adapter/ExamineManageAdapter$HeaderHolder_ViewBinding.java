/*
 * Binds the tvHospitalName TextView of an ExamineManageAdapter.HeaderHolder from the inflated
 * header view by id, and unbind clears it. A second unbind throws IllegalStateException because
 * the target is nulled first.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ExamineManageAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ExamineManageAdapter.HeaderHolder target;

  public ExamineManageAdapter$HeaderHolder_ViewBinding(ExamineManageAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // The lookup throws when tv_hospital_name is missing from the header layout.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamineManageAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
  }
}
