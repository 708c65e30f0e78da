/*
 * Shows picture options as a grouped RecyclerView list: each PictureOption becomes a header row
 * with an icon and name, followed by one content row per photo in its list. Three parallel arrays
 * map each flat row to group, child and header flag. refreshRows rebuilds them on attach, on every
 * data-set notification through a self-registered observer, and lazily when they are first read.
 * Tapping a content row opens PictureUploadActivity with the photo's name, the photo's code and
 * the uploadType given to the constructor.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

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
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadActivity;
import com.ixnelia.beauty.network.bean.PictureOption;

import java.util.ArrayList;
import java.util.List;

public class PictureOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Per-row lookup tables mapping a flat row to its group, child and header flag.
    private int[] rowGroup = null;
    private int[] rowChild = null;
    private boolean[] rowIsHeader = null;

    private int rowCount = 0;
    private int uploadType;

    private Context context;
    private PictureOptionListener listener;

    private List<PictureOption> options = new ArrayList<>(16);
    private LayoutInflater inflater;

    public PictureOptionAdapter(Context context, int uploadType) {
        this.context = context;
        // uploadType is not used in binding; it is passed unchanged to PictureUploadActivity on
        // every option tap.
        this.uploadType = uploadType;
        this.inflater = LayoutInflater.from(context);
        registerAdapterDataObserver(new PictureDataObserver());
    }

    public void setPictureOptions(List<PictureOption> options) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not shown until this method is called again.
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        refreshRows();
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    private void refreshRows() {
        // countRows must run first, because its result sizes the arrays that fillRows writes in
        // group order.
        rowCount = countRows();
        allocateRows(rowCount);
        fillRows();
    }

    private int countRows() {
        int result = 0;
        int groupCount = groupCount();
        for (int i = 0; i < groupCount; i++) {
            // Each option adds one header plus its photos, so options with 3 and 1 photos give 4 +
            // 2 = 6 rows.
            result += childCount(i) + 1;
        }
        return result;
    }

    private void fillRows() {
        int count = 0;
        int groupCount = groupCount();
        for (int i = 0; i < groupCount; i++) {
            // Header rows store child 0 only as filler, and rowIsHeader is what separates them.
            // With 3 and 1 photos, row 4 is the header of option 1 and row 5 is its photo 0.
            setRow(count++, true, i, 0);
            int childCount = childCount(i);
            for (int j = 0; j < childCount; j++) {
                setRow(count++, false, i, j);
            }
        }
    }

    private void allocateRows(int rowCount) {
        rowGroup = new int[rowCount];
        rowChild = new int[rowCount];
        rowIsHeader = new boolean[rowCount];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        boolean isHeaderType = isHeaderViewType(viewType);
        if (isHeaderType) {
            return new HeaderHolder(inflater.inflate(R.layout.item_option_title, viewGroup, false));
        } else {
            return new ContentHolder(inflater.inflate(R.layout.item_option_content, viewGroup, false));
        }
    }

    private void setRow(int row, boolean isHeader, int group, int child) {
        rowIsHeader[row] = isHeader;
        rowGroup[row] = group;
        rowChild[row] = child;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int group = rowGroup[i];
        int child = rowChild[i];
        if (isHeaderRow(i)) {
            bindHeader((HeaderHolder) viewHolder, group);
        } else {
            bindContent((ContentHolder) viewHolder, group, child);
        }
    }

    @Override
    public int getItemViewType(int row) {
        if (rowGroup == null) {
            refreshRows();
        }
        return isHeaderRow(row) ? HEADER : CONTENT;
    }

    /**
     * This method is public and rebuilds the arrays if none exist yet; rows outside 0 to
     * rowCount-1 throw ArrayIndexOutOfBoundsException.
     */
    public boolean isHeaderRow(int row) {
        if (rowIsHeader == null) {
            refreshRows();
        }
        return rowIsHeader[row];
    }

    private int groupCount() {
        return StringUtils.isListEmpty(options) ? 0 : options.size();
    }

    private int childCount(int group) {
        // An option whose photo list is empty counts zero photos yet still gets its header row.
        return StringUtils.isListEmpty(options.get(group).getList()) ? 0 : options.get(group).getList().size();
    }

    private void bindHeader(HeaderHolder headerHolder, int group) {
        ImageLoader.getInstance().loadResource(context, headerHolder.ivHeader, options.get(group).getPhotoId());
        headerHolder.tvHeader.setText(options.get(group).getName());
    }

    /**
     * onCreateViewHolder tests only for HEADER, so every other view type value builds a
     * ContentHolder.
     */
    private static final int HEADER = -1;
    private static final int CONTENT = -3;

    private void bindContent(ContentHolder contentHolder, int group, int child) {
        // viewContent is hidden for the first photo of each option and shown for the rest, counted
        // per group rather than per flat row.
        if (child == 0) {
            contentHolder.viewContent.setVisibility(View.GONE);
        } else {
            contentHolder.viewContent.setVisibility(View.VISIBLE);
        }
        PictureOption.Photo photo = options.get(group).getList().get(child);
        // Only an optionStatus of exactly 1 shows tvImportant; each branch sets visibility, so a
        // recycled row drops its earlier state.
        if (photo.getOptionStatus() == 1) {
            contentHolder.tvImportant.setVisibility(View.VISIBLE);
        } else {
            contentHolder.tvImportant.setVisibility(View.GONE);
        }
        contentHolder.tvName.setText(photo.getPhotoName());
        int uploadStatus = photo.getPhotoNum();
        // There are three cases by photo count. A count of 0 shows the no-upload string in color
        // c_999999, exactly 5 shows the count in bg_color, and any other value shows the count in
        // c_999999, e.g. 3 gives 共3张.
        if (uploadStatus == 0) {
            contentHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_999999));
            contentHolder.tvStatus.setText(R.string.common_no_upload);
        } else if (uploadStatus == 5) {
            contentHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_color));
            contentHolder.tvStatus.setText(formatPhotoCount(uploadStatus));
        } else {
            contentHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_999999));
            contentHolder.tvStatus.setText(formatPhotoCount(uploadStatus));
        }
        // The lambda captures this row's photo, replacing the previous one when the holder is
        // reused.
        contentHolder.llOption.setOnClickListener(view -> onOptionClick(photo, view));
    }

    private void onOptionClick(PictureOption.Photo photo, View view) {
        PictureUploadActivity.start(context, photo.getPhotoName(), photo.getPhotoCode(), uploadType);
    }

    /**
     * Wraps the number in a fixed prefix and suffix, so 5 becomes 共5张.
     */
    private String formatPhotoCount(int count) {
        return "共" + count + "张";
    }

    private boolean isHeaderViewType(int viewType) {
        return viewType == HEADER;
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_option_content)
        LinearLayout llOption;

        @BindView(R.id.view_option_content)
        View viewContent;

        @BindView(R.id.tv_option_important)
        TextView tvImportant;

        @BindView(R.id.tv_option_name)
        TextView tvName;

        @BindView(R.id.tv_option_status)
        TextView tvStatus;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_option_header)
        ImageView ivHeader;

        @BindView(R.id.tv_option_header)
        TextView tvHeader;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(PictureOptionListener listener) {
        this.listener = listener;
    }

    public interface PictureOptionListener {

    }

    class PictureDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // Runs synchronously inside every notifyDataSetChanged, keeping rowCount and the
            // arrays in step with options.
            refreshRows();
        }
    }
}
