/*
 * Renders home navigation tiles, each an icon and a title; tapping a tile passes its data bean to
 * a listener. setData replaces the list and redraws. For each bind, the image is first fetched as
 * a bitmap only to learn its pixel size. It is then loaded into the ImageView through ImageLoader
 * at a size capped at 45dp. The bean stored as the container's tag lets the asynchronous callback
 * see that the row was rebound to another item, and drop the late result.
 */
package com.ixnelia.beauty.module.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.network.bean.NavigationData;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NavigationData.DataBean> items = new ArrayList<>();
    private Context context;

    public NavigationAdapter(Context context) {
        this.context = context;
    }


    /**
     * 设置导航栏数据
     *
     * @param list
     */
    public void setData(List<NavigationData.DataBean> list) {
        // A null list keeps the current items but still triggers a redraw.
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_header_activity_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        ViewHolder viewHolder = (ViewHolder) holderBase;
        NavigationData.DataBean item = items.get(position);
        // Records which bean this row currently shows. The callback below compares against it by
        // identity.
        viewHolder.mLayoutNavigation.setTag(item);
        Glide.with(context)
                .asBitmap()
                .load(item.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // If the holder was recycled for another item before the bitmap arrived,
                        // applying this size would resize the wrong tile, so the result is
                        // ignored.
                        if (viewHolder.mLayoutNavigation.getTag() != item) {
                            return;
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        ViewGroup.LayoutParams layoutParams = viewHolder.mImageNavigation.getLayoutParams();
                        float size = DensityUtil.dp2px(context, 45.0F);
                        // A bitmap smaller than 45dp in both dimensions is shown at its own pixel
                        // size; otherwise the view becomes a size-by-size square with centre crop.
                        // Example: if 45dp converts to 135px, a 100×80 bitmap gives a 100×80 view,
                        // and a 200×80 bitmap gives a 135×135 cropped view.
                        if (size > width && size > height) {
                            layoutParams.width = width;
                            layoutParams.height = height;
                            viewHolder.mImageNavigation.setLayoutParams(layoutParams);
                            // override asks for the image decoded at exactly the size just given
                            // to the view.
                            ImageLoader.getInstance().loadWithOptions(context, viewHolder.mImageNavigation, item.getImgUrl(), new RequestOptions().override(layoutParams.width, layoutParams.height));
                        } else {
                            layoutParams.width = (int) size;
                            layoutParams.height = (int) size;
                            viewHolder.mImageNavigation.setLayoutParams(layoutParams);
                            ImageLoader.getInstance().loadWithOptions(context, viewHolder.mImageNavigation, item.getImgUrl(), new RequestOptions().override(layoutParams.width, layoutParams.height).centerCrop());
                        }
                    }
                });
        viewHolder.mTextTitle.setText(item.getTitle());
        // Each bind replaces the click listener, so a recycled container always reports its
        // current bean.
        viewHolder.mLayoutNavigation.setOnClickListener(view -> onItemClick(item, view));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_activity_item_image)
        ImageView mImageNavigation;
        @BindView(R.id.home_activity_item_text)
        TextView mTextTitle;
        @BindView(R.id.layout_item_navigation)
        LinearLayout mLayoutNavigation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private void onItemClick(NavigationData.DataBean item, View view) {
        // The click is forwarded only when StringUtils.isNotNull accepts the listener.
        if (StringUtils.isNotNull(listener)) {
            listener.onNavigationClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A single listener; calling setListener again replaces the previous one.
     */
    private NavigationClickListener listener;

    public void setListener(NavigationClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击导航栏事件回调
     */
    public interface NavigationClickListener {
        void onNavigationClick(NavigationData.DataBean bean);
    }
}
