/*
 * Connects BeautyStageFragment to its layout. The constructor looks up each required view in the
 * inflated root, casts it and assigns it to the matching fragment field. It also hooks the back
 * image and the next button to the fragment's onClick through debouncing listeners. unbind
 * reverses this by clearing every field and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyStageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BeautyStageFragment target;
    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View viewLeftImage;
    private View viewTextNext;

    public BeautyStageFragment_ViewBinding(BeautyStageFragment beautyStageFragment, View view) {
        this.target = beautyStageFragment;
        beautyStageFragment.mLayoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_stage_title, "field 'mLayoutTitle'", LinearLayout.class);
        // Looked up as a plain View first so the same view both fills mImageLeft and receives the
        // listener; the description string goes into the error raised if the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.left_image, "field 'mImageLeft' and method 'onClick'");
        beautyStageFragment.mImageLeft = Utils.castView(findRequiredView, R.id.left_image, "field 'mImageLeft'", ImageView.class);
        this.viewLeftImage = findRequiredView;
        // DebouncingOnClickListener drops clicks that follow another too closely; each listener
        // forwards the view to onClick, which dispatches by id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyStageFragment.onClick(view);
            }
        });
        // mViewTitle is typed as View, so no cast is needed.
        beautyStageFragment.mViewTitle = Utils.findRequiredView(view, R.id.view_title, "field 'mViewTitle'");
        View findRequiredView2 = Utils.findRequiredView(view, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        beautyStageFragment.mTextNext = Utils.castView(findRequiredView2, R.id.text_next, "field 'mTextNext'", TextView.class);
        this.viewTextNext = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyStageFragment.onClick(view);
            }
        });
        beautyStageFragment.tvBorrowMoney = Utils.findRequiredViewAsType(view, R.id.tv_borrow_money, "field 'tvBorrowMoney'", TextView.class);
        beautyStageFragment.llBorrowTip = Utils.findRequiredViewAsType(view, R.id.ll_borrow_tip, "field 'llBorrowTip'", LinearLayout.class);
        beautyStageFragment.llRepaymentTip = Utils.findRequiredViewAsType(view, R.id.ll_repayment_tip, "field 'llRepaymentTip'", LinearLayout.class);
        beautyStageFragment.mTextQuotaRate = Utils.findRequiredViewAsType(view, R.id.text_quota_rate, "field 'mTextQuotaRate'", TextView.class);
        beautyStageFragment.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BeautyStageFragment beautyStageFragment = this.target;
        if (beautyStageFragment != null) {
            this.target = null;
            beautyStageFragment.mLayoutTitle = null;
            beautyStageFragment.mImageLeft = null;
            beautyStageFragment.mViewTitle = null;
            beautyStageFragment.mTextNext = null;
            beautyStageFragment.tvBorrowMoney = null;
            beautyStageFragment.llBorrowTip = null;
            beautyStageFragment.llRepaymentTip = null;
            beautyStageFragment.mTextQuotaRate = null;
            beautyStageFragment.refresh = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // call into the fragment.
            this.viewLeftImage.setOnClickListener(null);
            this.viewLeftImage = null;
            this.viewTextNext.setOnClickListener(null);
            this.viewTextNext = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
