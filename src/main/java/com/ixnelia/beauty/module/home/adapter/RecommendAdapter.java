/*
 * Fills the home recommendation grid. Each card shows an image scaled to half the free screen
 * width, with its height kept in proportion, plus a title; tapping the card opens
 * InformationActivity for that item. Binding first fetches the bitmap to read its dimensions, then
 * sizes the ImageView and reloads the image through ImageLoader at that size. The item is stored
 * as a keyed tag on the row, which guards the asynchronous callback against recycled rows.
 */
package com.ixnelia.beauty.module.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.module.home.activity.InformationActivity;
import com.ixnelia.beauty.network.bean.InformationData;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐数据Adapter
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InformationData.DataBean> items = new ArrayList<>();
    private Context context;

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all items. The list must not be null, since ArrayList.addAll throws
     * NullPointerException on null.
     */
    public void setData(List<InformationData.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_information, parent, false);
        RecommendHolder holder = new RecommendHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        RecommendHolder viewHolder = (RecommendHolder) holderBase;
        InformationData.DataBean item = items.get(position);
        // Stored under a keyed tag, which is separate from the view's plain tag. The callback
        // compares against it by identity.
        viewHolder.itemView.setTag(R.id.layout_recommend, item);
        Glide.with(context)
                .asBitmap()
                .load(item.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The row was rebound to another item before this bitmap arrived, so its
                        // size and title must not be applied here.
                        if (viewHolder.itemView.getTag(R.id.layout_recommend) != item) {
                            return;
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        ViewGroup.LayoutParams layoutParams = viewHolder.mImageRecommend.getLayoutParams();
                        // screen width minus three 12dp margins, split into two columns
                        float paddingTotal = NumberUtils.subtract(DensityUtil.getScreenWidth(context), DensityUtil.dp2px(context, 12.0F) * 3);
                        // Example: a 1080px screen at density 3 has 12dp equal to 36px, so 1080 −
                        // 108 = 972, and each column is 486px wide.
                        float imageWidth = paddingTotal / 2.0f;
                        layoutParams.width = (int) imageWidth;
                        // Scale factor from the bitmap's width to the column width, applied to the
                        // height. Example: a 600×900 bitmap in a 486px column gives a factor of
                        // 0.81 and a height of 729.
                        float divideFloat = (imageWidth + 0.0f) / width;
                        layoutParams.height = (int) (height * divideFloat);
                        viewHolder.mImageRecommend.setLayoutParams(layoutParams);
                        // The title is set inside the callback, so it appears only once the bitmap
                        // has loaded.
                        viewHolder.mTextRecommend.setText(item.getTitle());
                        ImageLoader.getInstance().loadWithOptions(context, viewHolder.mImageRecommend, item.getImageUrl(), new RequestOptions().override(layoutParams.width, layoutParams.height).centerCrop());
                    }
                });
        viewHolder.mLayoutRecommend.setOnClickListener(v -> onItemClick(item, v));
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_recommend)
        ImageView mImageRecommend;
        @BindView(R.id.text_recommend)
        TextView mTextRecommend;
        @BindView(R.id.layout_recommend)
        CardView mLayoutRecommend;

        public RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void onItemClick(InformationData.DataBean item, View v) {
        // Opens the detail screen only when ClickFilter allows a click for this view id. Every
        // card uses the layout_recommend id, so all cards share one key.
        if (ClickFilter.isClickAllowed(v.getId())) {
            InformationActivity.start(context, item);
        }
    }
}
