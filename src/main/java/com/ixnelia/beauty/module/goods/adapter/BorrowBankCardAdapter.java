/*
 * Shows bank cards as a selectable list, one row per card with logo, name, type label and last
 * four digits, plus a tick on the chosen card. setBankCards replaces the rows, and
 * onBindViewHolder draws each row and wires its click. A click stores the card's id in selectedId,
 * informs the listener and redraws every row so only that card shows the tick. Until a card is
 * clicked, the tick follows each card's default flag instead.
 */
package com.ixnelia.beauty.module.goods.adapter;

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
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.network.bean.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class BorrowBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BankCardBean> bankCards = new ArrayList<>();

    private OnBankCardSelectListener listener;

    /**
     * Id of the card the user picked. Empty means nothing has been picked yet, so rows fall back
     * to the default flag.
     */
    private String selectedId = "";

    public BorrowBankCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the current cards in place but still triggers a full redraw.
     */
    public void setBankCards(List<BankCardBean> bankCards) {
        if (bankCards != null) {
            this.bankCards.clear();
            this.bankCards.addAll(bankCards);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_borrow_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BankCardBean bankCard = bankCards.get(position);

        // Starts as the DC label, so a null or unrecognised card type is shown with that same
        // label.
        String mTag = "储蓄卡";

        if (bankCard.getCardType() != null) {
            if ("DC".equals(bankCard.getCardType())) {
                mTag = "储蓄卡";
            } else if ("CC".equals(bankCard.getCardType())) {
                mTag = "信用卡";
            }
        }

        // Takes the last four characters, for example 6222021234567890 gives 7890. The number must
        // be at least four characters long or substring throws.
        String lastFour = bankCard.getCardNumber().substring(bankCard.getCardNumber().length() - 4, bankCard.getCardNumber().length());

        if (StringUtils.hasLength(mTag)) {
            viewHolder.mTextBankName.setText(bankCard.getBankName() + mTag + "  (" + lastFour + ")");
        } else {
            viewHolder.mTextBankName.setText(bankCard.getBankName());
        }

        ImageLoader.getInstance().load(context, viewHolder.mImageBank, bankCard.getLogoUrl());

        // An explicit pick wins: only the row whose id matches selectedId shows the tick, and
        // isDefault is then ignored.
        if (StringUtils.hasLength(selectedId)) {//有则
            if (StringUtils.isSameString(bankCard.getId(), selectedId)) {//若相等
                viewHolder.mImageSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImageSelect.setVisibility(View.GONE);
            }
        } else {
            if (bankCard.getIsDefault() == 0) {//若不默认
                viewHolder.mImageSelect.setVisibility(View.GONE);
            } else {
                viewHolder.mImageSelect.setVisibility(View.VISIBLE);
            }
        }

        // The lambda captures this row's card, so a recycled holder gets a fresh listener on each
        // bind.
        viewHolder.mLayoutBank.setOnClickListener(view -> onBankCardClicked(bankCard, view));
    }

    private void onBankCardClicked(BankCardBean bankCard, View view) {
        // Without a listener the click does nothing, and the tick does not move either.
        if (listener != null) {
            selectedId = bankCard.getId();
            listener.onSelected(bankCard);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    public void setOnBankCardSelectListener(OnBankCardSelectListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_bank)
        ImageView mImageBank;
        @BindView(R.id.image_select)
        ImageView mImageSelect;
        @BindView(R.id.layout_bank)
        LinearLayout mLayoutBank;
        @BindView(R.id.text_bank_name)
        TextView mTextBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBankCardSelectListener {
        void onSelected(BankCardBean card);
    }
}
