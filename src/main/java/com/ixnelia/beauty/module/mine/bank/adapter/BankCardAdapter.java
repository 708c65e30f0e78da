/*
 * Shows the user's bank cards in a RecyclerView. setCards copies a new list into the adapter's own
 * list and refreshes. Each row is a BorrowViewHolder whose views ButterKnife binds, and it is
 * filled from one BankCardBean. ImageLoader loads the logo and background, and the bank name and
 * card number are set as text.
 */
package com.ixnelia.beauty.module.mine.bank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BankCardBean;
import com.ixnelia.beauty.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the adapter's own copy of the cards. It starts empty, so getItemCount is 0 before
     * any data arrives.
     */
    private List<BankCardBean> cards = new ArrayList<>();
    /**
     * This context is handed to ImageLoader for both images of every row.
     */
    private Context context;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    public void setCards(List<BankCardBean> bankCards) {
        // A null list leaves the current cards in place, but the refresh still runs; an empty list
        // clears every row. For example, with cards [A, B], setCards(null) keeps 2 rows, while
        // setCards(empty list) leaves 0.
        if (bankCards != null) {
            cards.clear();
            cards.addAll(bankCards);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false);
        return new BankCardAdapter.BorrowViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only BorrowViewHolder rows.
        BankCardAdapter.BorrowViewHolder borrowViewHolder = (BankCardAdapter.BorrowViewHolder) holder;
        BankCardBean bankCardBean = cards.get(position);
        ImageLoader.getInstance().load(context, borrowViewHolder.mImageBankIcon, bankCardBean.getLogoUrl());
        ImageLoader.getInstance().loadBackground(context, borrowViewHolder.llBg, bankCardBean.getBgUrl());
        borrowViewHolder.mTextBankName.setText(bankCardBean.getBankName());
        borrowViewHolder.mTextBankNumber.setText(bankCardBean.getCardNumber());
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_bank_card_bg)
        RelativeLayout llBg;
        @BindView(R.id.text_bank_name)
        TextView mTextBankName;
        @BindView(R.id.text_bank_number)
        TextView mTextBankNumber;
        @BindView(R.id.image_bank_icon)
        ImageView mImageBankIcon;

        public BorrowViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }
}
