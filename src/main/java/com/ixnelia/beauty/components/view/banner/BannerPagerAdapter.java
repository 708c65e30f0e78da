/*
 * Supplies a ViewPager with banner image pages and maps a very large page range onto a loop over
 * the banner list. Each page is inflated when the pager asks for it, and its image is loaded
 * through ImageLoader with a center crop and a placeholder. The page view itself is the key that
 * isViewFromObject compares and destroyItem removes.
 */
package com.ixnelia.beauty.components.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.BannerData;
import com.ixnelia.beauty.util.ImageLoader;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<BannerData.BannerBean> banners;
    private int placeholderResId = R.drawable.default_banner;

    public BannerPagerAdapter(List<BannerData.BannerBean> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_img_layout, viewGroup, false);
        ImageView imageView = view.findViewById(R.id.img);
        // Maps the virtual position onto the real list. With 3 banners, position 2003 gives 2003 %
        // 3 = 2 and shows banners.get(2). An empty list makes this modulo throw
        // ArithmeticException.
        int index = i % banners.size();
        loadImage(banners.get(index), imageView);
        viewGroup.addView(view);
        return view;
    }

    private void loadImage(BannerData.BannerBean banner, ImageView imageView) {
        // The resource strategy caches the transformed image on disk, and dontAnimate skips
        // Glide's fade. The placeholder drawable shows until the image is ready.
        ImageLoader.getInstance().loadWithOptions(context, imageView, banner.getImgUrl(), new RequestOptions().centerCrop().dontAnimate().placeholder(placeholderResId).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
    }

    // a very large count lets the pager scroll on as if without end
    @Override
    public int getCount() {
        return 500000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }
}
