/*
 * Flattens a list of CreditOrder.CreditCoop groups into RecyclerView rows, with one header row per
 * group followed by one row per order in that group. refreshRows rebuilds the row arrays from the
 * groups, and getItemCount, getItemViewType and onBindViewHolder only read them. A self-registered
 * data observer rebuilds the arrays whenever notifyDataSetChanged runs. The arrays are also built
 * when the adapter is attached, and lazily on first use. Header rows show the cooperator name, and
 * item rows show order details and open ExamineDataActivity for that order's credit id.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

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
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineDataActivity;
import com.ixnelia.beauty.network.bean.CreditOrder;

import java.util.ArrayList;
import java.util.List;

public class ExamineManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Per-row lookup tables mapping a flat row to its group, child and header flag.
    private int[] rowGroup = null;
    private int[] rowChild = null;
    private boolean[] rowIsHeader = null;

    private int rowCount = 0;

    private Context context;
    private LayoutInflater inflater;
    private List<CreditOrder.CreditCoop> groups = new ArrayList<>(16);

    public ExamineManageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Registering here means every notifyDataSetChanged, including the one in setGroups,
        // rebuilds the row arrays during the notify call itself.
        registerAdapterDataObserver(new ExamineDataObserver());
    }

    public void setGroups(List<CreditOrder.CreditCoop> groups) {
        // When StringUtils.isNotEmpty rejects the list, the current groups stay as they are, yet
        // the notify still runs.
        if (StringUtils.isNotEmpty(groups)) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        refreshRows();
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    /**
     * Order matters: countRows sizes the three arrays, and fillRows then writes exactly that many
     * entries in the same group order.
     */
    private void refreshRows() {
        rowCount = countRows();
        allocateRows(rowCount);
        fillRows();
    }

    private int countRows() {
        int result = 0;
        int groupCount = groupCount();
        for (int i = 0; i < groupCount; i++) {
            // Each group contributes its children plus one header row, so groups with 2 and 0
            // orders give 3 + 1 = 4 rows.
            result += childCount(i) + 1;
        }
        return result;
    }

    private void fillRows() {
        int count = 0;
        int groupCount = groupCount();
        for (int i = 0; i < groupCount; i++) {
            // Header rows record child 0 only as filler, and the header flag is what tells them
            // apart. For groups with 2 and 0 orders, rows 0 to 3 map to header g0, g0 c0, g0 c1
            // and header g1.
            setRow(count++, true, i, 0);
            int childCount = childCount(i);
            for (int j = 0; j < childCount; j++) {
                setRow(count++, false, i, j);
            }
        }
    }

    private void allocateRows(int rowCount) {
        rowGroup = new int[rowCount];
        rowChild = new int[rowCount];
        rowIsHeader = new boolean[rowCount];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        boolean isHeaderType = isHeaderViewType(viewType);
        return isHeaderType ? new HeaderHolder(inflater.inflate(R.layout.item_examine_list_header, viewGroup, false))
                : new ItemHolder(inflater.inflate(R.layout.item_examine_content, viewGroup, false));
    }

    private void setRow(int row, boolean isHeader, int group, int child) {
        rowIsHeader[row] = isHeader;
        rowGroup[row] = group;
        rowChild[row] = child;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int group = rowGroup[i];
        int child = rowChild[i];
        if (isHeaderRow(i)) {
            bindHeader((HeaderHolder) viewHolder, group);
        } else {
            bindItem((ItemHolder) viewHolder, group, child);
        }
    }

    @Override
    public int getItemViewType(int row) {
        // The lazy rebuild covers calls that arrive before onAttachedToRecyclerView or the
        // observer have built the arrays.
        if (rowGroup == null) {
            refreshRows();
        }
        return isHeaderRow(row) ? HEADER : ITEM;
    }

    private boolean isHeaderRow(int row) {
        if (rowIsHeader == null) {
            refreshRows();
        }
        return rowIsHeader[row];
    }

    private int groupCount() {
        // A group list that StringUtils.isListEmpty accepts counts as zero groups. In childCount
        // an empty order list counts as zero children, so that group still gets its header row.
        return StringUtils.isListEmpty(groups) ? 0 : groups.size();
    }

    private int childCount(int group) {
        return StringUtils.isListEmpty(groups.get(group).getCreditOrderVoList()) ? 0
                : groups.get(group).getCreditOrderVoList().size();
    }

    private void bindHeader(HeaderHolder headerHolder, int group) {
        headerHolder.tvHospitalName.setText(groups.get(group).getCooperatorName());
    }

    /**
     * These are the view type ids. onCreateViewHolder builds the header layout for HEADER and the
     * item layout for any other value.
     */
    private static final int HEADER = -1;
    private static final int ITEM = -3;

    private void bindItem(ItemHolder itemHolder, int group, int child) {
        CreditOrder.OrderInfo orderInfo = groups.get(group).getCreditOrderVoList().get(child);
        itemHolder.tvName.setText(orderInfo.getName());
        itemHolder.tvTime.setText(orderInfo.getApplyDate());
        // The amount row is hidden when the amount has no length and shown otherwise; both
        // branches set visibility because holders are reused.
        if (StringUtils.hasLength(orderInfo.getApplyAmount())) {
            itemHolder.llMoney.setVisibility(View.VISIBLE);
            itemHolder.tvMoney.setText(NumberUtils.formatPriceString(orderInfo.getApplyAmount()));
        } else {
            itemHolder.llMoney.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a reused holder opens the order it currently
        // shows.
        itemHolder.tvSubmit.setOnClickListener(view -> onSubmitClick(orderInfo, view));
    }

    private void onSubmitClick(CreditOrder.OrderInfo orderInfo, View view) {
        ExamineDataActivity.start(context, orderInfo.getCreditId());
    }

    private boolean isHeaderViewType(int viewType) {
        return (viewType == HEADER);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_examine_money)
        TextView tvMoney;

        @BindView(R.id.tv_examine_name)
        TextView tvName;

        @BindView(R.id.tv_examine_time)
        TextView tvTime;

        @BindView(R.id.tv_submit_data)
        TextView tvSubmit;

        @BindView(R.id.ll_examine_money)
        LinearLayout llMoney;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ExamineDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            refreshRows();
        }
    }
}
