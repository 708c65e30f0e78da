/*
 * Shows uploaded picture URLs followed by one trailing add tile, and forwards taps on tiles to an
 * OnPictureActionListener. setPictures copies the given list and refreshes every row. The item
 * count is always one more than the list. For each position, onBindViewHolder picks the add tile,
 * an uploaded picture with delete and upload-again controls, or nothing at the hidePosition slot.
 * The three click handlers call the listener only when one has been set through
 * setOnPictureActionListener.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查报告 照片上传展示
 */

public class PictureUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is an owned copy: setPictures replaces its contents instead of keeping the caller's
     * reference.
     */
    private List<String> pictures = new ArrayList<>();
    private Context context;
    // 隐藏的指示位置
    private int hidePosition;

    /**
     * Clearing before adding keeps entries from an earlier call from piling up; a null argument
     * makes addAll throw.
     */
    public void setPictures(List<String> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public PictureUploadAdapter(Context context, int hidePosition) {
        this.context = context;
        this.hidePosition = hidePosition;
    }

    @Override
    public int getItemCount() {
        // The extra item is the add tile. With 3 pictures the count is 4: positions 0 to 2 show
        // pictures and position 3 shows the add tile. An empty list still yields one item.
        return pictures.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture_upload, parent, false);
        return new EtcReportHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EtcReportHolder viewHolder = (EtcReportHolder) holder;
        // The hidePosition row shows neither layout, whatever it would otherwise hold. A value
        // that no position can match, such as -1, lets every row render.
        if (position != hidePosition) {
            // A position equal to the list size is the trailing add tile.
            if (pictures.size() == position) {
                viewHolder.llUpload.setVisibility(View.VISIBLE);
                viewHolder.llUploaded.setVisibility(View.GONE);
                viewHolder.llUpload.setOnClickListener(this::onUploadClick);
            } else {
                viewHolder.llUploaded.setVisibility(View.VISIBLE);
                viewHolder.llUpload.setVisibility(View.GONE);
                ImageLoader.getInstance().loadWithOptions(context, viewHolder.ivBg, pictures.get(position), DensityUtil.fromDp(context, 12f));
                // The handlers capture the position at bind time, so onDelete and onUploadAgain
                // receive the index into the list last passed to setPictures.
                viewHolder.ivDelete.setOnClickListener((v) -> onDeleteClick(position, v));
                viewHolder.tvUploadAgain.setOnClickListener((v) -> onUploadAgainClick(position, v));
            }
        } else {
            // Both layouts are set to GONE, so this row shows neither the add tile nor a picture.
            viewHolder.llUpload.setVisibility(View.GONE);
            viewHolder.llUploaded.setVisibility(View.GONE);
        }
    }

    private void onUploadClick(View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onAddPicture();
        }
    }

    private void onDeleteClick(int position, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onDelete(position);
        }
    }

    private void onUploadAgainClick(int position, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onUploadAgain(position);
        }
    }

    /**
     * Holds the two alternating layouts of one row; ButterKnife.bind fills the fields from
     * itemView, so they are usable as soon as construction finishes.
     */
    public class EtcReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_examine_upload)
        LinearLayout llUpload;
        @BindView(R.id.ll_examine_uploaded)
        FrameLayout llUploaded;
        @BindView(R.id.iv_examine_upload_bg)
        ImageView ivBg;
        @BindView(R.id.iv_examine_upload_close)
        ImageView ivDelete;
        @BindView(R.id.tv_upload_again)
        TextView tvUploadAgain;

        public EtcReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is optional: while it is null, every tap is ignored.
     */
    private OnPictureActionListener listener;

    public void setOnPictureActionListener(OnPictureActionListener listener) {
        this.listener = listener;
    }

    /**
     * The positions passed to onDelete and onUploadAgain index the picture list; onAddPicture
     * comes only from the trailing tile.
     */
    public interface OnPictureActionListener {
        /**
         * 删除下标的图片
         *
         * @param position
         */
        void onDelete(int position);

        /**
         * 添加图片
         */
        void onAddPicture();

        /**
         * 重新上传
         *
         * @param position
         */
        void onUploadAgain(int position);

    }
}
