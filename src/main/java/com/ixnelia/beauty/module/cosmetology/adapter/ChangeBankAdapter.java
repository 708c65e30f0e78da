/*
 * Lists bank cards so the user can pick one, with a tick on the card whose id matches the id given
 * at construction. Each row shows the bank logo through ImageLoader, the bank name and a masked
 * card number. A tap on any card other than the ticked one is reported through the
 * BankSelectedListener. Nothing in this class changes the selected id after construction, so a tap
 * does not move the tick by itself.
 */
package com.ixnelia.beauty.module.cosmetology.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.network.bean.BankCardBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ChangeBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BankCardBean> bankList;
    /**
     * Compared with each card's id through StringUtils.isSameString, both when drawing the tick
     * and when deciding whether a tap counts.
     */
    private String selectedBankId;
    /**
     * May still be null when a tap happens; the click handler checks it before calling.
     */
    private BankSelectedListener listener;
    public ChangeBankAdapter(Context context, String selectedBankId) {
        bankList = new ArrayList<>();
        this.context = context;
        this.selectedBankId = selectedBankId;
    }

    public void replaceData(List<BankCardBean> bankCardList) {
        // A null list keeps the current cards, but the rows are still refreshed.
        if (bankCardList != null) {
            bankList.clear();
            bankList.addAll(bankCardList);
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_change_bank, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        BankCardBean bankCard = bankList.get(position);
        ImageLoader.getInstance().load(context, viewHolder.mImageBank, bankCard.getLogoUrl());
        viewHolder.mTextBankName.setText(bankCard.getBankName());
        viewHolder.mTextBankNumber.setText(CommonUtils.maskCardNumber(bankCard.getCardNumber()));
        // Only the row whose id matches shows the tick. Every other row gets GONE, which also
        // clears the tick left on a recycled view.
        if (StringUtils.isSameString(selectedBankId, bankCard.getId())) {
            viewHolder.mImageSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mImageSelected.setVisibility(View.GONE);
        }
        viewHolder.mLayoutChangeBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already selected does nothing, and a tap is also
                // ignored when no listener is set.
                if (!StringUtils.isSameString(selectedBankId, bankCard.getId())) {
                    if (StringUtils.isNotNull(listener)) {
                        listener.onBankSelected(bankCard);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    /**
     * Can be set before or after rows are bound, because the click handler reads this field at tap
     * time.
     */
    public void setBankSelectedListener(BankSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface BankSelectedListener {
        void onBankSelected(BankCardBean bankCard);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_bank)
        ImageView mImageBank;
        @BindView(R.id.text_bank_name)
        TextView mTextBankName;
        @BindView(R.id.text_bank_number)
        TextView mTextBankNumber;
        @BindView(R.id.image_selected)
        ImageView mImageSelected;
        @BindView(R.id.layout_change_bank)
        LinearLayout mLayoutChangeBank;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
