/*
 * Lists risk questions, each with its number, its text and a TagFlowLayout of options driven by a
 * new RiskOptionAdapter. This adapter listens to every option adapter it creates and forwards each
 * pick to OnRiskAnswerListener, tagged with the question id. When a question's saved answer is one
 * of its options, binding preselects that option and also reports it to the listener. The listener
 * therefore hears saved answers as rows are bound, not only on taps.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.RiskQuestion;
import com.ixnelia.beauty.util.LogUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险评测
 */

public class RiskAssessmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RiskOptionAdapter.OnOptionSelectedListener {
    private List<RiskQuestion.RiskCheckItemVo> questions = new ArrayList<>();
    private Context context;

    public RiskAssessmentAdapter(Context context) {
        this.context = context;
    }

    public void setQuestions(List<RiskQuestion.RiskCheckItemVo> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_risk_assessment, parent, false);
        return new RiskAssessmentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RiskAssessmentHolder viewHolder = (RiskAssessmentHolder) holder;
        RiskQuestion.RiskCheckItemVo vo = questions.get(position);
        viewHolder.tvQuestionIndex.setText(formatIndex(vo.getItemNum()));
        viewHolder.tvQuestionContent.setText(vo.getItemName());
        // The value stays -1 when the saved answer is not one of the options.
        int selectPosition = -1;
        // For example, options [A, B, C] with saved answer B give selectPosition 1. A saved answer
        // that is not in the list leaves -1 and reports nothing.
        if (vo.getItemOption().contains(vo.getMyOption())) {
            LogUtils.logDebug("dev-------------------contains");
            selectPosition = vo.getItemOption().indexOf(vo.getMyOption());
            LogUtils.logDebug("dev-------------------selectPosition=" + selectPosition);
            // This report repeats every time the row is bound, for example when a row is bound
            // again or after setQuestions.
            if (StringUtils.isNotNull(listener)) {
                listener.onAnswerSelected(vo.getMyOption(), vo.getItemId());
            }
        }
        // A fresh option adapter is made on each bind, so a recycled row never keeps the previous
        // question's options or id.
        RiskOptionAdapter adapter = new RiskOptionAdapter(context, vo.getItemOption(), vo.getItemId(), selectPosition);
        adapter.setOnOptionSelectedListener(this);
        viewHolder.flowLayout.setAdapter(adapter);
    }

    private String formatIndex(int index) {
        // Appends an ideographic comma, so 3 renders as 3、.
        return index + "、";
    }

    @Override
    public void onOptionSelected(String answer, int questionId) {
        if (StringUtils.isNotNull(listener)) {
            listener.onAnswerSelected(answer, questionId);
        }
    }

    public class RiskAssessmentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_risk_question_index)
        TextView tvQuestionIndex;
        @BindView(R.id.tv_risk_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.fl_goods_type)
        TagFlowLayout flowLayout;

        public RiskAssessmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnRiskAnswerListener listener;

    public interface OnRiskAnswerListener {
        void onAnswerSelected(String answer, int questionId);
    }

    public void setOnRiskAnswerListener(OnRiskAnswerListener listener) {
        this.listener = listener;
    }
}
