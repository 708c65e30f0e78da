package com.ixnelia.beauty.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f.e;
import com.bumptech.glide.i;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * @description Glide加载图片
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Same request as loadGifThumbnail: a square of resize pixels with the given placeholder.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .f()
                .a(uri)
                .a(new e().a(resize, resize).a(placeholder).e())
                .a(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .f()
                .a(uri)
                .a(new e().a(resize, resize).a(placeholder).e())
                .a(imageView);
    }

    /**
     * Uses the resizeX by resizeY target and a high priority.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).a(uri).a(new e().a(resizeX, resizeY).a(i.HIGH).g()).a(imageView);

    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).g().a(uri).a(new e().a(resizeX, resizeY).a(i.HIGH).g()).a(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Always true, so animated GIFs go through loadGifImage and loadGifThumbnail.
        return true;
    }

}
