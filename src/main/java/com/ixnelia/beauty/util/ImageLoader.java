/*
 * Lazily created singleton that wraps Glide to load URLs, resource ids and files into image views
 * or a layout background. Each public method skips null or empty sources, then gets a
 * RequestManager from getRequestManager, which picks the Glide.with overload that matches the
 * caller's runtime type. That choice ties each load to the lifecycle of the Activity, Fragment or
 * Context that was passed in. Options such as rounded corners or a placeholder are applied before
 * into() starts the load.
 */
package com.ixnelia.beauty.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

public class ImageLoader {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ImageLoader instance = null;

    /**
     * 单例模式(私有构造器，防止外部通过new ImageLoader()创建对象）
     */
    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    public void load(Context context, ImageView imageView, String str) {
        if (str != null && !"".equals(str)) {
            // Whitespace around the URL is trimmed before loading.
            getRequestManager(context).load(str.trim()).into(imageView);
        }
    }

    /**
     * 加载圆角图片
     */
    public void loadRounded(Context context, ImageView imageView, String str, int round) {
        if (str != null && !"".equals(str)) {
            // round is passed to RoundedCorners as it stands.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(round));
            getRequestManager(context).load(str.trim()).apply(options).into(imageView);
        }
    }

    /**
     * 加载背景
     */
    public void loadBackground(Context context, RelativeLayout layout, String imageUrl) {
        if (imageUrl != null && !"".equals(imageUrl)) {
            // The URL is not trimmed here, unlike the ImageView methods. The drawable is set as
            // the layout's background only once it is ready, and nothing is shown on failure.
            getRequestManager(context).load(imageUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    layout.setBackground(resource);
                }
            });
        }
    }

    /**
     * 自由配置加载图片
     */
    public void loadWithOptions(Context context, ImageView imageView, String str, RequestOptions options) {
        if (str != null && !"".equals(str)) {
            getRequestManager(context).load(str.trim()).apply(options).into(imageView);
        }
    }

    /**
     * 加载本地资源
     */
    public void loadResource(Context context, ImageView imageView, int resId) {
        // Boxing to Integer makes Glide treat the value as a resource id.
        getRequestManager(context).load(Integer.valueOf(resId)).into(imageView);
    }

    /**
     * 加载本地资源
     */
    public void loadResource(Fragment mFragment, ImageView imageView, int resId) {
        getRequestManager(mFragment).load(Integer.valueOf(resId)).into(imageView);
    }

    /**
     * 加载File
     */
    public void loadFile(Context mContext, ImageView imageView, RequestOptions options, File file) {
        // Only a null file is skipped; a path that does not exist is still handed to Glide.
        if (StringUtils.isNotNull(file)) {
            getRequestManager(mContext).load(file).apply(options).into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public void loadWithPlaceholder(Context context, ImageView imageView, String str, int failImageId) {
        // Skips null and "". failImageId is handed to placeholder as it stands.
        if (StringUtils.hasLength(str)) {
            getRequestManager(context).load(str.trim()).apply(new RequestOptions().placeholder(failImageId)).into(imageView);
        }
    }

    /**
     * 获取对应平台下的图片加载管理类(主要是判断是否传了Activity，Fragment，Context进来)
     */
    private RequestManager getRequestManager(Object obj) {
        // A null argument throws, and so does any object that is neither a Context nor an androidx
        // Fragment.
        if (obj == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (obj instanceof Context) {
            Context context = (Context) obj;
            // FragmentActivity is tested before Activity because it is a subclass, so the more
            // specific Glide.with overload is used.
            if (context instanceof FragmentActivity) {        //处理Activity
                return Glide.with((FragmentActivity) context);
            } else if (context instanceof Activity) {        //处理Activity
                return Glide.with((Activity) context);
            } else {        //处理Context
                return Glide.with(context);
            }
        } else if (obj instanceof Fragment) {        //处理Fragment
            return Glide.with((Fragment) obj);
        } else {
            throw new IllegalArgumentException("This object is illegal");
        }
    }
}
