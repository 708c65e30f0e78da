/*
 * Assigns the question number, question text and TagFlowLayout of one risk question row to the
 * holder from its item view. Unbind nulls all three and throws if it is called a second time.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RiskAssessmentAdapter$RiskAssessmentHolder_ViewBinding implements Unbinder {
    private RiskAssessmentAdapter.RiskAssessmentHolder target;

    public RiskAssessmentAdapter$RiskAssessmentHolder_ViewBinding(RiskAssessmentAdapter.RiskAssessmentHolder target, View source) {
        this.target = target;

        target.tvQuestionIndex = Utils.findRequiredViewAsType(source, R.id.tv_risk_question_index, "field 'tvQuestionIndex'", TextView.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_risk_question_content, "field 'tvQuestionContent'", TextView.class);
        // The flow layout is looked up by fl_goods_type and must be a TagFlowLayout; otherwise the
        // lookup throws, naming the field flowLayout.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_goods_type, "field 'flowLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        RiskAssessmentAdapter.RiskAssessmentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionIndex = null;
        target.tvQuestionContent = null;
        target.flowLayout = null;
    }
}
