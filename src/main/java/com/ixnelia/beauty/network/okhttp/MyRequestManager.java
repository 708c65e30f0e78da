/*
 * Customises Glide's RequestManager so every builder it hands out is an ApiRequestBuilder and
 * every default RequestOptions it stores is a MyRequestOptions. The as method is the factory for
 * builders; the typed asX and load overrides cast the superclass results to that type.
 * setRequestOptions wraps plain options before storing them.
 */
package com.ixnelia.beauty.network.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class MyRequestManager extends RequestManager {
    public MyRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ApiRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The casts in the overrides below hold only while the superclass creates its builders
        // through as(); a builder made any other way would fail the cast with ClassCastException.
        return new ApiRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public ApiRequestBuilder<Bitmap> asBitmap() {
        return (ApiRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ApiRequestBuilder<GifDrawable> asGif() {
        return (ApiRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public ApiRequestBuilder<Drawable> asDrawable() {
        return (ApiRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ApiRequestBuilder<Drawable> load(String string) {
        return (ApiRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public ApiRequestBuilder<Drawable> load(Uri uri) {
        return (ApiRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public ApiRequestBuilder<Drawable> load(File file) {
        return (ApiRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public ApiRequestBuilder<Drawable> load(Integer resourceId) {
        return (ApiRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(RequestOptions toAdd) {
        // Already the subclass: stored as is, with no copy.
        if (toAdd instanceof MyRequestOptions) {
            super.setRequestOptions(toAdd);
        } else {
            // A plain RequestOptions is merged into a fresh MyRequestOptions; for example, options
            // with centerCrop set become a MyRequestOptions with centerCrop set, so the stored
            // options always have the subclass type.
            super.setRequestOptions(new MyRequestOptions().apply(toAdd));
        }
    }
}
