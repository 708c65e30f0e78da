/*
 * Converts dp to pixels with the display density, reads the screen width in pixels, and builds
 * Glide options with dp-sized rounded corners.
 */
package com.ixnelia.beauty.util;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * @description 尺寸换算工具类
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds, e.g. 10.3 dp at density 2.0 gives 21.1, so 21; for
        // negatives the cast truncates toward zero, so -1.3 dp gives -2.1, so -2.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 圆角为dpValue的图片加载配置
     */
    public static RequestOptions fromDp(Context context, float dpValue) {
        // The corner radius goes through dp2px first, so the same dp value looks alike on every
        // density.
        return RequestOptions.bitmapTransform(new RoundedCorners(dp2px(context, dpValue)));
    }
}
