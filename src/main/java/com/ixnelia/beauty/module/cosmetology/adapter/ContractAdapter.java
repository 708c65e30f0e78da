/*
 * Lists the agreements of an order, each row with a name and a status badge. replaceData replaces
 * the rows. onBindViewHolder hides the top spacer on the first row only and styles the badge by
 * status. A tap on the badge of an unsigned agreement opens AgreementConfirmActivity with the
 * agreement's url, name, type, SMS tag and order id.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.module.cosmetology.activity.AgreementConfirmActivity;
import com.ixnelia.beauty.network.bean.OrderAgreement;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderAgreement.DataBean> dataList;

    public ContractAdapter(Context context) {
        this.dataList = new ArrayList<>();
        this.context = context;
    }

    /**
     * The argument must be non-null: addAll(null) throws a NullPointerException, and by that point
     * the old rows have already been cleared.
     */
    public void replaceData(List<OrderAgreement.DataBean> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_contract_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        OrderAgreement.DataBean data = dataList.get(position);
        // Example: position 0 gets GONE, so the list starts with no spacer; positions 1 and above
        // show it between rows.
        viewHolder.viewTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvName.setText(data.getName());
        String status = data.getStatus();
        // Status 0 gets the stroked badge with bg_color text and the unsigned label; status 1 gets
        // the grey badge with c_999999 text and the signed label. A null status throws in this
        // switch.
        switch (status) {
            case "0":
                viewHolder.tvStatus.setBackgroundResource(R.drawable.round_bg_stroke_13);
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_color));
                viewHolder.tvStatus.setText("未签署");
                break;
            case "1":
                viewHolder.tvStatus.setBackgroundResource(R.drawable.round_bg_gray_stroke_13);
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_999999));
                viewHolder.tvStatus.setText("已签署");
                break;
        }

        // Only the badge reacts to taps, not the whole row, and the listener is replaced on every
        // bind.
        viewHolder.tvStatus.setOnClickListener(v -> {
            openAgreement(data, v);

        });
    }

    private void openAgreement(OrderAgreement.DataBean data, View v) {
        // Only status "0", which is unsigned, opens the confirm screen; taps on signed agreements
        // are ignored.
        if (StringUtils.isSameString("0", data.getStatus())) {
            AgreementConfirmActivity.start(context, data.getUrl(), data.getName(), data.getType(), data.getTagSendSms(), data.getOrderId());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills these fields through ContractAdapter$ViewHolder_ViewBinding, so their
     * ids must exist in item_contract_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_agreement_name)
        TextView tvName;
        @BindView(R.id.tv_agreement_status)
        TextView tvStatus;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
