/*
 * Shows local image files as upload tiles followed by one add tile, and forwards add, delete and
 * upload-again taps to OnUploadActionListener. setFiles copies the list and refreshes all rows.
 * For each position, onBindViewHolder chooses between the add tile and a center-cropped preview of
 * the file loaded through ImageLoader. Taps are dropped when no listener is set.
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

import com.bumptech.glide.request.RequestOptions;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is an owned copy: setFiles clears it and adds the new files, so later changes to the
     * caller's list are not seen.
     */
    private List<File> files = new ArrayList<>();
    private Context context;
    // 隐藏的指示位置
    private int hidePosition;

    public UploadDataAdapter(Context context, int hidePosition) {
        this.context = context;
        this.hidePosition = hidePosition;
    }

    public void setFiles(List<File> files) {
        this.files.clear();
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of files, for the add tile. Two files give three
        // items: positions 0 and 1 are previews and position 2 is the add tile.
        return files.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_etc_report, parent, false);
        return new EtcReportHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EtcReportHolder viewHolder = (EtcReportHolder) holder;
        // At hidePosition this method sets nothing, so the row keeps whatever visibility and
        // listeners its views already have.
        if (position != hidePosition) {
            // A position equal to the file count is the trailing add tile.
            if (files.size() == position) {
                viewHolder.mLayoutUpload.setVisibility(View.VISIBLE);
                viewHolder.mLayoutUploaded.setVisibility(View.GONE);
                // A new click listener is attached on every bind. It reads the listener field at
                // tap time, so a listener set later still receives the tap.
                viewHolder.mLayoutUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isNotNull(listener)) {
                            listener.onAddClick();
                        }
                    }
                });
            } else {
                viewHolder.mLayoutUploaded.setVisibility(View.VISIBLE);
                viewHolder.mLayoutUpload.setVisibility(View.GONE);
                // Glide's centerCrop fills the image view and crops the overflow while keeping the
                // aspect ratio.
                ImageLoader.getInstance().loadFile(context, viewHolder.mImageEtcBg, new RequestOptions().centerCrop(), files.get(position));
                // The handlers capture the position at bind time and report it as the index into
                // the list last passed to setFiles.
                viewHolder.mImageClose.setOnClickListener((v) -> onCloseClick(position, v));
                viewHolder.mTextUploadAgain.setOnClickListener((v) -> onUploadAgainClick(position, v));
            }
        }
    }

    private void onCloseClick(int position, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onDelete(position);
        }
    }

    private void onUploadAgainClick(int position, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onUploadAgain(position);
        }
    }

    public class EtcReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_etc_upload)
        LinearLayout mLayoutUpload;
        @BindView(R.id.layout_etc_uploaded)
        FrameLayout mLayoutUploaded;
        @BindView(R.id.image_etc_bg)
        ImageView mImageEtcBg;
        @BindView(R.id.image_etc_close)
        ImageView mImageClose;
        @BindView(R.id.text_etc_upload_agaim)
        TextView mTextUploadAgain;

        public EtcReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is optional: while it is null, every tap is ignored.
     */
    private OnUploadActionListener listener;

    public void setOnUploadActionListener(OnUploadActionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed to onDelete and onUploadAgain index the list last given to setFiles;
     * onAddClick comes only from the trailing tile.
     */
    public interface OnUploadActionListener {
        /**
         * 删除下标的图片
         *
         * @param position
         */
        void onDelete(int position);

        /**
         * 添加图片
         */
        void onAddClick();

        /**
         * 重新上传
         *
         * @param position
         */
        void onUploadAgain(int position);

    }
}
