/*
 * Shows a list of report images followed by one upload button in a RecyclerView, and forwards
 * clicks to an EtcReportListener. Positions 0 through size-1 load the path at that index into the
 * uploaded layout and wire its close and retry views. The position equal to the list size shows
 * the upload layout instead. Every item uses one layout and one holder type, and each bind sets
 * which of the two layouts is visible.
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
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;

import java.util.List;

public class EtcReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private EtcReportListener listener;

    private List<String> imagePaths;
    /**
     * Nothing is bound at this position, so a recycled holder shown there keeps its earlier
     * visibility and listeners. It starts at -1, which skips no position.
     */
    private int uploadPosition = -1;

    public EtcReportAdapter(Context context, List<String> imagePaths, EtcReportListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so changes made to it appear after the caller
        // notifies the adapter.
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    // One extra slot after the images holds the upload button.
    @Override
    public int getItemCount() {
        // With three paths this returns 4, and position 3 is the upload slot; an empty list still
        // yields the single upload item at position 0.
        return imagePaths.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_etc_report, null);
        return new EtcReportHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EtcReportHolder holder = (EtcReportHolder) viewHolder;
        // A recycled holder may have shown either layout before, so both branches set the
        // visibility of both layouts explicitly.
        if (i != uploadPosition) {
            if (imagePaths.size() == i) {
                holder.mLayoutUpload.setVisibility(View.VISIBLE);
                holder.mLayoutUploaded.setVisibility(View.GONE);
                holder.mLayoutUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isNotNull(listener)) {
                            listener.onUploadClick();
                        }
                    }
                });
            } else {
                holder.mLayoutUploaded.setVisibility(View.VISIBLE);
                holder.mLayoutUpload.setVisibility(View.GONE);
                ImageLoader.getInstance().load(context, holder.mImageEtcBg, imagePaths.get(i));
                // The close and retry handlers capture the bind-time position i, so they report
                // that index until the item is bound again.
                holder.mImageClose.setOnClickListener(view -> onCloseClick(i, view));
                holder.mTextUploadAgain.setOnClickListener(view -> onRetryClick(i, view));
            }
        }
    }

    /**
     * Forwards a close tap to the listener with the position captured at bind time; nothing
     * happens when StringUtils.isNotNull rejects the listener.
     */
    private void onCloseClick(int position, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onClose(position);
        }
    }

    private void onRetryClick(int position, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onRetry(position);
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

        public EtcReportHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface EtcReportListener {
        void onUploadClick();

        void onRetry(int position);

        void onClose(int position);
    }

}
