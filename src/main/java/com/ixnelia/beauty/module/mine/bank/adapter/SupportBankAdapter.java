/*
 * Renders the supported-bank list. setBanks replaces the adapter's copy of
 * SupportBankData.DataBean items and refreshes. Each BankViewHolder row shows one bank's name and
 * its icon, which ImageLoader loads using the stored Context.
 */
package com.ixnelia.beauty.module.mine.bank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SupportBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list starts empty with room for 16 entries; longer lists still fit because ArrayList
     * grows.
     */
    private List<SupportBankData.DataBean> banks = new ArrayList<>(16);

    private Context context;

    public SupportBankAdapter(Context context) {
        this.context = context;
    }

    public void setBanks(List<SupportBankData.DataBean> data) {
        // Null input keeps the old rows but still triggers a full refresh; an empty list clears
        // them.
        if (data != null) {
            banks.clear();
            banks.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies layout params and RecyclerView attaches the
        // row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suppor_bank, parent, false);
        return new BankViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder bankViewHolder = (BankViewHolder) holder;

        SupportBankData.DataBean bankData = banks.get(position);
        ImageLoader.getInstance().load(context, bankViewHolder.mImageBank, bankData.getBankIcon());

        bankViewHolder.mTextBank.setText(bankData.getBankName());
    }

    /**
     * The holder's constructor is private, so rows can be created only from inside this adapter.
     */
    class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_support_bank)
        ImageView mImageBank;
        @BindView(R.id.text_support_bank)
        TextView mTextBank;

        private BankViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
