/*
 * Lists bank cards, each row showing a card number and a delete button. The row root is cast to
 * SwipeMenuLayout, so the row layout must be a swipe menu. Tapping delete removes the card from
 * the list, animates the removal and closes the swipe menu. It then tells the OnUnbindListener the
 * card's id and refreshes all rows.
 */
package com.ixnelia.beauty.module.mine.bank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BankCardBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class BankCardUnbindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BankCardBean> cards;
    private OnUnbindListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it gets default layout params rather than the
        // RecyclerView's.
        View inflate = View.inflate(parent.getContext(), R.layout.item_unbind_bank, null);
        return new BankViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
        final BankCardBean bankCardBean = cards.get(position);
        bankViewHolder.mTextBankCardNo.setText(bankCardBean.getCardNumber());
        bankViewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is dropped from the list and its removal announced before the menu
                // closes and the listener runs. The id sent out comes from bankCardBean, which was
                // captured before the removal.
                cards.remove(position);
                notifyItemRemoved(position);
                ((SwipeMenuLayout) viewHolder.itemView).quickClose();
                // The listener is optional; without one, the card only leaves the local list.
                if (listener != null) {
                    listener.onUnbind(bankCardBean.getId());
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * This callback receives the id of the card whose delete button was tapped.
     */
    public interface OnUnbindListener {

        void onUnbind(String bankId);
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_bank_card_num)
        TextView mTextBankCardNo;
        @BindView(R.id.bt_delete)
        Button btDelete;

        public BankViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

}
