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
    public <ResourceType> ApiRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new ApiRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public ApiRequestBuilder<Bitmap> f() {
        return (ApiRequestBuilder<Bitmap>) super.f();
    }

    @Override
    public ApiRequestBuilder<GifDrawable> g() {
        return (ApiRequestBuilder<GifDrawable>) super.g();
    }

    @Override
    public ApiRequestBuilder<Drawable> h() {
        return (ApiRequestBuilder<Drawable>) super.h();
    }

    @Override
    public ApiRequestBuilder<Drawable> a(String string) {
        return (ApiRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    public ApiRequestBuilder<Drawable> a(Uri uri) {
        return (ApiRequestBuilder<Drawable>) super.a(uri);
    }

    @Override
    public ApiRequestBuilder<Drawable> a(File file) {
        return (ApiRequestBuilder<Drawable>) super.a(file);
    }

    @Override
    public ApiRequestBuilder<Drawable> a(Integer resourceId) {
        return (ApiRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    protected void a(RequestOptions toAdd) {
        if (toAdd instanceof MyRequestOptions) {
            super.a(toAdd);
        } else {
            super.a(new MyRequestOptions().a(toAdd));
        }
    }
}
