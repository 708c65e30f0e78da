/*
 * Connects RepaymentAdvanceFragment to its layout. The constructor looks up the next button and
 * the five amount views by id, assigns them to the fragment's fields, and routes button clicks to
 * onClick through a debouncing listener. unbind clears all of these and detaches the listener;
 * calling it twice throws IllegalStateException.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class RepaymentAdvanceFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the bindings as already cleared.
     */
    private RepaymentAdvanceFragment target;
    private View viewTextNext;

    public RepaymentAdvanceFragment_ViewBinding(RepaymentAdvanceFragment repaymentAdvanceFragment, View view) {
        this.target = repaymentAdvanceFragment;
        // Fetched as a View so it can both be cast into mTextNext and receive the listener; a
        // missing id throws with the given description.
        View findRequiredView = Utils.findRequiredView(view, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        repaymentAdvanceFragment.mTextNext = Utils.castView(findRequiredView, R.id.text_next, "field 'mTextNext'", TextView.class);
        this.viewTextNext = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                repaymentAdvanceFragment.onClick(view);
            }
        });
        repaymentAdvanceFragment.tvPrincipal = Utils.findRequiredViewAsType(view, R.id.text_advance_principal, "field 'tvPrincipal'", TextView.class);
        repaymentAdvanceFragment.tvOldFee = Utils.findRequiredViewAsType(view, R.id.text_advance_old_fee, "field 'tvOldFee'", TextView.class);
        repaymentAdvanceFragment.tvNowFee = Utils.findRequiredViewAsType(view, R.id.text_advance_now_fee, "field 'tvNowFee'", TextView.class);
        repaymentAdvanceFragment.tvOverdue = Utils.findRequiredViewAsType(view, R.id.text_advance_overdue, "field 'tvOverdue'", TextView.class);
        repaymentAdvanceFragment.tvTotal = Utils.findRequiredViewAsType(view, R.id.text_advance_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        RepaymentAdvanceFragment repaymentAdvanceFragment = this.target;
        if (repaymentAdvanceFragment != null) {
            this.target = null;
            repaymentAdvanceFragment.mTextNext = null;
            repaymentAdvanceFragment.tvPrincipal = null;
            repaymentAdvanceFragment.tvOldFee = null;
            repaymentAdvanceFragment.tvNowFee = null;
            repaymentAdvanceFragment.tvOverdue = null;
            repaymentAdvanceFragment.tvTotal = null;
            // The listener refers to the fragment, so it is removed before the view reference is
            // dropped.
            this.viewTextNext.setOnClickListener(null);
            this.viewTextNext = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
