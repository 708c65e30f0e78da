/*
 * Lists repayment records one per row, showing the amount paid with a currency unit and the
 * settlement timestamp split into a date and a time. updateRecords copies records into an internal
 * list and refreshes the whole list. Binding then reads from that copy by position.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;
import com.ixnelia.beauty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RepaymentRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RepaymentRecordData.DataBean> records = new ArrayList<>();
    private Context context;

    public RepaymentRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the current records but still triggers a full refresh. A non-null list
     * replaces them all, and because it is copied, later changes to the caller's list do not reach
     * the adapter.
     */
    public void updateRecords(List<RepaymentRecordData.DataBean> records) {
        if (records != null) {
            this.records.clear();
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repayment_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RepaymentRecordData.DataBean bean = records.get(position);
        if (StringUtils.isNull(bean)) return;
        // The typeface is created from the bundled font asset on every bind and is applied to the
        // amount text only.
        final Typeface aBold = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        viewHolder.mTextAllMoney.setTypeface(aBold);
        viewHolder.mTextAllMoney.setText(StringUtils.appendResourceString(context, bean.getCurrentActualAmount(), R.string.unit_rmb));
        String settleDay = bean.getCurrentSettlementTime();
        if (StringUtils.hasLength(settleDay)) {
            // The timestamp is split on spaces: "D T" puts D in the date view and T in the time
            // view, while a value with no space fills the date view and sets the time view to
            // empty.
            String[] time = settleDay.split(" ");
            viewHolder.mTextDate.setText(time.length > 0 ? time[0] : "");
            viewHolder.mTextTime.setText(time.length > 1 ? time[1] : "");
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item_repayment_record_money)
        TextView mTextAllMoney;
        @BindView(R.id.text_item_repayment_date)
        TextView mTextDate;
        @BindView(R.id.text_item_repayment_time)
        TextView mTextTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
