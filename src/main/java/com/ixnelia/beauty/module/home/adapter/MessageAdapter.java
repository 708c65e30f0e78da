/*
 * Shows messages as swipe-menu rows, each with a read or unread dot, a title, a time and content
 * text. Binding a row installs two click handlers. Tapping the body marks the message read (status
 * 2), redraws the list, opens the detail screen and reports onRead. The delete button drops the
 * entry from the list, closes the swipe menu and reports onDelete. The listener is optional, and
 * each callback is skipped while it is null.
 */
package com.ixnelia.beauty.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.home.activity.MessageDetailActivity;
import com.ixnelia.beauty.network.bean.MessageData;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessageData.DataBean> items = new ArrayList<>();
    private Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Callbacks that receive the message's id and push type after a row is opened or deleted.
     */
    public interface MessageActionListener {
        void onRead(String dataId, String type);

        void onDelete(String dataId, String type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xiaoxi, parent, false);
        return new BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((SwipeMenuLayout) viewHolder.itemView).setIos(false);
        BorrowViewHolder holder = (BorrowViewHolder) viewHolder;
        MessageData.DataBean item = items.get(position);
        holder.tvTitle.setText(item.getName());
        holder.tvTime.setText(item.getTimeZone());
        holder.tvContent.setText(item.getContent());
        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 is the read state tested below. The redraw rebinds this row, so its dot
                // switches to the read icon.
                item.setStatus(2);
                notifyDataSetChanged();
                MessageDetailActivity.start(context, item);
                if (null != listener) {
                    listener.onRead(item.getId(), item.getPushType());
                }
            }
        });
        // Only status 2 counts as read; every other value shows the yellow unread dot.
        if (item.getStatus() == 2) {
            holder.ivTag.setImageResource(R.mipmap.icon_spot_read);
        } else {
            holder.ivTag.setImageResource(R.drawable.round_message_yellow);
        }
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position this row was bound with, animates the removal,
                // then closes the row's swipe menu.
                items.remove(position);
                notifyItemRemoved(position);
                ((SwipeMenuLayout) viewHolder.itemView).quickClose();
                if (null != listener) {
                    listener.onDelete(item.getId(), item.getPushType());
                }
                // The full redraw rebinds the remaining rows, so their click handlers capture
                // their new positions.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Optional receiver of read and delete events. While it is null, clicks still update the list
     * but report nothing.
     */
    private MessageActionListener listener;

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the ids on each field.
     */
    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tag)
        ImageView ivTag;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.ly_item)
        LinearLayout lyItem;

        @BindView(R.id.bt_delete)
        Button btDelete;


        public BorrowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
