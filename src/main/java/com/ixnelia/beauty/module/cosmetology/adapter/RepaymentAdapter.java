/*
 * Turns a list of repayment entries into rows of the item_repayment layout. onCreateViewHolder
 * inflates a row, and its holder binds the views through ButterKnife. onBindViewHolder then fills
 * in the date, the amount and the remaining periods from the entry at that position, and gives the
 * last row its closing style. Tapping a row opens BorrowDetailActivity for that entry's order.
 * getItemCount and the bind step read the data field, and the row methods read context, so both
 * must refer to live objects before the list is shown.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivity;
import com.ixnelia.beauty.network.bean.RepaymentData;
import com.ixnelia.beauty.util.DateUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;

import java.util.List;

public class RepaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<RepaymentData.DataBean> data;
        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_repayment,null);
            return new RepaymentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RepaymentHolder repaymentHolder = (RepaymentHolder) holder;
            final RepaymentData.DataBean bean = data.get(position);
            // The creation date string is parsed to milliseconds and then rendered again through
            // DateUtils' date format before it reaches the view.
            repaymentHolder.mTextTime.setText(DateUtils.formatMillisStringAsDate(DateUtils.parseDateToMillis(bean.getLonCreateDate())));
            repaymentHolder.mTextMoney.setText(StringUtils.appendResourceString(context,NumberUtils.formatPriceString(bean.getLonAnount()),R.string.unit_rmb));
            repaymentHolder.mTextNumber.setText(StringUtils.appendResourceString(context,bean.getOutstandingPeriods(),R.string.unit_stage));
            // Only the last position, where size equals position + 1 (with 3 entries, position 2),
            // hides the divider, shows the bottom view and takes the rounded bottom background.
            if (data.size() == position+1){
                repaymentHolder.mViewItem.setVisibility(View.GONE);
                repaymentHolder.mViewBottom.setVisibility(View.VISIBLE);
                repaymentHolder.mLayoutItem.setBackgroundResource(R.drawable.round_white_bottom_6);
            }
            repaymentHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is final, so the listener keeps the entry bound here. The literal "1"
                    // is passed through unchanged as the activity's second argument.
                    BorrowDetailActivity.start(context,bean.getOrderId(),"1");
                }
            });
        }

        public class RepaymentHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.text_item_repayment_time)
            TextView mTextTime;
            @BindView(R.id.text_item_repayment_money)
            TextView mTextMoney;
            @BindView(R.id.text_item_repayment_number)
            TextView mTextNumber;
            @BindView(R.id.view_item_repayment)
            View mViewItem;
            @BindView(R.id.view_item_repayment_bottom)
            View mViewBottom;
            @BindView(R.id.layout_item_repayment)
            RelativeLayout mLayoutItem;

            public RepaymentHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
