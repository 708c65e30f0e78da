/*
 * Shows a plan of instalments as rows, with a flag choosing which date and amount fields each row
 * displays. updatePlans replaces the list and the flag together and refreshes every row, so the
 * two are always read as a pair. Binding shows the repayment section on the first row, the divider
 * on every row but the last, and a click that opens RepaymentDetailActivity with the row's entry
 * and the current flag. Two helpers build the text by wrapping the period number and the formatted
 * amount in fixed Chinese text.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentDetailActivity;
import com.ixnelia.beauty.network.bean.PlanData;
import com.ixnelia.beauty.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SurplusPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PlanData.DataBean> plans = new ArrayList<>();
    private boolean repaymentMode;

    public SurplusPlanAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied, so the caller may reuse its own. Passing null makes addAll throw a
     * NullPointerException after the old entries have already been cleared.
     */
    public void updatePlans(List<PlanData.DataBean> plans,boolean repaymentMode) {
        this.plans.clear();
        this.plans.addAll(plans);
        this.repaymentMode = repaymentMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_surplus_plan,parent,false);
        return new SurplusHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SurplusHolder surplusHolder = (SurplusHolder) holder;
        // Only position 0 shows the repayment section. Every other row hides it.
        if (position!=0) {
            surplusHolder.mLayoutRepayment.setVisibility(View.GONE);
        } else {
            surplusHolder.mLayoutRepayment.setVisibility(View.VISIBLE);
        }
        final PlanData.DataBean bean = plans.get(position);
        surplusHolder.mTextNumber.setText(formatPeriod(bean.getCurrentPeriod()));
        // With the flag set, the row shows getReplayDate and getEachPeriodAmount. Otherwise it
        // shows getCurrentReimDate and getCurrentActualAmount.
        if (repaymentMode){
            surplusHolder.mTextTime.setText(bean.getReplayDate());
            surplusHolder.mTextMoney.setText(formatRemainMoney(bean.getEachPeriodAmount()));
        }else {
            surplusHolder.mTextTime.setText(bean.getCurrentReimDate());
            surplusHolder.mTextMoney.setText(formatRemainMoney(bean.getCurrentActualAmount()));
        }
        // Both branches set the visibility, so a recycled row never keeps the state of its
        // previous position. With 4 plans, only position 3 hides the divider.
        if (plans.size() == position+1){
            surplusHolder.mViewItem.setVisibility(View.GONE);
        } else {
            surplusHolder.mViewItem.setVisibility(View.VISIBLE);
        }
        surplusHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RepaymentDetailActivity.start(context,bean,repaymentMode);
            }
        });
    }

    private String formatPeriod(String period){
        // A period of "3" becomes 第3期. The value is inserted as given, so null shows as the text
        // null.
        return "第"+period+"期";
    }

    private String formatRemainMoney(String money){

        return "待还"+NumberUtils.formatPriceString(money)+"元";
    }

    public class SurplusHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_surplus_number)
        TextView mTextNumber;
        @BindView(R.id.item_surplus_time)
        TextView mTextTime;
        @BindView(R.id.item_surplus_money)
        TextView mTextMoney;
        @BindView(R.id.view_item_surplus_bottom)
        View mViewItem;
        @BindView(R.id.layout_item_surplus)
        LinearLayout mLayoutItem;
        @BindView(R.id.layout_item_repayment)
        View mLayoutRepayment;
        public SurplusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
