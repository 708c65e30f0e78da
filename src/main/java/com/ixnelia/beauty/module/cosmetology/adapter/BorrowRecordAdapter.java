/*
 * Shows borrow records in a RecyclerView, one item_borrow_record row for each record. replaceData
 * copies in a new list and refreshes every row. onBindViewHolder fills each row with the loan
 * amount in a bundled DIN font followed by the RMB unit, the creation date, and a colour bar and
 * label chosen by the record's status code. Tapping a row calls navigateByStatus, which uses the
 * same code to open the contract list, the borrow detail or the borrow success screen.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowSuccessActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ContractListActivity;
import com.ixnelia.beauty.network.bean.BorrowRecordData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class BorrowRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: replaceData copies the caller's items into this list and does not keep
     * the caller's list.
     */
    private List<BorrowRecordData.DataBean> dataList;
    private Context context;
    public BorrowRecordAdapter(Context context) {
        this.dataList = new ArrayList<>();
        this.context = context;
    }
    public void replaceData(List<BorrowRecordData.DataBean> data) {
        // A null argument leaves the current rows as they are, but notifyDataSetChanged still runs
        // and every visible row is rebound.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_borrow_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        BorrowRecordData.DataBean data = dataList.get(position);
        // Loads the font from the assets folder by this exact path; createFromAsset throws if the
        // file is not there.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        viewHolder.mTextMoney.setTypeface(typeface);
        // Mapping of codes: 1 is awaiting signature, 2 signing failed, 3 and 6 both disbursing, 4
        // awaiting repayment, 7 awaiting repayment and overdue, 5 settled. The status must not be
        // null, because switching on a null String throws a NullPointerException.
        switch (data.getStatus()) {
            case "1":
                viewHolder.mViewItem.setBackgroundResource(R.color.color_examine);
                viewHolder.mTextStatus.setText("待签署");
                break;
            case "2":
                viewHolder.mViewItem.setBackgroundResource(R.color.color_examine_error);
                viewHolder.mTextStatus.setText("签署失败");
                break;
            case "3":
            case "6":
                viewHolder.mViewItem.setBackgroundResource(R.color.color_loan_on);
                viewHolder.mTextStatus.setText("放款中");
                break;
            case "4":
                viewHolder.mViewItem.setBackgroundResource(R.color.color_loan_wait);
                viewHolder.mTextStatus.setText("待还款");
                break;
            case "7":
                viewHolder.mViewItem.setBackgroundResource(R.color.color_overdue);
                viewHolder.mTextStatus.setText("待还款(已逾期)");
                break;
            case "5":
                viewHolder.mViewItem.setBackgroundResource(R.color.color_finish);
                viewHolder.mTextStatus.setText("已结清");
                break;
        }
        // For example, an amount passes through formatPriceString and then has the unit_rmb
        // resource text appended before it is shown.
        viewHolder.mTextMoney.setText(StringUtils.appendResourceString(context,
                NumberUtils.formatPriceString(data.getLonAmount()), R.string.unit_rmb));
        viewHolder.mTextDate.setText(data.getGmtCreate());
        // The lambda captures this position's record, so a recycled holder gets a new listener on
        // each bind and a tap acts on the record that was bound last.
        viewHolder.mLayoutItem.setOnClickListener(v -> {
            navigateByStatus(data, v);
        });

    }

    /**
     * Codes 1 and 2 both open ContractListActivity for the order. Codes 4, 7 and 5 open
     * BorrowDetailActivity with the order id and "1". Codes 3 and 6 open BorrowSuccessActivity
     * with the loan amount, an empty string and "1". Any other code does nothing.
     */
    private void navigateByStatus(BorrowRecordData.DataBean data, View v) {
        switch (data.getStatus()) {
            case "1":
                //去签署
                ContractListActivity.start(context, data.getOrderId());
                break;
            case "2":
                //去签署
                ContractListActivity.start(context, data.getOrderId());
                break;
            case "7":
            case "4":
                //去还款
                BorrowDetailActivity.start(context, data.getOrderId(), "1");
                break;
            case "5":
                BorrowDetailActivity.start(context, data.getOrderId(), "1");
                break;
            case "6":
            case "3":
                BorrowSuccessActivity.start(context, data.getLonAmount(), "", "1");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills these fields through BorrowRecordAdapter$ViewHolder_ViewBinding, so
     * every id listed here must exist in item_borrow_record.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_borrow_record)
        LinearLayout mLayoutItem;
        @BindView(R.id.view_item_borrow)
        View mViewItem;
        @BindView(R.id.text_item_borrow_money)
        TextView mTextMoney;
        @BindView(R.id.text_item_borrow_date)
        TextView mTextDate;
        @BindView(R.id.text_item_borrow_statue)
        TextView mTextStatus;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
